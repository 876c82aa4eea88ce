/*
 * RecyclerView that measures its height with an effectively unbounded limit, so it grows to fit
 * its items instead of scrolling within a fixed height.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        //用MeasureSpec能表示的最大高度，让列表按内容完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);//值为536870911
        super.onMeasure(widthSpec,expandSpec);
    }
}
