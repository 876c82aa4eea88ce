/*
 * Chart marker that, when a bar is highlighted, fills four text views from the ErrorContentBean at
 * that bar's index: a code-project-content title, the total attempts, the error count and the
 * error rate. The bean list comes in through the three-argument constructor. refreshContent looks
 * up the entry, writes the texts, then lets MarkerView re-measure, and getOffset places the box
 * above the touched point.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zentador.sts.specialtrainingsenior.Fault.ClassFragment;
import com.zentador.sts.specialtrainingsenior.Fault.bean.ErrorContentBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

//柱状图显示
public class HorMyMarkerView extends MarkerView {
    //总共答题次数
    private TextView itemAllNum;
    //知识点标题
    private TextView codeTitle;
    //错误率
    private TextView errorRate;
    //错误总数
    private TextView errorItemAllNum;

    /**
     * Bean list indexed by the chart entry's x value; it stays empty unless the three-argument
     * constructor supplies one.
     */
    private List<ErrorContentBean> errorBean  = new ArrayList<>();

    private List<ErrorContentBean> weakPointList  = new ArrayList<>();

    private ClassFragment classFragment;

    public HorMyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        itemAllNum = findViewById(R.id.item_all_num);
        codeTitle = findViewById(R.id.code_title);
        errorRate = findViewById(R.id.error_rate);
        errorItemAllNum = findViewById(R.id.error_item_all_num);

    }

    public HorMyMarkerView(Context context, int textViewResourceId, List<ErrorContentBean> errorBean) {
        super(context, textViewResourceId);
        itemAllNum = findViewById(R.id.item_all_num);
        codeTitle = findViewById(R.id.code_title);
        errorRate = findViewById(R.id.error_rate);
        errorItemAllNum = findViewById(R.id.error_item_all_num);
        this.errorBean = errorBean;
    }

    public void setWeakPointList(List<ErrorContentBean> weakPointList) {
        this.weakPointList = weakPointList;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated to int and used as a list index, so each bar's x must equal its bean's
        // position in errorBean; e.g. the bar at x = 2.0 shows errorBean.get(2).
        int x = (int) e.getX();
        int num = errorBean.get(x).getNum();
        int itemNum = errorBean.get(x).getItemNum();

        codeTitle.setText(errorBean.get(x).getCode()+"-"+errorBean.get(x).getProjectName()+"-"+errorBean.get(x).getContents());
        itemAllNum.setText(errorBean.get(x).getItemNum()+"次");
        errorItemAllNum.setText(errorBean.get(x).getNum()+"次");
        errorRate.setText(errorBean.get(x).getErrorRate()+"%");

        // Called after the texts are set so the base class measures and lays out the marker with
        // its new content.
        super.refreshContent(e, highlight);
    }

    /**
     * The offset is minus half the width and minus the full height, which centres the box on the
     * touched point and puts its bottom edge there; e.g. a 200×80 px marker is drawn 100 px left
     * and 80 px up.
     */
    @Override
    public MPPointF getOffset() {
        //设置MakerView位置
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
