package app.share;

import android.content.Context;

import com.dorrotra.maiganapp.R;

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

    /**
     * The name of an indicator by its pwDataItemType (as IndicatorDescription keys it): 0 heart
     * rate, 3 MAP, 6 CO, 7 TPR, 13 V0; any other type has no name here and gives "".
     */
    public static String getIndicatorName(Context context, int type) {
        switch (type) {
            case 0:
                return context.getString(R.string.indicator_name_hr);
            case 3:
                return context.getString(R.string.indicator_name_map);
            case 6:
                return context.getString(R.string.indicator_name_co);
            case 7:
                return context.getString(R.string.indicator_name_tpr);
            case 13:
                return context.getString(R.string.indicator_name_v0);
            default:
                return "";
        }
    }
}
