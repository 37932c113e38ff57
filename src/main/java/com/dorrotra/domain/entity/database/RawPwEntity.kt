/*
 * Room row in rawPwData holding one pulse-wave sample list as comma-joined text, written by map
 * and parsed back by getDataList.
 */
package com.dorrotra.domain.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 备注：数据库中的脉搏波原始数据
 */
@Keep
@Entity(tableName = "rawPwData")
data class RawPwEntity(
    //原始数据  或是get后的原始数据
    @PrimaryKey @JvmField var rawDataFileId: String,
    @JvmField var rawData: String,
) {

    //原始数据是用String存储的，这里需要转换出来
    fun getDataList() = rawData
        .split(",")
        .filter {
            // Skipping blank pieces lets an empty rawData yield an empty list instead of failing
            // to parse.
            it.isNotBlank()
        }
        .map{
        it.toFloat()
    }

    companion object{
        fun map(rawDataFileId: String, floatArray: List<Float>): RawPwEntity {

            val sb = StringBuilder()
            for (f in floatArray) {
                sb.append(",")
                sb.append(f)
            }
            // Removes the leading comma, so the list [1.0, 2.0] is stored as "1.0,2.0".
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(0)
            }
            return  RawPwEntity(rawDataFileId, sb.toString())
        }
    }
}
