package app.share;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Text of the measured indicators.
 */
public class IndicatorFormatter {

    /**
     * One decimal: 5.26 gives "5.3".
     */
    public static String formatOneDecimal(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * At most two decimals and no trailing zeros: 72.0 gives "72", 1.50 gives "1.5", 0.456 gives
     * "0.46".
     */
    public static String formatAdaptive(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
