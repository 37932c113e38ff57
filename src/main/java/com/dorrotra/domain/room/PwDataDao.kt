package com.dorrotra.domain.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrotra.domain.entity.database.PwDataEntity
import com.dorrotra.domain.entity.database.PwValueEntity
import com.dorrotra.domain.entity.database.RawPwEntity

@Dao
interface PwDataDao {
    /**
     * startTime is in milliseconds, so it is divided by 1000 for 'unixepoch'. Yields one
     * yyyy-MM-dd string per local day with data, in no stated order.
     */
    @Query("select date(startTime / 1000, 'unixepoch','localtime') AS startTime from PwDataEntity where userId = :userId group by date(startTime/1000,'unixepoch','localtime')")
    fun getDayOfData(userId: String): LiveData<List<String>>

    @Query("select date(startTime / 1000, 'unixepoch','localtime') AS startTime from PwDataEntity where userId = :userId group by date(startTime/1000,'unixepoch','localtime') having(startTime > :start AND startTime <:end)")
    fun getDayOfData(userId: String, start: Long, end: Long): LiveData<List<String>>


    /**
     * Exclusive bounds: rows starting exactly at startTime or endTime are not returned.
     */
    @Query("select * from PwDataEntity where userId = :userId and startTime > :startTime and startTime < :endTime order by startTime desc")
    fun getPwDataOfDay(userId: String, startTime: Long, endTime: Long): LiveData<List<PwDataEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPwData(pwDataEntityList: List<PwDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPwData(pwDataEntity: PwDataEntity)

    @Delete
    fun delete(entity: PwDataEntity)

    @Query("delete from PwDataEntity where id = :id")
    fun delete(id: String)

    /**
     * Same exclusive bounds as getPwDataOfDay, limited to one user.
     */
    @Query("delete from PwDataEntity where userId = :userId and startTime > :startTime and startTime < :endTime")
    fun delete(userId: String, startTime: Long, endTime: Long)

    /**
     * Overwrites only these five columns; the rest of the row stays as stored. Nothing changes
     * when id does not match.
     */
    @Query(
        "update PwDataEntity set remarks = :remark, chartError = :chartError, " +
                "assistantResult = :assistantResult, screenType = :screenType, level = :level " +
                "where id = :id"
    )
    fun updateRemark(
        id: String, remark: String, chartError: Float, assistantResult: String,
        screenType: Int, level: Int
    )

    @Update
    fun update(entity: PwDataEntity)

    /**
     * Adds 28,800,000 ms (8 h) to zone on every row of every user; repeated calls keep adding.
     */
    @Query("update PwDataEntity set zone = zone + 8 * 3600 * 1000")
    fun updateZone();

    /**
     * Not limited to a day: the single newest row for the user, as an empty or one-element list.
     */
    @Query(
        "select * from PwDataEntity where userId = :userId " +
                "order by startTime desc limit 1"
    )
    fun getLatestDataOfDay(userId: String): LiveData<List<PwDataEntity>>


    @Query(
        "select * from RawPwEntity where recordId = :id order by index_2 asc"
    )
    fun getRawData(id: String): LiveData<RawPwEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRawPwData(pwDataEntity: RawPwEntity)

    /**
     * Clears raw rows for all records and users, not just one record's.
     */
    @Query("delete from RawPwEntity")
    fun deleteAllRawData()

    @Query("delete from PwDataEntity")
    fun deleteAll()

    /**
     * BETWEEN is inclusive at both ends, unlike the other range queries here. avg_value is aliased
     * to value to fill PwValueEntity.
     */
    @Query(
        "select avg_value as value, phase from PwDataEntity where userId = :userId AND " +
                "(startTime BETWeEN :startTime AND :endTime) order by startTime desc"
    )
    fun getAvgDataOfDay(
        userId: String,
        startTime: Long,
        endTime: Long
    ): LiveData<List<PwValueEntity>>
}
