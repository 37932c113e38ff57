package com.dorrotra.domain.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorrotra.domain.entity.database.AutoDataEntity

@Dao
interface AutoDataDao {

    /**
     * Newest first; an empty list when the user has no rows.
     */
    @Query("select * from AutoDataEntity where userId = :userId order by startTime desc")
    fun getAllData(userId: String): List<AutoDataEntity>

    /**
     * REPLACE overwrites any row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pwDataEntityList: List<AutoDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pwDataEntity: AutoDataEntity)

    @Query("delete from AutoDataEntity where id = :id")
    fun deleteById(id: String)

    @Query("delete from AutoDataEntity")
    fun deleteAll()
}
