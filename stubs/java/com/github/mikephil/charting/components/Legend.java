// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): the chart's
// legend (the names of its data sets).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
