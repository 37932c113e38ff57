// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): turns an axis
// value into its label; the default label is the value itself.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
