/*
 * Stores one measurement record as a Room row in table pwData, with helpers to build and summarize
 * such records. Network results come in through mapper, which reads each reading from the response
 * by a fixed index and fills its value, level, score and unit, using 0 or null when that reading
 * is missing. PwValueEntity rows come in through the secondary constructor, which rebuilds time
 * from the date text. The time and date fields describe the same moment, and mapper and updateDate
 * keep them in step. The companion's aggregate helpers summarize a list of records through a
 * selector lambda.
 */
package com.dorrotra.domain.entity.database

import android.text.TextUtils
import android.text.format.DateFormat
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity
import com.dorrotra.domain.utils.SaveUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The id is the only key column, so two records with the same id count as one row to Room.
 */
@Entity(tableName = "pwData")
data class PwDataEntity (
        @PrimaryKey @JvmField val id: String,
        @JvmField var userId:String = "",
        @JvmField var time: Long = 0L,
        @JvmField var hr: Float = 0f,  //脉率
        @JvmField var ps: Float = 0f,  //收缩压
        @JvmField var pd: Float = 0f,  //舒张压
        @JvmField var pm: Float = 0f, //脉压
        @JvmField var v0: Float = 0f, //血管年龄
        @JvmField var co: Float = 0f, //心排血功能
        @JvmField var tpr: Float = 0f, //血管阻力
        @JvmField var bg: Float = 0f, //血糖
        @JvmField var ws: Float = 0f, //血脂
        @JvmField var hrLevel: Int = 0, //脉率
        @JvmField var psLevel: Int = 0, //收缩压
        @JvmField var pdLevel: Int = 0, //舒张压
        @JvmField var pmLevel: Int = 0, //脉压
        @JvmField var v0Level: Int = 0, //血管年龄
        @JvmField var coLevel: Int = 0, //心排血功能
        @JvmField var tprLevel: Int = 0, //血管阻力
        @JvmField var bgLevel: Int = 0, //血糖
        @JvmField var wsLevel: Int = 0, //血脂
        @JvmField var hrUnit: String? = null, //脉率
        @JvmField var psUnit: String? = null, //收缩压
        @JvmField var pdUnit: String? = null, //舒张压
        @JvmField var pmUnit: String? = null, //脉压
        @JvmField var v0Unit: String? = null, //血管年龄
        @JvmField var coUnit: String? = null, //心排血功能
        @JvmField var tprUnit: String? = null, //血管阻力
        @JvmField var bgUnit: String? = null, //血糖
        @JvmField var wsUnit: String? = null, //血脂
        @JvmField var hrScore: Int = 0, //脉率
        @JvmField var psScore: Int = 0, //收缩压
        @JvmField var pdScore: Int = 0, //舒张压
        @JvmField var pmScore: Int = 0, //脉压
        @JvmField var v0Score: Int = 0, //血管年龄
        @JvmField var coScore: Int = 0, //心排血功能
        @JvmField var tprScore: Int = 0, //血管阻力
        @JvmField var bgScore: Int = 0, //血糖
        @JvmField var wsScore: Int = 0, //血脂
        @JvmField var remark: String? = null, //备注信息
        @JvmField var bgMarkValue: Float? = null, //血糖
        @JvmField var bgMarkImage: String? = null, //血糖图片
        @JvmField var bgMeasureStatus: Int? = null, //检测状态
        @JvmField var bgMeasureMethod: Int? = null, //检测方法

        @JvmField var isAuto: Boolean = false, //是否自动采集
		@JvmField var rawDataFileId: String? = null,
		@JvmField var date: String = ""
) {
    companion object {
	    /**
	     * This one pattern is used for both formatting (mapper, updateDate) and parsing (through
	     * format), so date text and time agree at day precision.
	     */
	    private const val DATE_FORMAT = "yyyy-MM-dd"
        private val format = SimpleDateFormat(DATE_FORMAT)



	    /**
	     * Each getBean index is fixed per field, and a null bean leaves value, level and score at
	     * 0 and the unit at null. A missing reading therefore looks like a 0 reading with level 0.
	     */
	    fun mapper(userId: String,
					entity: PwDataResponseEntity): PwDataEntity {
		    val hrBean = entity.getBean(0)
		    val psBean = entity.getBean(1)
		    val pdBean = entity.getBean(2)
		    val coBean = entity.getBean(6)
		    val v0Bean = entity.getBean(13)
		    val tprBean = entity.getBean(7)
		    val pmBean = entity.getBean(3)
		    val bgBean = entity.getBean(17)
		    val wsBean = entity.getBean(18)
		    // The date is derived from measureTime in the device's default time zone, so a record
		    // keeps the day it was stored under even if that zone changes later.
		    return PwDataEntity(
				    id = entity.measureGuid,
				    userId = userId,
				    time = entity.measureTime,
				    hr = hrBean?.value ?: 0f,
				    ps = psBean?.value ?: 0f,
				    pd = pdBean?.value ?: 0f,
				    tpr = tprBean?.value ?: 0f,
				    v0 = v0Bean?.value ?: 0f,
				    bg = bgBean?.value ?: 0f,
				    pm = pmBean?.value ?: 0f,
				    ws = wsBean?.value ?: 0f,
				    co = coBean?.value ?: 0f,
				    hrLevel = hrBean?.resultOfAnalysis ?: 0,
				    psLevel = psBean?.resultOfAnalysis ?: 0,
				    pdLevel = pdBean?.resultOfAnalysis ?: 0,
				    tprLevel = tprBean?.resultOfAnalysis ?: 0,
				    v0Level = v0Bean?.resultOfAnalysis ?: 0,
				    bgLevel = bgBean?.resultOfAnalysis ?: 0,
				    pmLevel = pmBean?.resultOfAnalysis ?: 0,
				    wsLevel = wsBean?.resultOfAnalysis ?: 0,
				    coLevel = coBean?.resultOfAnalysis ?: 0,
				    hrScore = hrBean?.score ?: 0,
				    psScore = psBean?.score ?: 0,
				    pdScore = pdBean?.score ?: 0,
				    tprScore = tprBean?.score ?: 0,
				    v0Score = v0Bean?.score ?: 0,
				    bgScore = bgBean?.score ?: 0,
				    pmScore = pmBean?.score ?: 0,
				    wsScore = wsBean?.score ?: 0,
				    coScore = coBean?.score ?: 0,
				    hrUnit = hrBean?.unit,
				    psUnit = psBean?.unit,
				    pdUnit = pdBean?.unit,
				    tprUnit = tprBean?.unit,
				    v0Unit = v0Bean?.unit,
				    bgUnit = bgBean?.unit,
				    pmUnit = pmBean?.unit,
				    wsUnit = wsBean?.unit,
				    coUnit = coBean?.unit,
				    remark = entity.remark,
				    bgMarkValue = entity.bloodSugarValue,
				    bgMeasureStatus = entity.bloodSugarStatus,
				    bgMeasureMethod = entity.bloodSugarWay,
				    bgMarkImage = entity.bloodSugarImg,
				    isAuto = entity.getIsAutoSampling() == 1,
				    rawDataFileId = entity.rawDataFileId,
				    date = DateFormat.format(DATE_FORMAT, entity.measureTime).toString()
		    )
	    }

        @JvmStatic
        fun getDateCalendar(format: SimpleDateFormat, date: String): Calendar {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = format.parse(date)?.time ?: 0
            return calendar
        }

        @JvmStatic
        private fun sum(list: List<PwDataEntity>?, selector: (PwDataEntity) -> Float): Double {
            var sum = 0.0
            list?.forEach {
                sum += selector(it)
            }
            return sum
        }

        @JvmStatic
        fun avgFloat(list: List<PwDataEntity>?, selector: (PwDataEntity) -> Float): Float =
                if(list.isNullOrEmpty()) 0f else {
                    sum(list, selector).toFloat() / list.size
                }

        // Largest selected value, or 0 for a null or empty list
        @JvmStatic
        fun maxFloat(list: List<PwDataEntity>?, selector: (PwDataEntity) -> Float): Float {
            return list?.maxOfOrNull(selector) ?: 0f
        }

        // Smallest selected value, or 0 for a null or empty list
        @JvmStatic
        fun minFloat(list: List<PwDataEntity>?, selector: (PwDataEntity) -> Float): Float {
            return list?.minOfOrNull(selector) ?: 0f
        }

        @JvmStatic
        fun convertToData(list: List<PwValueEntity>): MutableList<PwDataEntity>
                = mutableListOf<PwDataEntity>().apply {
            list.forEach {
                add(PwDataEntity(it))
            }
        }
    }

    // All other fields keep their declared defaults.
    constructor(id: String) : this(id, "")

    // Copies only the eight values, the eight scores and the date. Levels, units, bg and the
    // glucose marks stay at their defaults, and userId stays empty.
    constructor(entity: PwValueEntity) : this("") {
        this.hr = entity.hr
        this.ps = entity.ps
        this.pd = entity.pd
        this.pm = entity.pm
        this.v0 = entity.v0
        this.co = entity.co
        this.tpr = entity.tpr
        this.ws = entity.ws
        this.hrScore = entity.hrScore
        this.psScore = entity.psScore
        this.pdScore = entity.pdScore
        this.pmScore = entity.pmScore
        this.v0Score = entity.v0Score
        this.coScore = entity.coScore
        this.tprScore = entity.tprScore
        this.wsScore = entity.wsScore
        this.date = entity.date
        // Unlike mapper, time is derived from date here, so it is midnight of that day rather than
        // the exact measurement moment.
        this.time = getDateCalendar(format, entity.date).timeInMillis
    }


    // Only two of the levels are checked. A record built without those readings also passes,
    // because missing levels default to 0.
    fun isAchieveGoal() = psLevel == 0 && pdLevel == 0

    // Either an empty or null remark or a glucose mark is enough to return true.
    fun isCommentOrGlucoseMarked() = !TextUtils.isEmpty(remark) || isGlucoseMarked()

    // Reads a global setting through SaveUtils, so the answer is the same for every record.
    fun isGlucoseAuthorized() = SaveUtils.isBloodGlucoseAuthorized()

    // A null bgMarkValue is treated as 0, so only a positive value or a non-empty image counts as
    // marked.
    fun isGlucoseMarked() = !TextUtils.isEmpty(bgMarkImage) || (bgMarkValue ?: 0f) > 0

    // Call this after changing time so that date, which is also stored in the row, matches it
    // again.
    fun updateDate() {
        date = DateFormat.format(DATE_FORMAT, time).toString()
    }


}
