/*
 * A value formatter whose format method returns an empty string for any value.
 */
package app.chart.format;

public class ArrayLabelFormatter extends ValueFormatter {

    private String[] labels = new String[0];
    private int labelIndex = 0;

    @Override
    public String format(float value) {
        return "";
    }

}
