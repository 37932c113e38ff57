/*
 * Persists ECG readings in the EcgDataEntity table. Each row holds an id, a user, a millisecond
 * timestamp, sample rate, heart rate, two level codes, raw data text and a date string. Writes use
 * three entity adapters (insert-or-replace, delete by id, full update by id) plus three reusable
 * statements (delete one id, recompute every date, delete everything), each run in its own
 * transaction. Reads return LiveData that re-runs whenever the table changes: readings inside a
 * time window, the latest three readings, or the distinct local calendar days that hold readings.
 */
package com.dorrotra.domain.room;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorrotra.domain.entity.database.EcgDataEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EcgDataDao_Impl implements EcgDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EcgDataEntity> __insertionAdapterOfEcgDataEntity;

  private final EntityDeletionOrUpdateAdapter<EcgDataEntity> __deletionAdapterOfEcgDataEntity;

  private final EntityDeletionOrUpdateAdapter<EcgDataEntity> __updateAdapterOfEcgDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateZone;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EcgDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEcgDataEntity = new EntityInsertionAdapter<EcgDataEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a stored row that conflicts with a unique constraint.
        // Positions 1 to 9 in bind follow this column list, so both must change together.
        return "INSERT OR REPLACE INTO `EcgDataEntity` (`id`,`userId`,`time`,`sampleRate`,`hr`,`hrLevel`,`ecgLevel`,`rawData`,`date`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EcgDataEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        stmt.bindLong(3, value.time);
        // sampleRate and hr are bound as doubles but read back with getFloat, so they round-trip
        // as floats. hrLevel and ecgLevel are bound as longs and read back as ints.
        stmt.bindDouble(4, value.sampleRate);
        stmt.bindDouble(5, value.hr);
        stmt.bindLong(6, value.hrLevel);
        stmt.bindLong(7, value.ecgLevel);
        if (value.rawData == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.rawData);
        }
        if (value.date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.date);
        }
      }
    };
    // Matches only on id: the other fields of the entity passed to delete are ignored, and an id
    // with no stored row deletes nothing.
    this.__deletionAdapterOfEcgDataEntity = new EntityDeletionOrUpdateAdapter<EcgDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EcgDataEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EcgDataEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // UPDATE OR ABORT rewrites every column of the row whose id equals the entity's id; a
    // constraint violation aborts the statement instead of replacing rows. An entity whose id is
    // not stored changes nothing and raises no error.
    this.__updateAdapterOfEcgDataEntity = new EntityDeletionOrUpdateAdapter<EcgDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `EcgDataEntity` SET `id` = ?,`userId` = ?,`time` = ?,`sampleRate` = ?,`hr` = ?,`hrLevel` = ?,`ecgLevel` = ?,`rawData` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EcgDataEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        stmt.bindLong(3, value.time);
        stmt.bindDouble(4, value.sampleRate);
        stmt.bindDouble(5, value.hr);
        stmt.bindLong(6, value.hrLevel);
        stmt.bindLong(7, value.ecgLevel);
        if (value.rawData == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.rawData);
        }
        if (value.date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.date);
        }
        // The id is bound a second time at position 10 for the WHERE clause, so SET assigns the
        // row its own id again and the key is kept.
        if (value.id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.id);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case table name still works because SQLite table names are case-insensitive.
        final String _query = "delete from ecgdataentity where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateZone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Recomputes date for every row of every user from time. time / 1000 turns milliseconds
        // into seconds, 'unixepoch' reads that as Unix time, and 'localtime' shifts it into the
        // local zone before the YYYY-MM-DD date is taken. For example, time = 86,400,000 becomes
        // 86,400 seconds, which is 1970-01-02 in UTC, while a zone west of UTC gets 1970-01-01.
        final String _query = "update ecgdataentity set date = date(time / 1000, 'unixepoch', 'localtime')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EcgDataEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertData(final List<EcgDataEntity> ecgDataEntityList) {
    // Fails fast inside a suspending Room transaction. The whole list is then written in one
    // transaction, so a failure on any element keeps none of them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEcgDataEntity.insert(ecgDataEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertData(final EcgDataEntity ecgDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEcgDataEntity.insert(ecgDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EcgDataEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but the count is dropped here, so callers
      // cannot tell whether the id existed.
      __deletionAdapterOfEcgDataEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EcgDataEntity entity) {
    // Same transaction pattern as delete: the update is committed only if handle returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEcgDataEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound, run in a transaction and released in finally. A null id binds
    // NULL and matches no row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateZone() {
    // All rows are re-dated in one transaction, so a failure part way leaves every date as it was.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateZone.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateZone.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Removes the readings of all users, not only one.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<EcgDataEntity>> getEcgDataOfDay(final String userId, final long startTime,
      final long endTime) {
    // Both bounds are exclusive. With startTime = 1,000 and endTime = 2,000, readings at 1,000 and
    // 2,000 are left out and one at 1,500 is kept. Rows come newest first, and a null userId
    // yields an empty list.
    final String _sql = "select * from EcgDataEntity where userId = ? and time > ? and time < ? order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    // Watches the EcgDataEntity table, so every insert, update or delete above re-runs this query
    // for active observers. The query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EcgDataEntity"}, false, new Callable<List<EcgDataEntity>>() {
      @Override
      public List<EcgDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, so the column order of select * does not
          // matter, and a missing column throws rather than filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfHrLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "hrLevel");
          final int _cursorIndexOfEcgLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ecgLevel");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "rawData");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<EcgDataEntity> _result = new ArrayList<EcgDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgDataEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpTime;
            // The numeric fields are read straight into primitives with no isNull check; only the
            // four text columns go through the null branch.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final float _tmpSampleRate;
            _tmpSampleRate = _cursor.getFloat(_cursorIndexOfSampleRate);
            final float _tmpHr;
            _tmpHr = _cursor.getFloat(_cursorIndexOfHr);
            final int _tmpHrLevel;
            _tmpHrLevel = _cursor.getInt(_cursorIndexOfHrLevel);
            final int _tmpEcgLevel;
            _tmpEcgLevel = _cursor.getInt(_cursorIndexOfEcgLevel);
            final String _tmpRawData;
            if (_cursor.isNull(_cursorIndexOfRawData)) {
              _tmpRawData = null;
            } else {
              _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item = new EcgDataEntity(_tmpId,_tmpUserId,_tmpTime,_tmpSampleRate,_tmpHr,_tmpHrLevel,_tmpEcgLevel,_tmpRawData,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement must outlive every re-run of the LiveData, so it is released only
      // when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<EcgDataEntity>> getLatestEcg(final String userId) {
    // The three readings with the largest time for this user, newest first, or fewer when the user
    // has fewer.
    final String _sql = "select * from EcgDataEntity where userId = ? order by time desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Re-run for active observers after any change to EcgDataEntity.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EcgDataEntity"}, false, new Callable<List<EcgDataEntity>>() {
      @Override
      public List<EcgDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfHrLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "hrLevel");
          final int _cursorIndexOfEcgLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ecgLevel");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "rawData");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<EcgDataEntity> _result = new ArrayList<EcgDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgDataEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final float _tmpSampleRate;
            _tmpSampleRate = _cursor.getFloat(_cursorIndexOfSampleRate);
            final float _tmpHr;
            _tmpHr = _cursor.getFloat(_cursorIndexOfHr);
            final int _tmpHrLevel;
            _tmpHrLevel = _cursor.getInt(_cursorIndexOfHrLevel);
            final int _tmpEcgLevel;
            _tmpEcgLevel = _cursor.getInt(_cursorIndexOfEcgLevel);
            final String _tmpRawData;
            if (_cursor.isNull(_cursorIndexOfRawData)) {
              _tmpRawData = null;
            } else {
              _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item = new EcgDataEntity(_tmpId,_tmpUserId,_tmpTime,_tmpSampleRate,_tmpHr,_tmpHrLevel,_tmpEcgLevel,_tmpRawData,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getDayOfData(final String userId, final long start,
      final long end) {
    // Groups the user's readings by local calendar date and yields one date string per group. The
    // HAVING clause applies the start and end bounds to each group, and results are ordered by
    // time descending. The selected column is aliased as time.
    final String _sql = "select date(time / 1000, 'unixepoch','localtime') AS time from EcgDataEntity where userId = ? group by date(time/1000,'unixepoch','localtime') having(time > ? AND time <?) order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    return __db.getInvalidationTracker().createLiveData(new String[]{"EcgDataEntity"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            final String _tmp;
            // Only one column is selected, so it is read by position 0 instead of by name, and a
            // NULL value becomes a null list entry.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _item = _tmp;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Freed when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getDayOfData(final String userId) {
    // The same grouping with no time window gives every local date on which this user has
    // readings. date() formats each one as YYYY-MM-DD.
    final String _sql = "select date(time / 1000, 'unixepoch','localtime') AS time from EcgDataEntity where userId = ? group by date(time/1000,'unixepoch','localtime') order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Observers get a fresh list of dates after each change to EcgDataEntity.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EcgDataEntity"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _item = _tmp;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, since each re-run reuses it.
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
