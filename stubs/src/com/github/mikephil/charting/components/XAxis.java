// A plain stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;
    /** Labels are split into lines at their spaces. */
    public boolean isEnter;
    public int mLabelHeight;

    public void setPosition(XAxisPosition p) { position = p; }
}
