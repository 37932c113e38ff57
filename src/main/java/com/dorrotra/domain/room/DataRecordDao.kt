/*
 * Room access to the user_sync table, queried by user and sync start time. It offers a one-shot
 * exact lookup, a replacing insert, and two LiveData reads of records that started before a given
 * time, newest first.
 */
package com.dorrotra.domain.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorrotra.domain.entity.database.DataRecordEntity

@Dao
interface DataRecordDao {

    @Query(
        "select * from user_sync where userId = :userId and syncStartTime = :startTime limit 1"
    )
    /**
     * Returns null when no row matches. If several rows share the user and start time, limit 1
     * returns one of them in no stated order.
     */
    fun getByUserAndStartTime(userId: String, startTime: Long): DataRecordEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DataRecordEntity)

    @Query("select * from user_sync where userId = :userId and syncStartTime < :time order by syncStartTime desc limit 1")
    fun getLatestRecord(userId: String, time: Long): LiveData<List<DataRecordEntity>>

    /**
     * Uses strict less-than, so a record starting exactly at startTime is excluded. It yields at
     * most three rows, and fewer when fewer exist.
     */
    @Query("select * from user_sync where userId = :userId and syncStartTime < :startTime order by syncStartTime desc limit 3")
    fun getRangeRecords(userId: String, startTime: Long): LiveData<List<DataRecordEntity>>

    @Query("delete from user_sync")
    fun deleteAll()
}
