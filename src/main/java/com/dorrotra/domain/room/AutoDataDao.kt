/*
 * Room data access for the auto_measure table: reads one user's rows with the newest inserted
 * first, writes one row or a batch, and deletes rows by id or all at once.
 */
package com.dorrotra.domain.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorrotra.domain.entity.database.AutoDataEntity

@Dao
interface AutoDataDao {

    /**
     * Latest inserted first; an empty list when the user has no rows.
     */
    @Query("select * from auto_measure where userId = :userId order by rowid desc")
    fun getAllData(userId: String): List<AutoDataEntity>

    /**
     * REPLACE means a row that clashes with a stored row's key overwrites it instead of failing;
     * the batch applies this rule to each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pwDataEntityList: List<AutoDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pwDataEntity: AutoDataEntity)

    @Query("delete from auto_measure where id = :id")
    fun deleteById(id: String)

    @Query("delete from auto_measure")
    fun deleteAll()
}
