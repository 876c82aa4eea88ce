// A plain stand-in for MPAndroidChart's ChartTouchListener: only the gesture kinds the stand-in charts report.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture { NONE, DRAG, SINGLE_TAP }
}
