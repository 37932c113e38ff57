package com.dorrotra.domain.entity.database

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * One row per user and sync start time.
 */
@Keep
@Entity(tableName = "user_sync", primaryKeys = ["userId", "syncStartTime"])
data class DataRecordEntity(
    // 用户id
    @JvmField val userId:String,
    // 同步的开始时间
    @JvmField val syncStartTime:Long,
    // 同步的结束时间，或者下次同步的开始时间
    @JvmField val syncEndTime:Long,
    // 实际的结束时间
    @JvmField val actualEndTime:Long
){
    // 实际的同步时间是完整的
    fun isComplete():Boolean{
        // True only when the actual end reached the planned end.
        return syncEndTime == actualEndTime
    }
}
