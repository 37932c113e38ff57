/*
 * Declares the Room database file mystrace.db, holding the PwDataEntity, RawPwEntity,
 * DataRecordEntity and AutoDataEntity tables, with a lazily built process-wide instance. It is a
 * separate file from mystrace-ecg.db, so the record and auto-measure tables exist once in each
 * database and do not share rows.
 */
package com.dorrotra.domain.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrotra.domain.entity.database.AutoDataEntity
import com.dorrotra.domain.entity.database.DataRecordEntity
import com.dorrotra.domain.entity.database.PwDataEntity
import com.dorrotra.domain.entity.database.RawPwEntity

@Database(
    entities = [
        PwDataEntity::class,
        RawPwEntity::class,
        DataRecordEntity::class,
        AutoDataEntity::class
    ],
    version = 6, exportSchema = true
)
abstract class PwDatabase : RoomDatabase() {
    abstract fun pwDataDao(): PwDataDao
    abstract fun dataRecordDao(): DataRecordDao
    abstract fun autoDataDao(): AutoDataDao

    companion object {
        @Volatile
        private var INSTANCE: PwDatabase? = null

        fun getInstance(context: Context): PwDatabase {
            // The second null check inside the lock stops a thread that waited on the lock from
            // building a second instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): PwDatabase {
            // With destructive fallback and no migrations, a version change wipes and recreates
            // all four tables.
            return Room.databaseBuilder(
                context,
                PwDatabase::class.java, "mystrace.db"
            ).fallbackToDestructiveMigration()
                .build()
        }
    }
}
