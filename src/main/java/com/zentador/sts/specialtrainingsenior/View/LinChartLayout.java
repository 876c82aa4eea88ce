/*
 * Vertical list of horizontal bar rows, one LinChartView per area bean, sized from a screen width
 * the caller supplies. setData stores the beans and width, and setView then finds the largest
 * count and passes it with shared geometry to every row, so all bars scale against one maximum.
 * Each setView call appends rows without removing earlier ones.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zentador.sts.specialtrainingsenior.Entity.CityPieChartBean;

import java.util.List;

public class LinChartLayout extends LinearLayout {
    //屏幕宽度
    private int scrW;
    //加载数据
    private List<CityPieChartBean.DataBean.AreasBean> mData;

    public LinChartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinChartLayout(Context context) {
        super(context);

        // Vertical orientation is set only in this constructor. mData is still null here, so
        // setView returns at once, and rows appear only after setData followed by another setView
        // call.
        setOrientation(LinearLayout.VERTICAL);
        setView();
    }

    public void setView(){
        if (mData == null||mData.isEmpty()){
            return;
        }

        //找最大的值，设定他与边界的距离
        int maxCount = 0;
        for (CityPieChartBean.DataBean.AreasBean areaBean : mData) {
             int count = areaBean.getCount();
             // Keeps the largest count seen; it starts at 0, so when all counts are zero or
             // negative maxCount stays 0.
             maxCount = maxCount<=count ? count : maxCount;
        }

        //设定独立柱状图子布局宽度
        int start = 0;
        // start is 0, so the character-width term drops out and textStartX is just 10 dp; e.g. at
        // density 3 it is 30 px, and with scrW 1080 chartWidth is 1080 − 30 − 10 = 1040 px.
        int textStartX = getTextWH()[0] * start + dip2px(getContext(), 10);
        int chartWidth = scrW - textStartX - 10;

        // A single params object is shared by all rows: screen width less 10 dp, 32 dp tall, with
        // 4 dp above and below.
        LinearLayout.LayoutParams params = new LayoutParams(scrW - dip2px(getContext(), 10), dip2px(getContext(), 32));
        params.gravity =  Gravity.CENTER;
        params.topMargin = dip2px(getContext(), 4);
        params.bottomMargin = dip2px(getContext(), 4);

        //将数据传入每个独立柱状图子布局中
        for (CityPieChartBean.DataBean.AreasBean areaBean : mData) {
            LinChartView chartView = new LinChartView(getContext());
            chartView.setData(textStartX,chartWidth, maxCount, areaBean);
            addView(chartView, params);
        }
    }

    //获取单个文字的宽度和高度
    private int[] getTextWH(){
        int[] texts = new int[2];
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(dip2px(getContext(), 16));
        //获取名称的宽度和高度
        paint.getTextBounds("我", 0, "我".length(), rect);
        texts[0] = rect.width();
        texts[1] = rect.height();
        return texts;
    }


    public void setData(List<CityPieChartBean.DataBean.AreasBean> data, int scrW){
        this.mData = data;
        this.scrW = scrW;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input; e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 → 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


}
