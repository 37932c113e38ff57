/*
 * Implements the Room database with three tables: EcgDataEntity, user_sync and auto_measure.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates those tables
 * and forwards lifecycle events to the registered callbacks. createInvalidationTracker names the
 * same three tables so observers hear about changes to them. clearAllTables empties all three in
 * one transaction. Each DAO accessor builds its implementation once, on first call, and then
 * returns that same instance.
 */
package com.dorrotra.domain.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EcgDatabase_Impl extends EcgDatabase {
  // Null until ecgDataDao() first runs; volatile so the unlocked null check there sees an instance
  // fully built by another thread.
  private volatile EcgDataDao _ecgDataDao;

  private volatile DataRecordDao _dataRecordDao;

  private volatile AutoDataDao _autoDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 45 passed to the delegate is the schema version RoomOpenHelper compares with the version
    // stored in the file. The two hash strings after the delegate are what it checks against
    // room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(45) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id column is the TEXT primary key, and rawData is the only column that may hold
        // NULL. The types here must match the TableInfo columns that onValidateSchema expects for
        // this table, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EcgDataEntity` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `time` INTEGER NOT NULL, `sampleRate` REAL NOT NULL, `hr` REAL NOT NULL, `hrLevel` INTEGER NOT NULL, `ecgLevel` INTEGER NOT NULL, `rawData` TEXT, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key lets one user have many rows with different syncStartTime values, but
        // a second row with the same userId and syncStartTime conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_sync` (`userId` TEXT NOT NULL, `syncStartTime` INTEGER NOT NULL, `syncEndTime` INTEGER NOT NULL, `actualEndTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `syncStartTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auto_measure` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The single row with id 42 holds the identity hash; INSERT OR REPLACE keeps it at one row
        // even if creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b762443b121d5e4dd2394b7dc49304b1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped, not room_master_table. After dropping, each
        // callback is told that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `EcgDataEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `user_sync`");
        _db.execSQL("DROP TABLE IF EXISTS `auto_measure`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh database, so callbacks see the tables already
        // present.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before
        // callbacks run, since both use the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what TableInfo.read
        // finds in the file. In each Column the fourth argument is the column's 1-based position
        // in the primary key, and 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsEcgDataEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsEcgDataEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgDataEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgDataEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgDataEntity.put("sampleRate", new TableInfo.Column("sampleRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgDataEntity.put("hr", new TableInfo.Column("hr", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgDataEntity.put("hrLevel", new TableInfo.Column("hrLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgDataEntity.put("ecgLevel", new TableInfo.Column("ecgLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgDataEntity.put("rawData", new TableInfo.Column("rawData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgDataEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcgDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcgDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEcgDataEntity = new TableInfo("EcgDataEntity", _columnsEcgDataEntity, _foreignKeysEcgDataEntity, _indicesEcgDataEntity);
        final TableInfo _existingEcgDataEntity = TableInfo.read(_db, "EcgDataEntity");
        // Returns on the first mismatching table, so tables later in the list are not checked in
        // that run. The message shows both the expected and the found layout.
        if (! _infoEcgDataEntity.equals(_existingEcgDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EcgDataEntity(com.dorrotra.domain.entity.database.EcgDataEntity).\n"
                  + " Expected:\n" + _infoEcgDataEntity + "\n"
                  + " Found:\n" + _existingEcgDataEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSync = new HashMap<String, TableInfo.Column>(4);
        _columnsUserSync.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 pairs with userId's position 1 to form the key (userId, syncStartTime)
        // declared in createAllTables.
        _columnsUserSync.put("syncStartTime", new TableInfo.Column("syncStartTime", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSync.put("syncEndTime", new TableInfo.Column("syncEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSync.put("actualEndTime", new TableInfo.Column("actualEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSync = new TableInfo("user_sync", _columnsUserSync, _foreignKeysUserSync, _indicesUserSync);
        final TableInfo _existingUserSync = TableInfo.read(_db, "user_sync");
        if (! _infoUserSync.equals(_existingUserSync)) {
          return new RoomOpenHelper.ValidationResult(false, "user_sync(com.dorrotra.domain.entity.database.DataRecordEntity).\n"
                  + " Expected:\n" + _infoUserSync + "\n"
                  + " Found:\n" + _existingUserSync);
        }
        final HashMap<String, TableInfo.Column> _columnsAutoMeasure = new HashMap<String, TableInfo.Column>(2);
        _columnsAutoMeasure.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoMeasure.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoMeasure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoMeasure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoMeasure = new TableInfo("auto_measure", _columnsAutoMeasure, _foreignKeysAutoMeasure, _indicesAutoMeasure);
        final TableInfo _existingAutoMeasure = TableInfo.read(_db, "auto_measure");
        if (! _infoAutoMeasure.equals(_existingAutoMeasure)) {
          return new RoomOpenHelper.ValidationResult(false, "auto_measure(com.dorrotra.domain.entity.database.AutoDataEntity).\n"
                  + " Expected:\n" + _infoAutoMeasure + "\n"
                  + " Found:\n" + _existingAutoMeasure);
        }
        // Reached only when all three tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b762443b121d5e4dd2394b7dc49304b1", "68c198be3ce7381f8f46680a170465db");
    // The helper opens the file named in the Room configuration, and every open event passes
    // through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so the tracker watches only the three table names
    // listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EcgDataEntity","user_sync","auto_measure");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread. The three DELETEs share one transaction, so either all
    // tables are emptied or none are.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EcgDataEntity`");
      _db.execSQL("DELETE FROM `user_sync`");
      _db.execSQL("DELETE FROM `auto_measure`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a DELETE throws. The FULL WAL checkpoint then flushes the log,
      // and VACUUM runs only when no outer transaction is still open, because SQLite refuses
      // VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs, so Room can check
    // that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EcgDataDao.class, EcgDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataRecordDao.class, DataRecordDao_EcgDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(AutoDataDao.class, AutoDataDao_EcgDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, and getAutoMigrations returns an empty list, so only migrations added to the builder
    // apply.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public EcgDataDao ecgDataDao() {
    // Fast path without locking. The second null check inside synchronized stops two threads from
    // each creating an instance.
    if (_ecgDataDao != null) {
      return _ecgDataDao;
    } else {
      synchronized(this) {
        if(_ecgDataDao == null) {
          _ecgDataDao = new EcgDataDao_Impl(this);
        }
        return _ecgDataDao;
      }
    }
  }

  @Override
  public DataRecordDao dataRecordDao() {
    if (_dataRecordDao != null) {
      return _dataRecordDao;
    } else {
      synchronized(this) {
        if(_dataRecordDao == null) {
          _dataRecordDao = new DataRecordDao_EcgDatabase_Impl(this);
        }
        return _dataRecordDao;
      }
    }
  }

  @Override
  public AutoDataDao autoDataDao() {
    if (_autoDataDao != null) {
      return _autoDataDao;
    } else {
      synchronized(this) {
        if(_autoDataDao == null) {
          _autoDataDao = new AutoDataDao_EcgDatabase_Impl(this);
        }
        return _autoDataDao;
      }
    }
  }
}
