/*
 * Declares the Room database file mystrace-ecg.db, holding the EcgDataEntity, DataRecordEntity and
 * AutoDataEntity tables, and hands out their DAOs. All access goes through one process-wide
 * instance that getInstance builds lazily on first call.
 */
package com.dorrotra.domain.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrotra.domain.entity.database.AutoDataEntity
import com.dorrotra.domain.entity.database.DataRecordEntity
import com.dorrotra.domain.entity.database.EcgDataEntity

@Database(
    entities = [
        EcgDataEntity::class,
        DataRecordEntity::class,
        AutoDataEntity::class
    ],
    version = 45, exportSchema = true
)
abstract class EcgDatabase : RoomDatabase() {
    abstract fun ecgDataDao(): EcgDataDao
    abstract fun dataRecordDao(): DataRecordDao
    abstract fun autoDataDao(): AutoDataDao

    companion object {
        @Volatile
        private var INSTANCE: EcgDatabase? = null

        fun getInstance(context: Context): EcgDatabase {
            // Double-checked locking: the unlocked read of the @Volatile field serves the common
            // case, and the second check inside the lock stops two threads from each building a
            // database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): EcgDatabase {
            // No migrations are supplied, so a version change against the file on disk drops and
            // recreates every table, losing the stored rows.
            return Room.databaseBuilder(
                context,
                EcgDatabase::class.java, "mystrace-ecg.db"
            ).fallbackToDestructiveMigration()
                .build()
        }
    }
}
