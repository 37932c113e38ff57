/*
 * Defines the SQLite schema behind PwDatabase through Room: four tables (pwData, rawPwData,
 * user_sync, auto_measure) plus Room's own room_master_table. Room calls createOpenHelper, whose
 * RoomOpenHelper delegate creates the tables on a fresh file, validates the on-disk columns
 * against the expected layout after opening or migrating, and hands the open connection to the
 * invalidation tracker. The DAO accessors each build one implementation on first use and share
 * this database object with it. clearAllTables empties all four tables in a single transaction and
 * then compacts the file.
 */
package com.dorrotra.domain.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PwDatabase_Impl extends PwDatabase {
  // Cached DAO instances, null until their accessor first runs; volatile so that a DAO built under
  // the lock on one thread is seen fully built by threads that read it without the lock.
  private volatile PwDataDao _pwDataDao;

  private volatile DataRecordDao _dataRecordDao;

  private volatile AutoDataDao _autoDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's schema version is 6; the first string passed after the delegate must match
    // the hash stored in room_master_table, or Room refuses to open the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only the unit columns, remark, the bgMark and bgMeasure columns and rawDataFileId allow
        // NULL; every measurement, level and score column is NOT NULL, so entities must always
        // supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pwData` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `time` INTEGER NOT NULL, `hr` REAL NOT NULL, `ps` REAL NOT NULL, `pd` REAL NOT NULL, `pm` REAL NOT NULL, `v0` REAL NOT NULL, `co` REAL NOT NULL, `tpr` REAL NOT NULL, `bg` REAL NOT NULL, `ws` REAL NOT NULL, `hrLevel` INTEGER NOT NULL, `psLevel` INTEGER NOT NULL, `pdLevel` INTEGER NOT NULL, `pmLevel` INTEGER NOT NULL, `v0Level` INTEGER NOT NULL, `coLevel` INTEGER NOT NULL, `tprLevel` INTEGER NOT NULL, `bgLevel` INTEGER NOT NULL, `wsLevel` INTEGER NOT NULL, `hrUnit` TEXT, `psUnit` TEXT, `pdUnit` TEXT, `pmUnit` TEXT, `v0Unit` TEXT, `coUnit` TEXT, `tprUnit` TEXT, `bgUnit` TEXT, `wsUnit` TEXT, `hrScore` INTEGER NOT NULL, `psScore` INTEGER NOT NULL, `pdScore` INTEGER NOT NULL, `pmScore` INTEGER NOT NULL, `v0Score` INTEGER NOT NULL, `coScore` INTEGER NOT NULL, `tprScore` INTEGER NOT NULL, `bgScore` INTEGER NOT NULL, `wsScore` INTEGER NOT NULL, `remark` TEXT, `bgMarkValue` REAL, `bgMarkImage` TEXT, `bgMeasureStatus` INTEGER, `bgMeasureMethod` INTEGER, `isAuto` INTEGER NOT NULL, `rawDataFileId` TEXT, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // rawDataFileId here has the same name as the nullable pwData column, but no foreign key
        // is declared, so SQLite does not enforce any link between the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rawPwData` (`rawDataFileId` TEXT NOT NULL, `rawData` TEXT NOT NULL, PRIMARY KEY(`rawDataFileId`))");
        // The key is the pair (userId, syncStartTime), so one user may have many rows as long as
        // each start time differs; a second insert of the same pair is a conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_sync` (`userId` TEXT NOT NULL, `syncStartTime` INTEGER NOT NULL, `syncEndTime` INTEGER NOT NULL, `actualEndTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `syncStartTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auto_measure` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The fixed id 42 together with INSERT OR REPLACE keeps room_master_table at exactly one
        // row, whose stored hash is overwritten each time the tables are created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52139ae795c4eadc1cb384bafbd2afa5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to a destructive migration: the four data tables are dropped,
        // room_master_table is left alone, and Room then recreates the tables through
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `pwData`");
        _db.execSQL("DROP TABLE IF EXISTS `rawPwData`");
        _db.execSQL("DROP TABLE IF EXISTS `user_sync`");
        _db.execSQL("DROP TABLE IF EXISTS `auto_measure`");
        // mCallbacks is null when no callbacks were registered on the builder; each registered
        // callback is told the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a brand-new file, so callbacks see the tables already in
        // place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is initialised because the tracker setup works
        // on this open connection; callbacks run last, once the database is ready for queries.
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
        // Removes FTS sync triggers before migrations alter tables so that stale triggers do not
        // reference changed tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 47 matches the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsPwData = new HashMap<String, TableInfo.Column>(47);
        // Column arguments are name, declared type, NOT NULL, position in the primary key (0 means
        // not part of it), default value and where the column came from; id is 1 because it alone
        // forms the key.
        _columnsPwData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPwData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsPwData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("hr", new TableInfo.Column("hr", "REAL", true, 0, null, 1));
        _columnsPwData.put("ps", new TableInfo.Column("ps", "REAL", true, 0, null, 1));
        _columnsPwData.put("pd", new TableInfo.Column("pd", "REAL", true, 0, null, 1));
        _columnsPwData.put("pm", new TableInfo.Column("pm", "REAL", true, 0, null, 1));
        _columnsPwData.put("v0", new TableInfo.Column("v0", "REAL", true, 0, null, 1));
        _columnsPwData.put("co", new TableInfo.Column("co", "REAL", true, 0, null, 1));
        _columnsPwData.put("tpr", new TableInfo.Column("tpr", "REAL", true, 0, null, 1));
        _columnsPwData.put("bg", new TableInfo.Column("bg", "REAL", true, 0, null, 1));
        _columnsPwData.put("ws", new TableInfo.Column("ws", "REAL", true, 0, null, 1));
        _columnsPwData.put("hrLevel", new TableInfo.Column("hrLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("psLevel", new TableInfo.Column("psLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("pdLevel", new TableInfo.Column("pdLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("pmLevel", new TableInfo.Column("pmLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("v0Level", new TableInfo.Column("v0Level", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("coLevel", new TableInfo.Column("coLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("tprLevel", new TableInfo.Column("tprLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("bgLevel", new TableInfo.Column("bgLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("wsLevel", new TableInfo.Column("wsLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("hrUnit", new TableInfo.Column("hrUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("psUnit", new TableInfo.Column("psUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("pdUnit", new TableInfo.Column("pdUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("pmUnit", new TableInfo.Column("pmUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("v0Unit", new TableInfo.Column("v0Unit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("coUnit", new TableInfo.Column("coUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("tprUnit", new TableInfo.Column("tprUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("bgUnit", new TableInfo.Column("bgUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("wsUnit", new TableInfo.Column("wsUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("hrScore", new TableInfo.Column("hrScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("psScore", new TableInfo.Column("psScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("pdScore", new TableInfo.Column("pdScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("pmScore", new TableInfo.Column("pmScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("v0Score", new TableInfo.Column("v0Score", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("coScore", new TableInfo.Column("coScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("tprScore", new TableInfo.Column("tprScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("bgScore", new TableInfo.Column("bgScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("wsScore", new TableInfo.Column("wsScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsPwData.put("bgMarkValue", new TableInfo.Column("bgMarkValue", "REAL", false, 0, null, 1));
        _columnsPwData.put("bgMarkImage", new TableInfo.Column("bgMarkImage", "TEXT", false, 0, null, 1));
        _columnsPwData.put("bgMeasureStatus", new TableInfo.Column("bgMeasureStatus", "INTEGER", false, 0, null, 1));
        _columnsPwData.put("bgMeasureMethod", new TableInfo.Column("bgMeasureMethod", "INTEGER", false, 0, null, 1));
        _columnsPwData.put("isAuto", new TableInfo.Column("isAuto", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("rawDataFileId", new TableInfo.Column("rawDataFileId", "TEXT", false, 0, null, 1));
        _columnsPwData.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPwData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPwData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPwData = new TableInfo("pwData", _columnsPwData, _foreignKeysPwData, _indicesPwData);
        // TableInfo.read inspects the table as it exists in the file, and equals compares the
        // columns, foreign keys and indices against the expected set.
        final TableInfo _existingPwData = TableInfo.read(_db, "pwData");
        if (!_infoPwData.equals(_existingPwData)) {
          // Validation stops at the first mismatching table; Room raises an exception from a false
          // result, and this expected/found text is what a maintainer sees when a migration left a
          // column or type different.
          return new RoomOpenHelper.ValidationResult(false, "pwData(com.dorrotra.domain.entity.database.PwDataEntity).\n"
                  + " Expected:\n" + _infoPwData + "\n"
                  + " Found:\n" + _existingPwData);
        }
        // Both rawPwData columns are NOT NULL, and rawDataFileId is the sole key column.
        final HashMap<String, TableInfo.Column> _columnsRawPwData = new HashMap<String, TableInfo.Column>(2);
        _columnsRawPwData.put("rawDataFileId", new TableInfo.Column("rawDataFileId", "TEXT", true, 1, null, 1));
        _columnsRawPwData.put("rawData", new TableInfo.Column("rawData", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRawPwData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRawPwData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRawPwData = new TableInfo("rawPwData", _columnsRawPwData, _foreignKeysRawPwData, _indicesRawPwData);
        final TableInfo _existingRawPwData = TableInfo.read(_db, "rawPwData");
        if (!_infoRawPwData.equals(_existingRawPwData)) {
          return new RoomOpenHelper.ValidationResult(false, "rawPwData(com.dorrotra.domain.entity.database.RawPwEntity).\n"
                  + " Expected:\n" + _infoRawPwData + "\n"
                  + " Found:\n" + _existingRawPwData);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSync = new HashMap<String, TableInfo.Column>(4);
        // userId is key position 1 and syncStartTime position 2, matching the order in PRIMARY
        // KEY(`userId`, `syncStartTime`); swapping those numbers would make validation fail
        // against a correctly created table.
        _columnsUserSync.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsUserSync.put("syncStartTime", new TableInfo.Column("syncStartTime", "INTEGER", true, 2, null, 1));
        _columnsUserSync.put("syncEndTime", new TableInfo.Column("syncEndTime", "INTEGER", true, 0, null, 1));
        _columnsUserSync.put("actualEndTime", new TableInfo.Column("actualEndTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSync = new TableInfo("user_sync", _columnsUserSync, _foreignKeysUserSync, _indicesUserSync);
        final TableInfo _existingUserSync = TableInfo.read(_db, "user_sync");
        if (!_infoUserSync.equals(_existingUserSync)) {
          return new RoomOpenHelper.ValidationResult(false, "user_sync(com.dorrotra.domain.entity.database.DataRecordEntity).\n"
                  + " Expected:\n" + _infoUserSync + "\n"
                  + " Found:\n" + _existingUserSync);
        }
        // Two NOT NULL text columns, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsAutoMeasure = new HashMap<String, TableInfo.Column>(2);
        _columnsAutoMeasure.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAutoMeasure.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoMeasure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoMeasure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoMeasure = new TableInfo("auto_measure", _columnsAutoMeasure, _foreignKeysAutoMeasure, _indicesAutoMeasure);
        final TableInfo _existingAutoMeasure = TableInfo.read(_db, "auto_measure");
        if (!_infoAutoMeasure.equals(_existingAutoMeasure)) {
          return new RoomOpenHelper.ValidationResult(false, "auto_measure(com.dorrotra.domain.entity.database.AutoDataEntity).\n"
                  + " Expected:\n" + _infoAutoMeasure + "\n"
                  + " Found:\n" + _existingAutoMeasure);
        }
        // Reached only when all four tables matched, so the open or migration is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52139ae795c4eadc1cb384bafbd2afa5", "d4adb99f8cc7c97a78231eb16a9dac2f");
    // config.name names the database file; the RoomOpenHelper built above becomes the callback
    // that receives create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the SQLite implementation in use is
    // chosen there and not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables are observed; writes to them mark dependent queries invalid so
    // observers re-run.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pwData","rawPwData","user_sync","auto_measure");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, since the deletes, checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes run in one transaction, so either every table is emptied or, if one
      // statement throws, none of the deletes is kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pwData`");
      _db.execSQL("DELETE FROM `rawPwData`");
      _db.execSQL("DELETE FROM `user_sync`");
      _db.execSQL("DELETE FROM `auto_measure`");
      // Without this mark, endTransaction in the finally block rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Closes the transaction whether or not the deletes succeeded, so the connection is never
      // left inside an open transaction.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions are written into the main database file
      // before VACUUM; the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM reclaims file space freed by the deletes and runs only when no transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation requires, so Room can
    // check that the builder supplied them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PwDataDao.class, PwDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataRecordDao.class, DataRecordDao_PwDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(AutoDataDao.class, AutoDataDao_PwDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so upgrades from earlier schema versions depend on migrations
    // given to the builder or on its destructive fallback.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public PwDataDao pwDataDao() {
    // Fast path: once the DAO exists it is returned without taking the lock.
    if (_pwDataDao != null) {
      return _pwDataDao;
    } else {
      // The second null check under the lock stops two threads that both saw null from each
      // building a DAO; the same pattern guards the other two accessors.
      synchronized(this) {
        if(_pwDataDao == null) {
          _pwDataDao = new PwDataDao_Impl(this);
        }
        return _pwDataDao;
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
          // Each DAO implementation receives this database, so all of them share the same open
          // helper and invalidation tracker.
          _dataRecordDao = new DataRecordDao_PwDatabase_Impl(this);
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
          _autoDataDao = new AutoDataDao_PwDatabase_Impl(this);
        }
        return _autoDataDao;
      }
    }
  }
}
