/*
 * Chart marker that shows an area's name, accuracy percentage and participant count for the
 * highlighted entry. The entry's x value is used as the index into the CityItemBean list passed to
 * the constructor, so entries must be numbered from 0 in that list's order. The two-argument
 * constructor leaves the list empty.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zentador.sts.specialtrainingsenior.Entity.CityItemBean;
import com.zentador.sts.specialtrainingsenior.Fault.ClassFragment;
import com.zentador.sts.specialtrainingsenior.Fault.bean.ErrorContentBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class CityMarkView extends MarkerView {
    private List<CityItemBean> errorBean =new ArrayList<>();
    private List<ErrorContentBean> weakPointList =new ArrayList<>();
    private ClassFragment classFragment;

    /**
     * Instance initialisers run after the MarkerView constructor has loaded layoutResource, so
     * these lookups find views in that layout. A layout without these IDs leaves the fields null.
     */
    private TextView itemAllNum = findViewById(R.id.item_all_nums);
    private TextView codeTitle = findViewById(R.id.code_titles);
    private TextView errorItemAllNum = findViewById(R.id.error_item_all_nums);

    public CityMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public CityMarkView(Context context, int layoutResource, List<CityItemBean> items) {
        super(context, layoutResource);
        this.errorBean=items;
    }

    public void setWeakPointList(List<ErrorContentBean> l){
        this.weakPointList=l;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Text is set before super.refreshContent so the marker is measured with the new content.
        // x = 2.0 reads the third bean, and an x outside the list throws
        // IndexOutOfBoundsException.
        int i=(int) e.getX();
        codeTitle.setText(errorBean.get(i).getAreaName());
        itemAllNum.setText("正确率:"+errorBean.get(i).getAreaAccuracy()+"%");
        errorItemAllNum.setText("做题人数:"+errorBean.get(i).getTotalCnt()+"人");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centered
        // above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
