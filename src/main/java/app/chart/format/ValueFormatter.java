/*
 * Turns chart values into label text: subclasses implement only format(float), and every
 * chart-specific hook here routes to it by default, passing either the value it was given or a
 * value read from the entry. A subclass can override a single hook to change the labels of one
 * chart type while the other hooks keep using format.
 */
package app.chart.format;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarEntry;

import app.chart.axis.Axis;

public abstract class ValueFormatter {

    /**
     * Formats a value into a label.
     *
     * @param value The value to be formatted
     * @return The formatted label
     */
    public abstract String format(float value);

    public String getAxisLabel(float value, Axis axis) {
        return format(value);
    }

    /**
     * Bar, generic entry and radar hooks pass the entry's e() value to format, while the bubble
     * and candle hooks read i() and j() instead.
     */
    public String getBarLabel(BarEntry entry) {
        return format(entry.e());
    }

    /**
     * The stacked-bar hook formats the supplied value and ignores the entry.
     */
    public String getStackedBarLabel(float value, BarEntry entry) {
        return format(value);
    }

    public String getBubbleLabel(BubbleEntry entry) {
        return format(entry.i());
    }

    public String getCandleLabel(CandleEntry entry) {
        return format(entry.j());
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return format(value);
    }

    public String getEntryLabel(Entry entry) {
        return format(entry.e());
    }

    public String getRadarLabel(RadarEntry entry) {
        return format(entry.e());
    }

}
