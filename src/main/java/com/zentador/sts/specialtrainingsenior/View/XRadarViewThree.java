package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * The radar chart with any number of data layers, added in order with addPercents: each layer's
 * edge and fill take its colour, its points the point colour (transparent hides them).
 */
public class XRadarViewThree extends XRadarView {

    public interface OnPointClickListener {
        void onPointClickListener(XRadarViewThree radarView, int layerIndex, int pointClickIndex, Rect clickRect);
    }

    private OnPointClickListener listener;

    public XRadarViewThree(Context context) {
        super(context);
    }

    public XRadarViewThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPercents(double[] percents, int color, int pointColor) {
        int layer = layers.size();
        setLayerColor(layer, color);
        colorsOf(layer)[0] = pointColor;
        setLayer(layer, percents);
    }

    public void clearPercents() {
        layers.clear();
        layerColors.clear();
        invalidate();
    }

    public void setOnPointClickListener(OnPointClickListener listener) {
        this.listener = listener;
    }

    @Override
    void onPointClick(int layer, int index, Rect rect) {
        if (listener != null) {
            listener.onPointClickListener(this, layer, index, rect);
        }
    }
}
