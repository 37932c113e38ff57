package com.dorrotra.domain.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorrotra.domain.entity.database.PwDataEntity
import com.dorrotra.domain.entity.database.PwValueEntity
import com.dorrotra.domain.entity.database.RawPwEntity

@Dao
interface PwDataDao {
    /**
     * Yields each yyyy-MM-dd date column value of the user's rows once, in no stated order.
     */
    @Query("SELECT DISTINCT date FROM pwData WHERE userId = :userId")
    fun getDayOfData(userId: String): LiveData<List<String>>

    @Query("SELECT DISTINCT date FROM pwData WHERE userId = :userId AND time >= :startTime AND time < :endTime")
    fun getDayOfData(userId: String, startTime: Long, endTime: Long): LiveData<List<String>>


    /**
     * Half-open bounds: a row at startTime is returned, one at endTime is not.
     */
    @Query("SELECT * FROM pwData WHERE userId = :userId AND time >= :startTime AND time < :endTime ORDER BY time DESC")
    fun getPwDataOfDay(userId: String, startTime: Long, endTime: Long): LiveData<List<PwDataEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPwData(pwList: List<PwDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPwData(pwDataEntity: PwDataEntity)

    @Delete
    fun delete(pwDataEntity: PwDataEntity)

    @Query("DELETE FROM pwData WHERE id = :pwDataId")
    fun delete(pwDataId: String)

    /**
     * Same half-open bounds as getPwDataOfDay, limited to one user.
     */
    @Query("DELETE FROM pwData WHERE userId = :userId AND time >= :startTime AND time < :endTime")
    fun delete(userId: String, startTime: Long, endTime: Long)

    /**
     * Overwrites only these five columns; the rest of the row stays as stored. Nothing changes
     * when id does not match.
     */
    @Query("UPDATE pwData SET remark = :remark ,bgMarkValue = :bgMarkValue, bgMarkImage =:bgMarkImage, bgMeasureStatus =:bgMeasureStatus, bgMeasureMethod =:bgMeasureMethod WHERE id = :pwDataId")
    fun updateRemark(
        pwDataId: String, remark: String?, bgMarkValue: Float, bgMarkImage: String?,
        bgMeasureStatus: Int, bgMeasureMethod: Int
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(pwDataEntity: PwDataEntity)

    /**
     * Writes the date column again from time, in the device's time zone, on every row of every
     * user.
     */
    @Query("UPDATE pwData SET date = DATE(time/1000, 'unixepoch', 'localtime')")
    fun updateZone();

    /**
     * All of the user's rows on the date of the newest one, newest first.
     */
    @Query("SELECT * FROM pwData WHERE userId = :userId AND date in (SELECT date FROM pwData WHERE userId = :userId ORDER BY time DESC LIMIT 1) ORDER BY time DESC")
    fun getLatestDataOfDay(userId: String): LiveData<List<PwDataEntity>>


    @Query("SELECT * FROM rawPwData WHERE rawDataFileId = :rawDataFileId")
    fun getRawData(rawDataFileId: String): LiveData<RawPwEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRawPwData(rawPwEntity: RawPwEntity)

    /**
     * Clears raw rows for all records and users, not just one record's.
     */
    @Query("DELETE FROM rawPwData")
    fun deleteAllRawData()

    @Query("DELETE FROM pwData")
    fun deleteAll()

    /**
     * One row of averages per date in the half-open range; bg is not averaged.
     */
    @Query("SELECT AVG(hr) as hr,AVG(ps) as ps,AVG(pd) as pd,AVG(pm) as pm ,AVG(v0) as v0,AVG(co) as co,AVG(tpr) as tpr,AVG(ws) as ws,AVG(hrScore) as hrScore,AVG(psScore) as psScore,AVG(pdScore) as pdScore,AVG(pmScore) as pmScore,AVG(v0Score) as v0Score,AVG(coScore) as coScore,AVG(tprScore) as tprScore,AVG(wsScore) as wsScore,date FROM pwData WHERE userId = :userId AND time >= :startTime AND time < :endTime GROUP BY date")
    fun getAvgDataOfDay(
        userId: String,
        startTime: Long,
        endTime: Long
    ): LiveData<List<PwValueEntity>>
}
