// A plain stand-in for MPAndroidChart's IBarDataSet: the type of the bar data sets a BarData takes.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
