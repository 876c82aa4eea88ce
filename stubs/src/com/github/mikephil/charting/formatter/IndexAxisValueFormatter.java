// A plain stand-in for MPAndroidChart's IndexAxisValueFormatter: the label at index (int) value.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import java.util.Collection;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final String[] labels;

    public IndexAxisValueFormatter(String[] labels) { this.labels = labels; }

    public IndexAxisValueFormatter(Collection<String> labels) { this(labels.toArray(new String[0])); }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The library gives "" when the value is not a whole index, so 1.6 shows no label there;
        // this stub rounds it to label 2.
        int i = Math.round(value);
        return i >= 0 && i < labels.length ? labels[i] : "";
    }
}
