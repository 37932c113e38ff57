/*
 * Saves and queries sync records in the user_sync table, each a userId and three long times: sync
 * start, sync end and actual end. The insert adapter and the delete-all statement are built once
 * in the constructor and reused by every write, each write in its own transaction. Lookups either
 * return one record at once, matched on exact start time, or return LiveData that watches
 * user_sync and re-queries after every change to it.
 */
package com.dorrotra.domain.room;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorrotra.domain.entity.database.DataRecordEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataRecordDao_PwDatabase_Impl implements DataRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataRecordEntity> __insertionAdapterOfDataRecordEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataRecordDao_PwDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataRecordEntity = new EntityInsertionAdapter<DataRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with a unique constraint is replaced by the new one rather than
        // raising an error.
        return "INSERT OR REPLACE INTO `user_sync` (`userId`,`syncStartTime`,`syncEndTime`,`actualEndTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataRecordEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        // syncStartTime, syncEndTime and actualEndTime are primitive longs bound as they are; only
        // userId needs the NULL branch, because bindString rejects null.
        stmt.bindLong(2, value.syncStartTime);
        stmt.bindLong(3, value.syncEndTime);
        stmt.bindLong(4, value.actualEndTime);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_sync";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DataRecordEntity entity) {
    // Fails fast when called from a suspending Room transaction. The single row is then written
    // inside its own transaction, committed only when insert returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataRecordEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Deletes the records of all users, not just one; release in finally hands the shared
    // statement back even when the delete throws.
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
  public DataRecordEntity getByUserAndStartTime(final String userId, final long startTime) {
    // Needs an exact match on both userId and syncStartTime; limit 1 keeps one row if several
    // share that pair. Returns null when nothing matches, which includes any call with a null
    // userId.
    final String _sql = "select * from user_sync where userId = ? and syncStartTime = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSyncStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStartTime");
      final int _cursorIndexOfSyncEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEndTime");
      final int _cursorIndexOfActualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualEndTime");
      final DataRecordEntity _result;
      // On an empty result moveToFirst returns false and the method returns null instead of a
      // record.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpSyncStartTime;
        _tmpSyncStartTime = _cursor.getLong(_cursorIndexOfSyncStartTime);
        final long _tmpSyncEndTime;
        _tmpSyncEndTime = _cursor.getLong(_cursorIndexOfSyncEndTime);
        final long _tmpActualEndTime;
        _tmpActualEndTime = _cursor.getLong(_cursorIndexOfActualEndTime);
        _result = new DataRecordEntity(_tmpUserId,_tmpSyncStartTime,_tmpSyncEndTime,_tmpActualEndTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DataRecordEntity>> getLatestRecord(final String userId, final long time) {
    // Strictly earlier start times only, latest first, one row. With starts 100, 200 and 300 and
    // time = 250, the record starting at 200 comes back; with time = 100 the list is empty.
    final String _sql = "select * from user_sync where userId = ? and syncStartTime < ? order by syncStartTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    // The LiveData re-runs the Callable after writes to user_sync while it has observers, so
    // insert and deleteAll here refresh it. false means the query does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_sync"}, false, new Callable<List<DataRecordEntity>>() {
      @Override
      public List<DataRecordEntity> call() throws Exception {
        // The same bound statement serves every re-run, so each run closes its cursor but keeps
        // the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSyncStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStartTime");
          final int _cursorIndexOfSyncEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEndTime");
          final int _cursorIndexOfActualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualEndTime");
          final List<DataRecordEntity> _result = new ArrayList<DataRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataRecordEntity _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpSyncStartTime;
            _tmpSyncStartTime = _cursor.getLong(_cursorIndexOfSyncStartTime);
            final long _tmpSyncEndTime;
            _tmpSyncEndTime = _cursor.getLong(_cursorIndexOfSyncEndTime);
            final long _tmpActualEndTime;
            _tmpActualEndTime = _cursor.getLong(_cursorIndexOfActualEndTime);
            _item = new DataRecordEntity(_tmpUserId,_tmpSyncStartTime,_tmpSyncEndTime,_tmpActualEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the Callable is garbage-collected, because
      // it must stay bound for later re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DataRecordEntity>> getRangeRecords(final String userId,
      final long startTime) {
    // Up to three records that started before startTime, latest first. With starts 100, 200, 300
    // and 400 and startTime = 300, the result is 200 then 100.
    final String _sql = "select * from user_sync where userId = ? and syncStartTime < ? order by syncStartTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    // Re-queried for active observers whenever user_sync changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_sync"}, false, new Callable<List<DataRecordEntity>>() {
      @Override
      public List<DataRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSyncStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStartTime");
          final int _cursorIndexOfSyncEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEndTime");
          final int _cursorIndexOfActualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualEndTime");
          final List<DataRecordEntity> _result = new ArrayList<DataRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataRecordEntity _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpSyncStartTime;
            _tmpSyncStartTime = _cursor.getLong(_cursorIndexOfSyncStartTime);
            final long _tmpSyncEndTime;
            _tmpSyncEndTime = _cursor.getLong(_cursorIndexOfSyncEndTime);
            final long _tmpActualEndTime;
            _tmpActualEndTime = _cursor.getLong(_cursorIndexOfActualEndTime);
            _item = new DataRecordEntity(_tmpUserId,_tmpSyncStartTime,_tmpSyncEndTime,_tmpActualEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Freed only once this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
