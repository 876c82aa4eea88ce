// Part of the plain stand-in for MPAndroidChart: what its axes, legend, description and limit lines share.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float textSize = dp(10), xOffset = dp(5), yOffset = dp(5);
    public int textColor = Color.DKGRAY;

    /** Sizes are given in dp, as the app's charts give them. */
    public static float dp(float v) { return v * Resources.getSystem().getDisplayMetrics().density; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTextSize(float size) { textSize = dp(size); }
    public void setTextColor(int color) { textColor = color; }
    public void setXOffset(float x) { xOffset = dp(x); }
    public void setYOffset(float y) { yOffset = dp(y); }
}
