/*
 * Stores one ECG measurement as a Room row, which mapper builds from a server response. The
 * samples are kept as bracketed, comma-separated text and parsed back into floats by getEcgData.
 * The date field holds the measurement day as yyyy-MM-dd text.
 */
package com.dorrotra.domain.entity.database

import android.content.res.Resources
import android.text.format.DateFormat
import android.util.TypedValue
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrotra.domain.entity.net.response.EcgResponseEntity
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale

/**
 * 备注：数据库中的心电数据
 */
@Keep
@Entity
data class EcgDataEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField var userId: String = "",
    @JvmField var time: Long = 0,
    @JvmField var sampleRate: Float = 0f,
    @JvmField var hr: Float = 0f,
    //心率等级
    @JvmField var hrLevel: Int = 0,
    //心电等级
    @JvmField var ecgLevel: Int = 0,
    //心电原始数据
    @JvmField var rawData: String? = null,
    @JvmField var date: String = "", //yyyy-MM-dd 记录的日期
) {

    //原始数据是用String存储的，这里需要转换出来
    fun getEcgData() = rawData?.run {
        // Drops the brackets that Arrays.toString adds in mapper, so "[1.0, 2.5]" becomes "1.0,
        // 2.5".
        subSequence(1, length - 1)
            .split(",")
            .map {
                // Each piece keeps the space after its comma, and toFloat accepts it because Java
                // float parsing trims whitespace.
                it.toFloat()
            }
            .toFloatArray()
    } ?: floatArrayOf()


    //计算当前走速
    fun getWalkSpeed(rawScale: Float): Float {
        // Multiplies sampleRate by rawScale and divides by the system display's pixels per
        // millimetre; for example, 250, 2 and 10 give 50.
        return sampleRate * rawScale / TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM,
            1f,
            Resources.getSystem().displayMetrics
        )
    }

    companion object {
        @JvmStatic
        fun getDateCalendar(format: SimpleDateFormat, date: String): Calendar =
            Calendar.getInstance().apply {
                // An unparsable date throws from parse, while a null result falls back to epoch
                // time 0.
                timeInMillis = format.parse(date)?.time ?: 0L
            }

        const val DATE_FORMAT = "yyyy-MM-dd"
        private val format = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

        @JvmStatic
        fun mapper(userId: String, entity: EcgResponseEntity): EcgDataEntity {
            // 服务端保存的原始数据，前两个不是数据
            val data = entity.rawData?.let {
                // The first two server values are not samples, so arrays of two or fewer give null
                // rawData, and 5 values keep the last 3.
                if (it.size > 2) {
                    val temp = FloatArray(it.size - 2)
                    System.arraycopy(it, 2, temp, 0, temp.size)
                    temp
                } else {
                    null
                }
            }

            // Missing result fields default to 0, and date is formatted from measureTime in the
            // device's default time zone.
            return EcgDataEntity(
                id = entity.measureGuid,
                userId = userId,
                time = entity.measureTime,
                sampleRate = entity.sampleRate,
                hr = entity.result?.hrValue ?: 0f,
                hrLevel = entity.result?.resultOfHr ?: 0,
                ecgLevel = entity.result?.resultOfEcg ?: 0,
                rawData = data?.let { Arrays.toString(it) },
                date = DateFormat.format(DATE_FORMAT, entity.measureTime).toString(),
            )
        }
    }
}
