/*
 * Chart marker popup that, when a bar is highlighted, fills three text views with the school name,
 * accuracy percentage and participant count from the list element whose position equals the
 * entry's x value. It then draws itself centred above the touched point.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zentador.sts.specialtrainingsenior.Entity.ClassItemBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

/*柱状图自定义*/
public class SchoolMarkView extends MarkerView{
    private TextView itemAllNum;
    private TextView codeTitle;
    private TextView errorItemAllNum;
    private List<ClassItemBean> errorBean=new ArrayList<>();

    public SchoolMarkView(Context context, int layoutResource,List<ClassItemBean> errorBean) {
        super(context, layoutResource);
        itemAllNum= findViewById(R.id.item_all_nums);
        codeTitle=findViewById(R.id.code_titles);
        errorItemAllNum=findViewById(R.id.error_item_all_nums);
        this.errorBean = errorBean;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated to an int and used as a list index, so bar entries must use x
        // values 0..size-1 in list order. An x of 2.0 shows element 2, and an x past the end of
        // the list throws.
        int itemNum= (int) e.getX();
        codeTitle.setText(errorBean.get(itemNum).getSchoolName());
        itemAllNum.setText("正确率:"+errorBean.get(itemNum).getSchoolAccuracy()+"%");
        errorItemAllNum.setText("做题人数:"+errorBean.get(itemNum).getTotalCnt()+"人");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
