/*
 * Keeps only the PwDataEntity entries whose bg is positive, and formats a value to one decimal
 * place, or to "/" when it is zero or negative.
 */
package app.share

import com.dorrotra.domain.entity.database.PwDataEntity
import java.text.DecimalFormat
import java.util.ArrayList

object PwDataUtils {
    private val decimalFormat = DecimalFormat("0.0")
    @JvmStatic
    fun List<PwDataEntity>.filterPositive() : List<PwDataEntity> {
        val ret = ArrayList<PwDataEntity>()
        for (data in this) {
            if (data.bg > 0) ret.add(data)
        }
        return ret
    }

    @JvmStatic
    fun formatValue(value: Float) : String {
        return when {
            value <= 0 -> "/"
            else -> decimalFormat.format(value)
        }
    }
}
