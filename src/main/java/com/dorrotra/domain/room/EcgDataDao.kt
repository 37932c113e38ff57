package com.dorrotra.domain.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrotra.domain.entity.database.EcgDataEntity

@Dao
interface EcgDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(ecgDataEntityList: List<EcgDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(ecgDataEntity: EcgDataEntity)

    /**
     * Both bounds are exclusive, so a row exactly at startTime or endTime is left out.
     */
    @Query(
        "select * from EcgDataEntity where userId = :userId and time > :startTime " +
                "and time < :endTime order by time desc"
    )
    fun getEcgDataOfDay(userId: String, startTime: Long, endTime: Long):
            LiveData<List<EcgDataEntity>>

    @Query(
        "select * from EcgDataEntity where userId = :userId order by time desc limit 3"
    )
    /**
     * The last three recordings for the user, regardless of day.
     */
    fun getLatestEcg(userId: String): LiveData<List<EcgDataEntity>>

    @Delete
    fun delete(entity: EcgDataEntity)

    @Query("delete from ecgdataentity where id = :id")
    fun delete(id: String)

    @Update
    fun update(entity: EcgDataEntity)

    /**
     * Writes the date column again from time, in the device's time zone, on every row of every
     * user.
     */
    @Query("update ecgdataentity set date = date(time / 1000, 'unixepoch', 'localtime')")
    fun updateZone()

    /**
     * time is stored in milliseconds, hence the division for 'unixepoch'. Yields one
     * local-time yyyy-MM-dd string per day with data, newest first.
     */
    @Query("select date(time / 1000, 'unixepoch','localtime') AS time from EcgDataEntity where userId = :userId group by date(time/1000,'unixepoch','localtime') having(time > :start AND time <:end) order by time desc")
    fun getDayOfData(userId: String, start: Long, end: Long):
            LiveData<List<String>>

    @Query("select date(time / 1000, 'unixepoch','localtime') AS time from EcgDataEntity where userId = :userId group by date(time/1000,'unixepoch','localtime') order by time desc")
    fun getDayOfData(userId: String): LiveData<List<String>>

    @Query("delete from EcgDataEntity")
    fun deleteAll()
}
