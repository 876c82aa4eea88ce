/*
 * A chart marker that shows a name for the highlighted point, with its do-paper count, login count
 * and do-man count. These come from the GetDoPaperBean row at the entry's x index. It uses the
 * same index check, text building and above-the-point offset as ReviewMarkerView, with a fourth
 * text view.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zentador.sts.specialtrainingsenior.Entity.GetDoPaperBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.ErrorContentBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class ReviewMarkerViews extends MarkerView {


    private List<GetDoPaperBean>  errorBean=new ArrayList<>();
    private List<ErrorContentBean> weakPointList=new ArrayList<>();
    /**
     * These map to item_all_nums, code_titles, error_item_all_nums and item_alls_nums, which the
     * layout passed to a constructor must contain.
     */
    private TextView tvDoPaperCount,tvLoginCount,tvName,dopaperNum;


    /**
     * Leaves errorBean empty, so highlights at non-negative x return early without setting any
     * text.
     */
    public ReviewMarkerViews(Context context, int layoutResource) {
        super(context, layoutResource);
        tvLoginCount = findViewById(R.id.item_all_nums);
        tvName = findViewById(R.id.code_titles);
        tvDoPaperCount=findViewById(R.id.error_item_all_nums);
        dopaperNum=findViewById(R.id.item_alls_nums);
    }

    /**
     * This is the only constructor that fills errorBean, which refreshContent reads.
     */
    public ReviewMarkerViews(Context context, int layoutResource, List<GetDoPaperBean> errorBean) {
        super(context, layoutResource);
        tvLoginCount = findViewById(R.id.item_all_nums);
        tvName = findViewById(R.id.code_titles);
        tvDoPaperCount=findViewById(R.id.error_item_all_nums);
        dopaperNum=findViewById(R.id.item_alls_nums);
        this.errorBean = errorBean;

    }


    public void setWeakPointList(List<ErrorContentBean> weakPointList) {
        this.weakPointList = weakPointList;
    }

    // 每次图表的选中的点发生变化的时候，都被调用了。
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated to an index, so 2.0 and 2.9 both read row 2; an index at or past the
        // list's end returns early after the base call and keeps the previous texts.
        int i=(int)e.getX();
        if (i >= errorBean.size()) {
            super.refreshContent(e, highlight);
            return;
        }
        tvName.setText(errorBean.get(i).getName());
        // Each label is joined directly onto its number with no separator.
        tvDoPaperCount.setText("做卷次数"+errorBean.get(i).getDoPaperCount());
        tvLoginCount.setText("登陆人数"+errorBean.get(i).getLoginCount());
        dopaperNum.setText("做卷人数"+errorBean.get(i).getDoManCount());

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Offsetting by half the width to the left and the full height up centers the popup above
        // the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
