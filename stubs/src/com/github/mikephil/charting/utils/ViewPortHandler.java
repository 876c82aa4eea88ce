// A plain stand-in for MPAndroidChart's ViewPortHandler: keeps the zoom matrix a chart is given.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    final Matrix touch = new Matrix();
    final float[] v = new float[9];

    public Matrix getMatrixTouch() { return touch; }

    public Matrix refresh(Matrix m, View chart, boolean invalidate) {
        touch.set(m);
        if (invalidate) chart.invalidate();
        return touch;
    }

    /** Zoom along x (i = 0) or y (i = 1), at least 1. */
    public float scale(int i) {
        touch.getValues(v);
        return Math.max(1, v[i == 0 ? Matrix.MSCALE_X : Matrix.MSCALE_Y]);
    }
}
