/*
 * A chart marker that shows a school name for the highlighted point, along with its student submit
 * count and teacher review count. These come from the ReviewBean row at the entry's x index. The
 * rows are passed to the constructor, and the popup is placed centered above the point.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zentador.sts.specialtrainingsenior.Entity.ReviewBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.ErrorContentBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class ReviewMarkerView extends MarkerView {


    private List<ReviewBean>  errorBean=new ArrayList<>();
    private List<ErrorContentBean> weakPointList=new ArrayList<>();
    /**
     * Bound to item_all_nums, code_titles and error_item_all_nums, which the layout passed to a
     * constructor must contain.
     */
    private TextView tvSubmitCount,tvReviewCount,tvSchoolName;


    /**
     * With this constructor errorBean stays empty, so a highlight leaves the texts unset.
     */
    public ReviewMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvReviewCount = findViewById(R.id.item_all_nums);
        tvSchoolName = findViewById(R.id.code_titles);
        tvSubmitCount=findViewById(R.id.error_item_all_nums);
    }

    /**
     * The list reference is kept as given, so rows the caller adds to it later are seen on the
     * next highlight.
     */
    public ReviewMarkerView(Context context, int layoutResource, List<ReviewBean> errorBean) {
        super(context, layoutResource);
        tvReviewCount = findViewById(R.id.item_all_nums);
        tvSchoolName = findViewById(R.id.code_titles);
        tvSubmitCount=findViewById(R.id.error_item_all_nums);
        this.errorBean = errorBean;

    }


    public void setWeakPointList(List<ErrorContentBean> weakPointList) {
        this.weakPointList = weakPointList;
    }

    // 每次图表的选中的点发生变化的时候，都被调用了。
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated to an index into errorBean; an index past its end leaves the
        // texts as they are.
        int i=(int)e.getX();
        if (i >= errorBean.size()) {
            // The base call still runs so the popup is laid out, now showing the texts from the
            // previous highlight.
            super.refreshContent(e, highlight);
            return;
        }
        tvSchoolName.setText(errorBean.get(i).getSchoolName());
        // Each label is joined straight onto its count, so a submit count of 12 shows as "学生答题12".
        tvSubmitCount.setText("学生答题"+errorBean.get(i).getSubmitCount());
        tvReviewCount.setText("教师批阅"+errorBean.get(i).getReviewCount());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width to the left and the full height up, so a 200 by 80 popup sits centered
        // above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passes touches unchanged to the default View handling.
        return super.onTouchEvent(event);
    }
}
