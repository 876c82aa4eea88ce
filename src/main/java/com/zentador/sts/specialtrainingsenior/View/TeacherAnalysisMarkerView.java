/*
 * Chart marker for stacked bars that shows the grade name and current teacher count of the list
 * element selected by the highlighted stack segment, drawn centred above the touched point.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zentador.sts.specialtrainingsenior.Entity.AreaTeacherAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

/*自定义markeview*/
public class TeacherAnalysisMarkerView extends MarkerView {
    private TextView codeTitle;
    private List<AreaTeacherAnalysisBean.DataBean.AreaTeacherBean.GradeTeacherBean> errorBean=new ArrayList<>();

    public TeacherAnalysisMarkerView(Context context, int layoutResource, List<AreaTeacherAnalysisBean.DataBean.AreaTeacherBean.GradeTeacherBean> errorBean) {
        super(context, layoutResource);
        codeTitle=findViewById(R.id.area_teacher_text);
        this.errorBean = errorBean;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The stack index picks the element, not the entry's x, so the list order must match the
        // order of values inside each stacked bar. Segment 1 shows element 1 whichever bar it
        // belongs to.
        int itemNum=    highlight.getStackIndex();
        codeTitle.setText(errorBean.get(itemNum).getGradeName()+"现有教师:"+errorBean.get(itemNum).getTeacherCnt()+"名");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by half the width and the full height centres the popup horizontally with its
        // bottom edge at the touched point; a 120x50 marker gets (-60, -50).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
