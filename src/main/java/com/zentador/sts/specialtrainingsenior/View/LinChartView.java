/*
 * Draws one horizontal bar row from the values given to setData, which also schedules a redraw.
 * The label is measured first so the bar never pushes it past chartWidth. The bar then scales the
 * remaining width by count over maxCount.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.Entity.CityPieChartBean;

/**
 * One row of LinChartLayout: a bar in the area's colour whose length is its count against the
 * largest count, followed by "name count人".
 */
public class LinChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startX, chartWidth, maxCount;
    private CityPieChartBean.DataBean.AreasBean area;

    public LinChartView(Context context) {
        super(context);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(int startX, int chartWidth, int maxCount, CityPieChartBean.DataBean.AreasBean area) {
        this.startX = startX;
        this.chartWidth = chartWidth;
        this.maxCount = maxCount;
        this.area = area;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (area == null) {
            return;
        }
        String label = area.getAreaName() + " " + area.getCount() + "人";
        float labelWidth = paint.measureText(label) + 10;
        // For example, chartWidth 600, a label 90 px wide plus 10, and a count of 30 out of a
        // maximum of 60 give a 250 px bar. A maxCount of 0 or less draws no bar.
        float barWidth = maxCount <= 0 ? 0 : Math.max(0, chartWidth - labelWidth) * area.getCount() / maxCount;
        paint.setColor(Color.parseColor(area.getColor()));
        float h = getHeight();
        canvas.drawRect(startX, h * 0.2f, startX + barWidth, h * 0.8f, paint);
        paint.setColor(Color.DKGRAY);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // A baseline at (h - ascent - descent) / 2 centres the text vertically, since ascent is
        // negative.
        canvas.drawText(label, startX + barWidth + 10, (h - fm.ascent - fm.descent) / 2, paint);
    }
}
