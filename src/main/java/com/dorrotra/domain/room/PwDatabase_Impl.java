package com.dorrotra.domain.room;

import androidx.room.b0_2;
import androidx.room.m_2;
import androidx.room.v_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l0.f_2;

import m0.j_2;
import m0.k_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PwDatabase_Impl extends PwDatabase {
  private volatile PwDataDao _pwDataDao;

  private volatile DataRecordDao _dataRecordDao;

  private volatile AutoDataDao _autoDataDao;

  @Override
  protected k_2 createOpenHelper(m_2 config) {
    final b0_2 _openCallback = new b0_2(config, new b0_2.a_2(6) {
      @Override
      public void createAllTables(j_2 _db) {
        // rawDataFileId is nullable here and no foreign key ties it to rawPwData, so a pwData row
        // can exist without a matching raw row.
        _db.m("CREATE TABLE IF NOT EXISTS `pwData` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `time` INTEGER NOT NULL, `hr` REAL NOT NULL, `ps` REAL NOT NULL, `pd` REAL NOT NULL, `pm` REAL NOT NULL, `v0` REAL NOT NULL, `co` REAL NOT NULL, `tpr` REAL NOT NULL, `bg` REAL NOT NULL, `ws` REAL NOT NULL, `hrLevel` INTEGER NOT NULL, `psLevel` INTEGER NOT NULL, `pdLevel` INTEGER NOT NULL, `pmLevel` INTEGER NOT NULL, `v0Level` INTEGER NOT NULL, `coLevel` INTEGER NOT NULL, `tprLevel` INTEGER NOT NULL, `bgLevel` INTEGER NOT NULL, `wsLevel` INTEGER NOT NULL, `hrUnit` TEXT, `psUnit` TEXT, `pdUnit` TEXT, `pmUnit` TEXT, `v0Unit` TEXT, `coUnit` TEXT, `tprUnit` TEXT, `bgUnit` TEXT, `wsUnit` TEXT, `hrScore` INTEGER NOT NULL, `psScore` INTEGER NOT NULL, `pdScore` INTEGER NOT NULL, `pmScore` INTEGER NOT NULL, `v0Score` INTEGER NOT NULL, `coScore` INTEGER NOT NULL, `tprScore` INTEGER NOT NULL, `bgScore` INTEGER NOT NULL, `wsScore` INTEGER NOT NULL, `remark` TEXT, `bgMarkValue` REAL, `bgMarkImage` TEXT, `bgMeasureStatus` INTEGER, `bgMeasureMethod` INTEGER, `isAuto` INTEGER NOT NULL, `rawDataFileId` TEXT, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `rawPwData` (`rawDataFileId` TEXT NOT NULL, `rawData` TEXT NOT NULL, PRIMARY KEY(`rawDataFileId`))");
        // Rows are unique per pair of userId and syncStartTime, not per user alone.
        _db.m("CREATE TABLE IF NOT EXISTS `user_sync` (`userId` TEXT NOT NULL, `syncStartTime` INTEGER NOT NULL, `syncEndTime` INTEGER NOT NULL, `actualEndTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `syncStartTime`))");
        _db.m("CREATE TABLE IF NOT EXISTS `auto_measure` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash that is compared on later opens.
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first hash when the open callback
        // is built; both must change together whenever any CREATE statement changes.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52139ae795c4eadc1cb384bafbd2afa5')");
      }

      @Override
      public void dropAllTables(j_2 _db) {
        _db.m("DROP TABLE IF EXISTS `pwData`");
        _db.m("DROP TABLE IF EXISTS `rawPwData`");
        _db.m("DROP TABLE IF EXISTS `user_sync`");
        _db.m("DROP TABLE IF EXISTS `auto_measure`");
        // Callbacks may be absent. They are notified only after all four tables are dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void onCreate(j_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(j_2 _db) {
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, so both see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(j_2 _db) {
        l0.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(j_2 _db) {
      }

      @Override
      protected b0_2.b_2 onValidateSchema(j_2 _db) {
        // The capacity of 47 equals the column count of pwData: id, userId, time, nine values,
        // nine levels, nine units, nine scores, and eight trailing columns.
        final HashMap<String, f_2.a_2> _columnsPwData = new HashMap<String, f_2.a_2>(47);
        // The third argument matches NOT NULL in the CREATE statement and the fourth matches the
        // primary key position, so 1 marks id and 0 marks every non-key column.
        _columnsPwData.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsPwData.put("userId", new f_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsPwData.put("time", new f_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("hr", new f_2.a_2("hr", "REAL", true, 0, null, 1));
        _columnsPwData.put("ps", new f_2.a_2("ps", "REAL", true, 0, null, 1));
        _columnsPwData.put("pd", new f_2.a_2("pd", "REAL", true, 0, null, 1));
        _columnsPwData.put("pm", new f_2.a_2("pm", "REAL", true, 0, null, 1));
        _columnsPwData.put("v0", new f_2.a_2("v0", "REAL", true, 0, null, 1));
        _columnsPwData.put("co", new f_2.a_2("co", "REAL", true, 0, null, 1));
        _columnsPwData.put("tpr", new f_2.a_2("tpr", "REAL", true, 0, null, 1));
        _columnsPwData.put("bg", new f_2.a_2("bg", "REAL", true, 0, null, 1));
        _columnsPwData.put("ws", new f_2.a_2("ws", "REAL", true, 0, null, 1));
        _columnsPwData.put("hrLevel", new f_2.a_2("hrLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("psLevel", new f_2.a_2("psLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("pdLevel", new f_2.a_2("pdLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("pmLevel", new f_2.a_2("pmLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("v0Level", new f_2.a_2("v0Level", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("coLevel", new f_2.a_2("coLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("tprLevel", new f_2.a_2("tprLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("bgLevel", new f_2.a_2("bgLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("wsLevel", new f_2.a_2("wsLevel", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("hrUnit", new f_2.a_2("hrUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("psUnit", new f_2.a_2("psUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("pdUnit", new f_2.a_2("pdUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("pmUnit", new f_2.a_2("pmUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("v0Unit", new f_2.a_2("v0Unit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("coUnit", new f_2.a_2("coUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("tprUnit", new f_2.a_2("tprUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("bgUnit", new f_2.a_2("bgUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("wsUnit", new f_2.a_2("wsUnit", "TEXT", false, 0, null, 1));
        _columnsPwData.put("hrScore", new f_2.a_2("hrScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("psScore", new f_2.a_2("psScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("pdScore", new f_2.a_2("pdScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("pmScore", new f_2.a_2("pmScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("v0Score", new f_2.a_2("v0Score", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("coScore", new f_2.a_2("coScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("tprScore", new f_2.a_2("tprScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("bgScore", new f_2.a_2("bgScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("wsScore", new f_2.a_2("wsScore", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("remark", new f_2.a_2("remark", "TEXT", false, 0, null, 1));
        _columnsPwData.put("bgMarkValue", new f_2.a_2("bgMarkValue", "REAL", false, 0, null, 1));
        _columnsPwData.put("bgMarkImage", new f_2.a_2("bgMarkImage", "TEXT", false, 0, null, 1));
        _columnsPwData.put("bgMeasureStatus", new f_2.a_2("bgMeasureStatus", "INTEGER", false, 0, null, 1));
        _columnsPwData.put("bgMeasureMethod", new f_2.a_2("bgMeasureMethod", "INTEGER", false, 0, null, 1));
        _columnsPwData.put("isAuto", new f_2.a_2("isAuto", "INTEGER", true, 0, null, 1));
        _columnsPwData.put("rawDataFileId", new f_2.a_2("rawDataFileId", "TEXT", false, 0, null, 1));
        _columnsPwData.put("date", new f_2.a_2("date", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysPwData = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesPwData = new HashSet<f_2.d_2>(0);
        final f_2 _infoPwData = new f_2("pwData", _columnsPwData, _foreignKeysPwData, _indicesPwData);
        final f_2 _existingPwData = f_2.a(_db, "pwData");
        // Validation stops at the first table that differs, so the tables after it are not checked
        // and only that table's expected and found descriptions are reported.
        if (!_infoPwData.equals(_existingPwData)) {
          return new b0_2.b_2(false, "pwData(com.dorrotra.domain.entity.database.PwDataEntity).\n"
                  + " Expected:\n" + _infoPwData + "\n"
                  + " Found:\n" + _existingPwData);
        }
        final HashMap<String, f_2.a_2> _columnsRawPwData = new HashMap<String, f_2.a_2>(2);
        _columnsRawPwData.put("rawDataFileId", new f_2.a_2("rawDataFileId", "TEXT", true, 1, null, 1));
        _columnsRawPwData.put("rawData", new f_2.a_2("rawData", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysRawPwData = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesRawPwData = new HashSet<f_2.d_2>(0);
        final f_2 _infoRawPwData = new f_2("rawPwData", _columnsRawPwData, _foreignKeysRawPwData, _indicesRawPwData);
        final f_2 _existingRawPwData = f_2.a(_db, "rawPwData");
        if (!_infoRawPwData.equals(_existingRawPwData)) {
          return new b0_2.b_2(false, "rawPwData(com.dorrotra.domain.entity.database.RawPwEntity).\n"
                  + " Expected:\n" + _infoRawPwData + "\n"
                  + " Found:\n" + _existingRawPwData);
        }
        final HashMap<String, f_2.a_2> _columnsUserSync = new HashMap<String, f_2.a_2>(4);
        _columnsUserSync.put("userId", new f_2.a_2("userId", "TEXT", true, 1, null, 1));
        // syncStartTime has position 2 because it is the second column in PRIMARY KEY(`userId`,
        // `syncStartTime`).
        _columnsUserSync.put("syncStartTime", new f_2.a_2("syncStartTime", "INTEGER", true, 2, null, 1));
        _columnsUserSync.put("syncEndTime", new f_2.a_2("syncEndTime", "INTEGER", true, 0, null, 1));
        _columnsUserSync.put("actualEndTime", new f_2.a_2("actualEndTime", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysUserSync = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesUserSync = new HashSet<f_2.d_2>(0);
        final f_2 _infoUserSync = new f_2("user_sync", _columnsUserSync, _foreignKeysUserSync, _indicesUserSync);
        final f_2 _existingUserSync = f_2.a(_db, "user_sync");
        if (!_infoUserSync.equals(_existingUserSync)) {
          // The message names DataRecordEntity even though the table is user_sync, so search by
          // table name rather than entity name when tracing this table.
          return new b0_2.b_2(false, "user_sync(com.dorrotra.domain.entity.database.DataRecordEntity).\n"
                  + " Expected:\n" + _infoUserSync + "\n"
                  + " Found:\n" + _existingUserSync);
        }
        final HashMap<String, f_2.a_2> _columnsAutoMeasure = new HashMap<String, f_2.a_2>(2);
        _columnsAutoMeasure.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsAutoMeasure.put("userId", new f_2.a_2("userId", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysAutoMeasure = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesAutoMeasure = new HashSet<f_2.d_2>(0);
        final f_2 _infoAutoMeasure = new f_2("auto_measure", _columnsAutoMeasure, _foreignKeysAutoMeasure, _indicesAutoMeasure);
        final f_2 _existingAutoMeasure = f_2.a(_db, "auto_measure");
        if (!_infoAutoMeasure.equals(_existingAutoMeasure)) {
          return new b0_2.b_2(false, "auto_measure(com.dorrotra.domain.entity.database.AutoDataEntity).\n"
                  + " Expected:\n" + _infoAutoMeasure + "\n"
                  + " Found:\n" + _existingAutoMeasure);
        }
        return new b0_2.b_2(true, null);
      }
    }, "52139ae795c4eadc1cb384bafbd2afa5", "d4adb99f8cc7c97a78231eb16a9dac2f");
    // The helper is built from the name and callback in config, with this open callback handling
    // creation, migration and validation.
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final k_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected v_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables are observed for changes; a new table must be listed here as well as
    // in createAllTables, dropAllTables and clearAllTables.
    return new v_2(this, _shadowTablesMap, _viewTables, "pwData","rawPwData","user_sync","auto_measure");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table blocks, so calling this from the main thread is rejected.
    super.assertNotMainThread();
    final j_2 _db = super.getOpenHelper().H();
    try {
      super.beginTransaction();
      // The CREATE statements declare no foreign keys, so the order of these deletes is not
      // constrained.
      _db.m("DELETE FROM `pwData`");
      _db.m("DELETE FROM `rawPwData`");
      _db.m("DELETE FROM `user_sync`");
      _db.m("DELETE FROM `auto_measure`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction always ends in finally, even when a delete throws. The checkpoint and
      // VACUUM run only after that, because SQLite rejects VACUUM inside an open transaction.
      super.endTransaction();
      _db.I("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM reclaims file space freed by the deletes and runs only when W() returns false.
      if (!_db.W()) {
        _db.m("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces and values are the converter classes each implementation
    // requires.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PwDataDao.class, PwDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataRecordDao.class, DataRecordDao_PwDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(AutoDataDao.class, AutoDataDao_PwDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends k0.a_2>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set is always empty.
    final HashSet<Class<? extends k0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends k0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<k0.b_2> getAutoMigrations(
      final Map<Class<? extends k0.a_2>, k0.a_2> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size list, so callers cannot add migrations
    // to it.
    final List<k0.b_2> _autoMigrations = Arrays.asList(new k0.b_2[0]);
    return _autoMigrations;
  }

  @Override
  public PwDataDao pwDataDao() {
    // Double-checked locking on a volatile field gives one DAO per database instance. The
    // unsynchronized read skips the lock once the DAO exists.
    if (_pwDataDao != null) {
      return _pwDataDao;
    } else {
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
    // Same lazy single-instance pattern as pwDataDao.
    if (_dataRecordDao != null) {
      return _dataRecordDao;
    } else {
      synchronized(this) {
        if(_dataRecordDao == null) {
          _dataRecordDao = new DataRecordDao_PwDatabase_Impl(this);
        }
        return _dataRecordDao;
      }
    }
  }

  @Override
  public AutoDataDao autoDataDao() {
    // Same lazy single-instance pattern as pwDataDao.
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
