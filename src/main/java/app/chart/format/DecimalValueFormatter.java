/*
 * Formats floats with grouping separators and a fixed number of decimal places, chosen once in the
 * constructor.
 */
package app.chart.format;

import java.text.DecimalFormat;

public class DecimalValueFormatter extends ValueFormatter {

    protected DecimalFormat format;
    protected int decimalDigits;

    public DecimalValueFormatter(int digits) {
        this.decimalDigits = digits;
        final StringBuffer b = new StringBuffer();
        // Builds the fractional part of the pattern: digits = 2 gives ".00" and the pattern
        // "###,###,###,##0.00"; zero or negative digits add nothing, so values print as whole
        // numbers.
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }
        format = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String format(float value) {
        return format.format(value);
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }
}
