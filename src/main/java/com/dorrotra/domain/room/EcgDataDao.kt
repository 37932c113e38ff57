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
     * Both bounds are exclusive, so a row starting exactly at startTime or endTime is left out.
     */
    @Query(
        "select * from EcgDataEntity where userId = :userId and startTime > :startTime " +
                "and startTime < :endTime order by startTime desc"
    )
    fun getEcgDataOfDay(userId: String, startTime: Long, endTime: Long):
            LiveData<List<EcgDataEntity>>

    @Query(
        "select * from EcgDataEntity where userId = :userId order by startTime desc limit 3"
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
     * Shifts zone on every row of every user by 28,800,000 ms (8 h); each call adds it again.
     */
    @Query("update ecgdataentity set zone = zone + 8 * 3600 * 1000")
    fun updateZone()

    /**
     * startTime is stored in milliseconds, hence the division for 'unixepoch'. Yields one
     * local-time yyyy-MM-dd string per day with data, newest first.
     */
    @Query("select date(startTime / 1000, 'unixepoch','localtime') AS startTime from EcgDataEntity where userId = :userId group by date(startTime/1000,'unixepoch','localtime') having(startTime > :start AND startTime <:end) order by startTime desc")
    fun getDayOfData(userId: String, start: Long, end: Long):
            LiveData<List<String>>

    @Query("select date(startTime / 1000, 'unixepoch','localtime') AS startTime from EcgDataEntity where userId = :userId group by date(startTime/1000,'unixepoch','localtime') order by startTime desc")
    fun getDayOfData(userId: String): LiveData<List<String>>

    @Query("delete from EcgDataEntity")
    fun deleteAll()
}
