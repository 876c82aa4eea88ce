// Stands in for MultiWaveHeader: a still, decorative header filled with a start-to-close colour gradient above a wavy edge.
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {
    private int startColor = 0xFF3ABBF7, closeColor = 0xFF30EAED;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartColor(int color) { startColor = color; invalidate(); }
    public void setCloseColor(int color) { closeColor = color; invalidate(); }

    /**
     * The library animates several moving waves; this stub draws one fixed sine edge with a single
     * period across the width.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float amp = h / 10f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        for (int x = w; x >= 0; x -= 4) path.lineTo(x, h - amp - amp * (float) Math.sin(x * 2 * Math.PI / Math.max(w, 1)));
        path.close();
        paint.setShader(new LinearGradient(0, 0, w, h, startColor, closeColor, Shader.TileMode.CLAMP));
        canvas.drawPath(path, paint);
    }
}
