/*
 * Formats floats with grouping separators and a decimal-place count that can be changed after
 * construction; the constructor and each later change go through the same setter.
 */
package app.chart.format;

import java.text.DecimalFormat;

public class MutableDecimalFormatter extends ValueFormatter {

    protected DecimalFormat format;
    protected int decimalDigits;

    public MutableDecimalFormatter(int digits) {
        setDecimalDigits(digits);
    }

    @Override
    public String format(float value) {
        return format.format(value);
    }

    /**
     * Replaces the DecimalFormat object instead of changing it: digits = 3 yields the pattern
     * "###,###,###,##0.000", and digits <= 0 leaves no fractional part.
     */
    public void setDecimalDigits(int digits) {
        this.decimalDigits = digits;
        final StringBuffer b = new StringBuffer();
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }
        format = new DecimalFormat("###,###,###,##0" + b.toString());
    }
}
