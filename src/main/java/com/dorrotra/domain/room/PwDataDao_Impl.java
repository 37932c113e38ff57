/*
 * Persists rows of the pwData table and text records of the rawPwData table through one
 * RoomDatabase, and serves them back as LiveData. The constructor builds every insert, delete and
 * update statement once. Each write method runs its statement in its own transaction on the
 * calling thread, after checking that no suspending transaction blocks it. Each read method binds
 * its arguments into a pooled RoomSQLiteQuery and hands a Callable to the invalidation tracker,
 * which re-runs it whenever the watched table changes. The two tables are written and cleared by
 * separate methods, and none of them keeps pwData.rawDataFileId in step with rawPwData.
 */
package com.dorrotra.domain.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.database.PwValueEntity;
import com.dorrotra.domain.entity.database.RawPwEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements PwDataDao. All fields are final and set in the constructor. Each shared statement
 * hands its compiled statement to one caller at a time and makes a fresh one for any concurrent
 * caller.
 */
public final class PwDataDao_Impl implements PwDataDao {
  /**
   * Every adapter, shared statement, transaction and query in this class goes through this
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole PwDataEntity with INSERT OR REPLACE. Both insertPwData overloads and update use
   * it, so all three have the same replace semantics.
   */
  private final EntityInsertionAdapter<PwDataEntity> __insertionAdapterOfPwDataEntity;

  /**
   * Writes a RawPwEntity with INSERT OR REPLACE, so a row that conflicts on a unique key is
   * replaced rather than raising an error.
   */
  private final EntityInsertionAdapter<RawPwEntity> __insertionAdapterOfRawPwEntity;

  /**
   * Deletes one pwData row matched only by its id; no other field of the passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<PwDataEntity> __deletionAdapterOfPwDataEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL on first acquire and then reuses it. Acquire and
   * release must be paired, which every caller below does in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemark;

  /**
   * Holds the statement that rewrites the date column of every row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateZone;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Holds the statement for the user-and-time-range delete, kept apart from the by-id delete
   * because the SQL differs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  /**
   * Holds the statement that empties pwData.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds the statement that empties rawPwData.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRawData;

  /**
   * Creates all adapters and shared statements but compiles nothing yet. The SQL text is only
   * prepared when each one is first used.
   */
  public PwDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPwDataEntity = new EntityInsertionAdapter<PwDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list, the 47 placeholders and the bind indexes below must stay in the same
        // order. Adding a field means changing all three together, or values land in the wrong
        // column. OR REPLACE makes SQLite delete any row that conflicts on a unique key and then
        // insert this one, so a repeated key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `pwData` (`id`,`userId`,`time`,`hr`,`ps`,`pd`,`pm`,`v0`,`co`,`tpr`,`bg`,`ws`,`hrLevel`,`psLevel`,`pdLevel`,`pmLevel`,`v0Level`,`coLevel`,`tprLevel`,`bgLevel`,`wsLevel`,`hrUnit`,`psUnit`,`pdUnit`,`pmUnit`,`v0Unit`,`coUnit`,`tprUnit`,`bgUnit`,`wsUnit`,`hrScore`,`psScore`,`pdScore`,`pmScore`,`v0Score`,`coScore`,`tprScore`,`bgScore`,`wsScore`,`remark`,`bgMarkValue`,`bgMarkImage`,`bgMeasureStatus`,`bgMeasureMethod`,`isAuto`,`rawDataFileId`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PwDataEntity value) {
        // Reference-typed fields map a Java null to SQL NULL. bindString rejects null, so every
        // nullable String column goes through a branch like this one.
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
        // time is a long and is bound as an integer. updateZone divides it by 1000 and reads it as
        // Unix time, so it holds epoch milliseconds.
        stmt.bindLong(3, value.time);
        // The nine value fields are primitive floats, widened to double for binding, so these
        // columns are never NULL from this insert. A float such as 0.1f is stored as its widened
        // double, about 0.10000000149.
        stmt.bindDouble(4, value.hr);
        stmt.bindDouble(5, value.ps);
        stmt.bindDouble(6, value.pd);
        stmt.bindDouble(7, value.pm);
        stmt.bindDouble(8, value.v0);
        stmt.bindDouble(9, value.co);
        stmt.bindDouble(10, value.tpr);
        stmt.bindDouble(11, value.bg);
        stmt.bindDouble(12, value.ws);
        // Level fields are primitive ints bound as integers, with no null case.
        stmt.bindLong(13, value.hrLevel);
        stmt.bindLong(14, value.psLevel);
        stmt.bindLong(15, value.pdLevel);
        stmt.bindLong(16, value.pmLevel);
        stmt.bindLong(17, value.v0Level);
        stmt.bindLong(18, value.coLevel);
        stmt.bindLong(19, value.tprLevel);
        stmt.bindLong(20, value.bgLevel);
        stmt.bindLong(21, value.wsLevel);
        // Unit strings are optional, and each one is stored as NULL when unset.
        if (value.hrUnit == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.hrUnit);
        }
        if (value.psUnit == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.psUnit);
        }
        if (value.pdUnit == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.pdUnit);
        }
        if (value.pmUnit == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.pmUnit);
        }
        if (value.v0Unit == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.v0Unit);
        }
        if (value.coUnit == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.coUnit);
        }
        if (value.tprUnit == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.tprUnit);
        }
        if (value.bgUnit == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.bgUnit);
        }
        if (value.wsUnit == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.wsUnit);
        }
        // Score fields are primitive ints. getAvgDataOfDay later averages eight of these nine
        // columns.
        stmt.bindLong(31, value.hrScore);
        stmt.bindLong(32, value.psScore);
        stmt.bindLong(33, value.pdScore);
        stmt.bindLong(34, value.pmScore);
        stmt.bindLong(35, value.v0Score);
        stmt.bindLong(36, value.coScore);
        stmt.bindLong(37, value.tprScore);
        stmt.bindLong(38, value.bgScore);
        stmt.bindLong(39, value.wsScore);
        if (value.remark == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.remark);
        }
        // bgMarkValue is a boxed Float, so unlike bg it can be absent. When present it is unboxed
        // and widened to double.
        if (value.bgMarkValue == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindDouble(41, value.bgMarkValue.floatValue());
        }
        if (value.bgMarkImage == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.bgMarkImage);
        }
        // bgMeasureStatus and bgMeasureMethod are boxed Integers. Each is stored as NULL when
        // absent and unboxed to a long otherwise.
        if (value.bgMeasureStatus == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.bgMeasureStatus);
        }
        if (value.bgMeasureMethod == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.bgMeasureMethod);
        }
        // SQLite has no boolean type, so isAuto is stored as 1 or 0. The readers turn any non-zero
        // integer back into true.
        final int _tmp = value.isAuto ? 1 : 0;
        stmt.bindLong(45, _tmp);
        if (value.rawDataFileId == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.rawDataFileId);
        }
        if (value.date == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.date);
        }
      }
    };
    // Adapter for the payload table, which holds only the key rawDataFileId and the rawData text.
    this.__insertionAdapterOfRawPwEntity = new EntityInsertionAdapter<RawPwEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rawPwData` (`rawDataFileId`,`rawData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RawPwEntity value) {
        if (value.rawDataFileId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.rawDataFileId);
        }
        if (value.rawData == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.rawData);
        }
      }
    };
    // Deletion adapter keyed on id alone. Its bind reads nothing but value.id.
    this.__deletionAdapterOfPwDataEntity = new EntityDeletionOrUpdateAdapter<PwDataEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL. Because NULL = NULL is not true in SQL, such a delete matches no
        // row.
        return "DELETE FROM `pwData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PwDataEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // The five SET placeholders come before the WHERE placeholder, and that fixes the bind order
    // used in updateRemark.
    this.__preparedStmtOfUpdateRemark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pwData SET remark = ? ,bgMarkValue = ?, bgMarkImage =?, bgMeasureStatus =?, bgMeasureMethod =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateZone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Recomputes date for every row of every user from time. Integer division turns
        // milliseconds into seconds, so 1500 becomes 1 and the fraction is dropped. 'unixepoch'
        // reads the result as Unix time, and 'localtime' shifts it to the device's current zone,
        // giving a YYYY-MM-DD string. The grouping and distinct-day queries key on date, so after
        // a zone change rows only regroup once this statement has run.
        final String _query = "UPDATE pwData SET date = DATE(time/1000, 'unixepoch', 'localtime')";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id without needing a full entity. The same NULL rule applies as in the
        // deletion adapter.
        final String _query = "DELETE FROM pwData WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The range is half-open. With start 0 and end 86400000, a row at 86399999 is removed and
        // one at 86400000 is kept.
        final String _query = "DELETE FROM pwData WHERE userId = ? AND time >= ? AND time < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears pwData for every user; rawPwData is untouched.
        final String _query = "DELETE FROM pwData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRawData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears rawPwData only, so pwData rows keep rawDataFileId values that may no longer
        // resolve.
        final String _query = "DELETE FROM rawPwData";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row in its own transaction. If the caller already holds a transaction,
   * this one nests inside it and is only committed with the outer one.
   */
  @Override
  public void insertPwData(final PwDataEntity pwDataEntity) {
    // Room throws IllegalStateException here when a suspending transaction is active and this
    // blocking call is not on its thread, where waiting could otherwise hang.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert acquires the adapter's statement, binds the entity through bind above, runs the
      // insert and releases the statement. The new row id is discarded.
      __insertionAdapterOfPwDataEntity.insert(pwDataEntity);
      // If insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insertPwData and writes one payload row.
   */
  @Override
  public void insertRawPwData(final RawPwEntity rawPwEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRawPwEntity.insert(rawPwEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Goes through the insertion adapter, so an update is an INSERT OR REPLACE. A missing row is
   * created, and an existing row with the same key is replaced with every column taken from the
   * entity, not just the changed ones.
   */
  @Override
  public void update(final PwDataEntity pwDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPwDataEntity.insert(pwDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the entity's id, inside its own transaction.
   */
  @Override
  public void delete(final PwDataEntity pwDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs executeUpdateDelete. The removed-row count it returns is
      // dropped, so deleting an absent id passes silently.
      __deletionAdapterOfPwDataEntity.handle(pwDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes the remark and the four bg mark fields of one row by id, without touching its
   * measurements. Because the parameters are primitive, bgMarkValue, bgMeasureStatus and
   * bgMeasureMethod cannot be set to NULL here, unlike in a full insert.
   */
  @Override
  public void updateRemark(final String pwDataId, final String remark, final float bgMarkValue,
      final String bgMarkImage, final int bgMeasureStatus, final int bgMeasureMethod) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts, so the release in the finally block is the
    // only point that frees this statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemark.acquire();
    int _argIndex = 1;
    if (remark == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remark);
    }
    _argIndex = 2;
    // The float is widened to double; 12.5f binds as exactly 12.5.
    _stmt.bindDouble(_argIndex, bgMarkValue);
    _argIndex = 3;
    if (bgMarkImage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bgMarkImage);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, bgMeasureStatus);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, bgMeasureMethod);
    _argIndex = 6;
    // pwDataId is the first parameter but fills the last placeholder, because WHERE id = ? follows
    // the SET list.
    if (pwDataId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pwDataId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so an unknown or null id updates nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, in the finally block, so the statement goes back to
      // its shared slot even when the update throws. Without a release, later callers would
      // compile a fresh statement every time.
      __preparedStmtOfUpdateRemark.release(_stmt);
    }
  }

  /**
   * Takes no arguments and rewrites date on every row in one transaction, so the whole table
   * changes at once or not at all.
   */
  @Override
  public void updateZone() {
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

  /**
   * Removes one row by id string, using the same transaction and release pattern as updateRemark.
   */
  @Override
  public void delete(final String pwDataId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (pwDataId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pwDataId);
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

  /**
   * Deletes one user's rows in the half-open window from startTime up to but not including
   * endTime. If endTime is at or below startTime nothing matches, and a null userId matches
   * nothing because userId = NULL is never true.
   */
  @Override
  public void delete(final String userId, final long startTime, final long endTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  /**
   * Empties pwData in one transaction. Read LiveData watching pwData then re-run and emit empty
   * results.
   */
  @Override
  public void deleteAll() {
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

  /**
   * Empties rawPwData in one transaction, and getRawData observers then emit null.
   */
  @Override
  public void deleteAllRawData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRawData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRawData.release(_stmt);
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every row is kept or, if any insert
   * throws, none is. An empty list opens and commits an empty transaction.
   */
  @Override
  public void insertPwData(final List<PwDataEntity> pwList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and rebinds one compiled statement per element. A later
      // element with the same key as an earlier one replaces it.
      __insertionAdapterOfPwDataEntity.insert(pwList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns per-day averages of one user's rows with time from startTime up to but not including
   * endTime. It yields one PwValueEntity per date value and refreshes whenever pwData changes.
   */
  @Override
  public LiveData<List<PwValueEntity>> getAvgDataOfDay(final String userId, final long startTime,
      final long endTime) {
    // GROUP BY date gives one result row per date value, and all rows with a NULL date form one
    // more group. AVG of the integer score columns yields a real, so scores 80 and 85 average to
    // 82.5. The select list leaves out bg and bgScore.
    final String _sql = "SELECT AVG(hr) as hr,AVG(ps) as ps,AVG(pd) as pd,AVG(pm) as pm ,AVG(v0) as v0,AVG(co) as co,AVG(tpr) as tpr,AVG(ws) as ws,AVG(hrScore) as hrScore,AVG(psScore) as psScore,AVG(pdScore) as pdScore,AVG(pmScore) as pmScore,AVG(v0Score) as v0Score,AVG(coScore) as coScore,AVG(tprScore) as tprScore,AVG(wsScore) as wsScore,date FROM pwData WHERE userId = ? AND time >= ? AND time < ? GROUP BY date";
    // Takes a pooled query object sized for three arguments. finalize below releases it, not the
    // first run, because the LiveData re-runs the same bound query on every change.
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
    // Passing false means each refresh runs the query directly, outside a transaction. Only pwData
    // is listed, so writes to rawPwData do not trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pwData"}, false, new Callable<List<PwValueEntity>>() {
      @Override
      public List<PwValueEntity> call() throws Exception {
        // Runs on Room's query executor whenever the LiveData is active and pwData has changed. No
        // cancellation signal is passed, and false for maybeCopy keeps the cursor as returned.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list. A range with no rows yields an empty list, not null.
          final List<PwValueEntity> _result = new ArrayList<PwValueEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PwValueEntity _item;
            final float _tmpHr;
            // Columns are read by position, not by name, so indexes 0 to 16 must follow the select
            // list order exactly.
            _tmpHr = _cursor.getFloat(0);
            final float _tmpPs;
            _tmpPs = _cursor.getFloat(1);
            final float _tmpPd;
            _tmpPd = _cursor.getFloat(2);
            final float _tmpPm;
            _tmpPm = _cursor.getFloat(3);
            final float _tmpV0;
            _tmpV0 = _cursor.getFloat(4);
            final float _tmpCo;
            _tmpCo = _cursor.getFloat(5);
            final float _tmpTpr;
            _tmpTpr = _cursor.getFloat(6);
            final float _tmpWs;
            _tmpWs = _cursor.getFloat(7);
            final int _tmpHrScore;
            // getInt on an averaged real drops the fraction, so an average of 82.5 comes back as
            // 82.
            _tmpHrScore = _cursor.getInt(8);
            final int _tmpPsScore;
            _tmpPsScore = _cursor.getInt(9);
            final int _tmpPdScore;
            _tmpPdScore = _cursor.getInt(10);
            final int _tmpPmScore;
            _tmpPmScore = _cursor.getInt(11);
            final int _tmpV0Score;
            _tmpV0Score = _cursor.getInt(12);
            final int _tmpCoScore;
            _tmpCoScore = _cursor.getInt(13);
            final int _tmpTprScore;
            _tmpTprScore = _cursor.getInt(14);
            final int _tmpWsScore;
            _tmpWsScore = _cursor.getInt(15);
            final String _tmpDate;
            // date may be NULL, so the group key is read as a nullable String.
            if (_cursor.isNull(16)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(16);
            }
            // Arguments are passed by position and must follow the PwValueEntity constructor's
            // parameter order.
            _item = new PwValueEntity(_tmpHr,_tmpPs,_tmpPd,_tmpPm,_tmpV0,_tmpCo,_tmpTpr,_tmpWs,_tmpHrScore,_tmpPsScore,_tmpPdScore,_tmpPmScore,_tmpV0Score,_tmpCoScore,_tmpTprScore,_tmpWsScore,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable is garbage-collected. The LiveData holds the
      // Callable, so the query stays bound for as long as it may be re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the distinct date strings of one user's rows with time from startTime up to but not
   * including endTime. There is no ORDER BY, so the list order is whatever SQLite returns.
   */
  @Override
  public LiveData<List<String>> getDayOfData(final String userId, final long startTime,
      final long endTime) {
    final String _sql = "SELECT DISTINCT date FROM pwData WHERE userId = ? AND time >= ? AND time < ?";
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"pwData"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL date comes back as one null element in the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Works like the ranged overload but covers all of the user's rows, with one placeholder instead
   * of three.
   */
  @Override
  public LiveData<List<String>> getDayOfData(final String userId) {
    // RoomSQLiteQuery.acquire below is sized to the single placeholder; a count that disagrees
    // with the SQL would bind the wrong slots.
    final String _sql = "SELECT DISTINCT date FROM pwData WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"pwData"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one user's full rows with time from startTime up to but not including endTime, newest
   * first, re-queried on every pwData change.
   */
  @Override
  public LiveData<List<PwDataEntity>> getPwDataOfDay(final String userId, final long startTime,
      final long endTime) {
    // ORDER BY time DESC turns times 100, 300 and 200 into the order 300, 200, 100.
    final String _sql = "SELECT * FROM pwData WHERE userId = ? AND time >= ? AND time < ? ORDER BY time DESC";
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"pwData"}, false, new Callable<List<PwDataEntity>>() {
      @Override
      public List<PwDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so SELECT * works whatever the
          // table's column order. A renamed or missing column throws IllegalArgumentException
          // here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfPd = CursorUtil.getColumnIndexOrThrow(_cursor, "pd");
          final int _cursorIndexOfPm = CursorUtil.getColumnIndexOrThrow(_cursor, "pm");
          final int _cursorIndexOfV0 = CursorUtil.getColumnIndexOrThrow(_cursor, "v0");
          final int _cursorIndexOfCo = CursorUtil.getColumnIndexOrThrow(_cursor, "co");
          final int _cursorIndexOfTpr = CursorUtil.getColumnIndexOrThrow(_cursor, "tpr");
          final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
          final int _cursorIndexOfWs = CursorUtil.getColumnIndexOrThrow(_cursor, "ws");
          final int _cursorIndexOfHrLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "hrLevel");
          final int _cursorIndexOfPsLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "psLevel");
          final int _cursorIndexOfPdLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "pdLevel");
          final int _cursorIndexOfPmLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "pmLevel");
          final int _cursorIndexOfV0Level = CursorUtil.getColumnIndexOrThrow(_cursor, "v0Level");
          final int _cursorIndexOfCoLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "coLevel");
          final int _cursorIndexOfTprLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "tprLevel");
          final int _cursorIndexOfBgLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "bgLevel");
          final int _cursorIndexOfWsLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wsLevel");
          final int _cursorIndexOfHrUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "hrUnit");
          final int _cursorIndexOfPsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "psUnit");
          final int _cursorIndexOfPdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "pdUnit");
          final int _cursorIndexOfPmUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "pmUnit");
          final int _cursorIndexOfV0Unit = CursorUtil.getColumnIndexOrThrow(_cursor, "v0Unit");
          final int _cursorIndexOfCoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "coUnit");
          final int _cursorIndexOfTprUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tprUnit");
          final int _cursorIndexOfBgUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "bgUnit");
          final int _cursorIndexOfWsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "wsUnit");
          final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hrScore");
          final int _cursorIndexOfPsScore = CursorUtil.getColumnIndexOrThrow(_cursor, "psScore");
          final int _cursorIndexOfPdScore = CursorUtil.getColumnIndexOrThrow(_cursor, "pdScore");
          final int _cursorIndexOfPmScore = CursorUtil.getColumnIndexOrThrow(_cursor, "pmScore");
          final int _cursorIndexOfV0Score = CursorUtil.getColumnIndexOrThrow(_cursor, "v0Score");
          final int _cursorIndexOfCoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "coScore");
          final int _cursorIndexOfTprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "tprScore");
          final int _cursorIndexOfBgScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bgScore");
          final int _cursorIndexOfWsScore = CursorUtil.getColumnIndexOrThrow(_cursor, "wsScore");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfBgMarkValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMarkValue");
          final int _cursorIndexOfBgMarkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMarkImage");
          final int _cursorIndexOfBgMeasureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMeasureStatus");
          final int _cursorIndexOfBgMeasureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMeasureMethod");
          final int _cursorIndexOfIsAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuto");
          final int _cursorIndexOfRawDataFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "rawDataFileId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // The list is presized from the row count before any row is mapped.
          final List<PwDataEntity> _result = new ArrayList<PwDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PwDataEntity _item;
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
            // Primitive columns are read directly, so a NULL stored there would read as 0 rather
            // than fail.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final float _tmpHr;
            _tmpHr = _cursor.getFloat(_cursorIndexOfHr);
            final float _tmpPs;
            _tmpPs = _cursor.getFloat(_cursorIndexOfPs);
            final float _tmpPd;
            _tmpPd = _cursor.getFloat(_cursorIndexOfPd);
            final float _tmpPm;
            _tmpPm = _cursor.getFloat(_cursorIndexOfPm);
            final float _tmpV0;
            _tmpV0 = _cursor.getFloat(_cursorIndexOfV0);
            final float _tmpCo;
            _tmpCo = _cursor.getFloat(_cursorIndexOfCo);
            final float _tmpTpr;
            _tmpTpr = _cursor.getFloat(_cursorIndexOfTpr);
            final float _tmpBg;
            _tmpBg = _cursor.getFloat(_cursorIndexOfBg);
            final float _tmpWs;
            _tmpWs = _cursor.getFloat(_cursorIndexOfWs);
            final int _tmpHrLevel;
            _tmpHrLevel = _cursor.getInt(_cursorIndexOfHrLevel);
            final int _tmpPsLevel;
            _tmpPsLevel = _cursor.getInt(_cursorIndexOfPsLevel);
            final int _tmpPdLevel;
            _tmpPdLevel = _cursor.getInt(_cursorIndexOfPdLevel);
            final int _tmpPmLevel;
            _tmpPmLevel = _cursor.getInt(_cursorIndexOfPmLevel);
            final int _tmpV0Level;
            _tmpV0Level = _cursor.getInt(_cursorIndexOfV0Level);
            final int _tmpCoLevel;
            _tmpCoLevel = _cursor.getInt(_cursorIndexOfCoLevel);
            final int _tmpTprLevel;
            _tmpTprLevel = _cursor.getInt(_cursorIndexOfTprLevel);
            final int _tmpBgLevel;
            _tmpBgLevel = _cursor.getInt(_cursorIndexOfBgLevel);
            final int _tmpWsLevel;
            _tmpWsLevel = _cursor.getInt(_cursorIndexOfWsLevel);
            final String _tmpHrUnit;
            if (_cursor.isNull(_cursorIndexOfHrUnit)) {
              _tmpHrUnit = null;
            } else {
              _tmpHrUnit = _cursor.getString(_cursorIndexOfHrUnit);
            }
            final String _tmpPsUnit;
            if (_cursor.isNull(_cursorIndexOfPsUnit)) {
              _tmpPsUnit = null;
            } else {
              _tmpPsUnit = _cursor.getString(_cursorIndexOfPsUnit);
            }
            final String _tmpPdUnit;
            if (_cursor.isNull(_cursorIndexOfPdUnit)) {
              _tmpPdUnit = null;
            } else {
              _tmpPdUnit = _cursor.getString(_cursorIndexOfPdUnit);
            }
            final String _tmpPmUnit;
            if (_cursor.isNull(_cursorIndexOfPmUnit)) {
              _tmpPmUnit = null;
            } else {
              _tmpPmUnit = _cursor.getString(_cursorIndexOfPmUnit);
            }
            final String _tmpV0Unit;
            if (_cursor.isNull(_cursorIndexOfV0Unit)) {
              _tmpV0Unit = null;
            } else {
              _tmpV0Unit = _cursor.getString(_cursorIndexOfV0Unit);
            }
            final String _tmpCoUnit;
            if (_cursor.isNull(_cursorIndexOfCoUnit)) {
              _tmpCoUnit = null;
            } else {
              _tmpCoUnit = _cursor.getString(_cursorIndexOfCoUnit);
            }
            final String _tmpTprUnit;
            if (_cursor.isNull(_cursorIndexOfTprUnit)) {
              _tmpTprUnit = null;
            } else {
              _tmpTprUnit = _cursor.getString(_cursorIndexOfTprUnit);
            }
            final String _tmpBgUnit;
            if (_cursor.isNull(_cursorIndexOfBgUnit)) {
              _tmpBgUnit = null;
            } else {
              _tmpBgUnit = _cursor.getString(_cursorIndexOfBgUnit);
            }
            final String _tmpWsUnit;
            if (_cursor.isNull(_cursorIndexOfWsUnit)) {
              _tmpWsUnit = null;
            } else {
              _tmpWsUnit = _cursor.getString(_cursorIndexOfWsUnit);
            }
            final int _tmpHrScore;
            _tmpHrScore = _cursor.getInt(_cursorIndexOfHrScore);
            final int _tmpPsScore;
            _tmpPsScore = _cursor.getInt(_cursorIndexOfPsScore);
            final int _tmpPdScore;
            _tmpPdScore = _cursor.getInt(_cursorIndexOfPdScore);
            final int _tmpPmScore;
            _tmpPmScore = _cursor.getInt(_cursorIndexOfPmScore);
            final int _tmpV0Score;
            _tmpV0Score = _cursor.getInt(_cursorIndexOfV0Score);
            final int _tmpCoScore;
            _tmpCoScore = _cursor.getInt(_cursorIndexOfCoScore);
            final int _tmpTprScore;
            _tmpTprScore = _cursor.getInt(_cursorIndexOfTprScore);
            final int _tmpBgScore;
            _tmpBgScore = _cursor.getInt(_cursorIndexOfBgScore);
            final int _tmpWsScore;
            _tmpWsScore = _cursor.getInt(_cursorIndexOfWsScore);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            // A boxed Float keeps NULL distinct from 0, matching how insert stores an absent
            // bgMarkValue.
            final Float _tmpBgMarkValue;
            if (_cursor.isNull(_cursorIndexOfBgMarkValue)) {
              _tmpBgMarkValue = null;
            } else {
              _tmpBgMarkValue = _cursor.getFloat(_cursorIndexOfBgMarkValue);
            }
            final String _tmpBgMarkImage;
            if (_cursor.isNull(_cursorIndexOfBgMarkImage)) {
              _tmpBgMarkImage = null;
            } else {
              _tmpBgMarkImage = _cursor.getString(_cursorIndexOfBgMarkImage);
            }
            // Integer likewise keeps an absent status null across the round trip.
            final Integer _tmpBgMeasureStatus;
            if (_cursor.isNull(_cursorIndexOfBgMeasureStatus)) {
              _tmpBgMeasureStatus = null;
            } else {
              _tmpBgMeasureStatus = _cursor.getInt(_cursorIndexOfBgMeasureStatus);
            }
            final Integer _tmpBgMeasureMethod;
            if (_cursor.isNull(_cursorIndexOfBgMeasureMethod)) {
              _tmpBgMeasureMethod = null;
            } else {
              _tmpBgMeasureMethod = _cursor.getInt(_cursorIndexOfBgMeasureMethod);
            }
            // Any non-zero stored value reads as true, so the 1 and 0 written by insert come back
            // as true and false.
            final boolean _tmpIsAuto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAuto);
            _tmpIsAuto = _tmp != 0;
            final String _tmpRawDataFileId;
            if (_cursor.isNull(_cursorIndexOfRawDataFileId)) {
              _tmpRawDataFileId = null;
            } else {
              _tmpRawDataFileId = _cursor.getString(_cursorIndexOfRawDataFileId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            // The 47 values are passed in the order of the PwDataEntity constructor's parameters,
            // which must match them one for one.
            _item = new PwDataEntity(_tmpId,_tmpUserId,_tmpTime,_tmpHr,_tmpPs,_tmpPd,_tmpPm,_tmpV0,_tmpCo,_tmpTpr,_tmpBg,_tmpWs,_tmpHrLevel,_tmpPsLevel,_tmpPdLevel,_tmpPmLevel,_tmpV0Level,_tmpCoLevel,_tmpTprLevel,_tmpBgLevel,_tmpWsLevel,_tmpHrUnit,_tmpPsUnit,_tmpPdUnit,_tmpPmUnit,_tmpV0Unit,_tmpCoUnit,_tmpTprUnit,_tmpBgUnit,_tmpWsUnit,_tmpHrScore,_tmpPsScore,_tmpPdScore,_tmpPmScore,_tmpV0Score,_tmpCoScore,_tmpTprScore,_tmpBgScore,_tmpWsScore,_tmpRemark,_tmpBgMarkValue,_tmpBgMarkImage,_tmpBgMeasureStatus,_tmpBgMeasureMethod,_tmpIsAuto,_tmpRawDataFileId,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row of the user's most recent date, newest first. The inner query takes the date
   * of the row with the largest time, and the outer query fetches all of that user's rows on that
   * date.
   */
  @Override
  public LiveData<List<PwDataEntity>> getLatestDataOfDay(final String userId) {
    // Rows at time 100 on date A and at 200 and 300 on date B select date B, so the result is the
    // rows at 300 and 200. With no rows for the user the subquery is empty and so is the list. If
    // the newest row's date is NULL, date IN (NULL) matches nothing and the list is also empty.
    final String _sql = "SELECT * FROM pwData WHERE userId = ? AND date in (SELECT date FROM pwData WHERE userId = ? ORDER BY time DESC LIMIT 1) ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same userId fills both placeholders, the first for the outer query and the second for
    // the subquery.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Watches pwData only. Any write there re-runs both the subquery and the outer query, so a
    // newer measurement on a new date switches the whole result to that date.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pwData"}, false, new Callable<List<PwDataEntity>>() {
      @Override
      public List<PwDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and row mapping match getPwDataOfDay, so a schema change must be applied
          // to both.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfPd = CursorUtil.getColumnIndexOrThrow(_cursor, "pd");
          final int _cursorIndexOfPm = CursorUtil.getColumnIndexOrThrow(_cursor, "pm");
          final int _cursorIndexOfV0 = CursorUtil.getColumnIndexOrThrow(_cursor, "v0");
          final int _cursorIndexOfCo = CursorUtil.getColumnIndexOrThrow(_cursor, "co");
          final int _cursorIndexOfTpr = CursorUtil.getColumnIndexOrThrow(_cursor, "tpr");
          final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
          final int _cursorIndexOfWs = CursorUtil.getColumnIndexOrThrow(_cursor, "ws");
          final int _cursorIndexOfHrLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "hrLevel");
          final int _cursorIndexOfPsLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "psLevel");
          final int _cursorIndexOfPdLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "pdLevel");
          final int _cursorIndexOfPmLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "pmLevel");
          final int _cursorIndexOfV0Level = CursorUtil.getColumnIndexOrThrow(_cursor, "v0Level");
          final int _cursorIndexOfCoLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "coLevel");
          final int _cursorIndexOfTprLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "tprLevel");
          final int _cursorIndexOfBgLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "bgLevel");
          final int _cursorIndexOfWsLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wsLevel");
          final int _cursorIndexOfHrUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "hrUnit");
          final int _cursorIndexOfPsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "psUnit");
          final int _cursorIndexOfPdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "pdUnit");
          final int _cursorIndexOfPmUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "pmUnit");
          final int _cursorIndexOfV0Unit = CursorUtil.getColumnIndexOrThrow(_cursor, "v0Unit");
          final int _cursorIndexOfCoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "coUnit");
          final int _cursorIndexOfTprUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tprUnit");
          final int _cursorIndexOfBgUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "bgUnit");
          final int _cursorIndexOfWsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "wsUnit");
          final int _cursorIndexOfHrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hrScore");
          final int _cursorIndexOfPsScore = CursorUtil.getColumnIndexOrThrow(_cursor, "psScore");
          final int _cursorIndexOfPdScore = CursorUtil.getColumnIndexOrThrow(_cursor, "pdScore");
          final int _cursorIndexOfPmScore = CursorUtil.getColumnIndexOrThrow(_cursor, "pmScore");
          final int _cursorIndexOfV0Score = CursorUtil.getColumnIndexOrThrow(_cursor, "v0Score");
          final int _cursorIndexOfCoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "coScore");
          final int _cursorIndexOfTprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "tprScore");
          final int _cursorIndexOfBgScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bgScore");
          final int _cursorIndexOfWsScore = CursorUtil.getColumnIndexOrThrow(_cursor, "wsScore");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfBgMarkValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMarkValue");
          final int _cursorIndexOfBgMarkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMarkImage");
          final int _cursorIndexOfBgMeasureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMeasureStatus");
          final int _cursorIndexOfBgMeasureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMeasureMethod");
          final int _cursorIndexOfIsAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuto");
          final int _cursorIndexOfRawDataFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "rawDataFileId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<PwDataEntity> _result = new ArrayList<PwDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PwDataEntity _item;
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
            final float _tmpHr;
            _tmpHr = _cursor.getFloat(_cursorIndexOfHr);
            final float _tmpPs;
            _tmpPs = _cursor.getFloat(_cursorIndexOfPs);
            final float _tmpPd;
            _tmpPd = _cursor.getFloat(_cursorIndexOfPd);
            final float _tmpPm;
            _tmpPm = _cursor.getFloat(_cursorIndexOfPm);
            final float _tmpV0;
            _tmpV0 = _cursor.getFloat(_cursorIndexOfV0);
            final float _tmpCo;
            _tmpCo = _cursor.getFloat(_cursorIndexOfCo);
            final float _tmpTpr;
            _tmpTpr = _cursor.getFloat(_cursorIndexOfTpr);
            final float _tmpBg;
            _tmpBg = _cursor.getFloat(_cursorIndexOfBg);
            final float _tmpWs;
            _tmpWs = _cursor.getFloat(_cursorIndexOfWs);
            final int _tmpHrLevel;
            _tmpHrLevel = _cursor.getInt(_cursorIndexOfHrLevel);
            final int _tmpPsLevel;
            _tmpPsLevel = _cursor.getInt(_cursorIndexOfPsLevel);
            final int _tmpPdLevel;
            _tmpPdLevel = _cursor.getInt(_cursorIndexOfPdLevel);
            final int _tmpPmLevel;
            _tmpPmLevel = _cursor.getInt(_cursorIndexOfPmLevel);
            final int _tmpV0Level;
            _tmpV0Level = _cursor.getInt(_cursorIndexOfV0Level);
            final int _tmpCoLevel;
            _tmpCoLevel = _cursor.getInt(_cursorIndexOfCoLevel);
            final int _tmpTprLevel;
            _tmpTprLevel = _cursor.getInt(_cursorIndexOfTprLevel);
            final int _tmpBgLevel;
            _tmpBgLevel = _cursor.getInt(_cursorIndexOfBgLevel);
            final int _tmpWsLevel;
            _tmpWsLevel = _cursor.getInt(_cursorIndexOfWsLevel);
            final String _tmpHrUnit;
            if (_cursor.isNull(_cursorIndexOfHrUnit)) {
              _tmpHrUnit = null;
            } else {
              _tmpHrUnit = _cursor.getString(_cursorIndexOfHrUnit);
            }
            final String _tmpPsUnit;
            if (_cursor.isNull(_cursorIndexOfPsUnit)) {
              _tmpPsUnit = null;
            } else {
              _tmpPsUnit = _cursor.getString(_cursorIndexOfPsUnit);
            }
            final String _tmpPdUnit;
            if (_cursor.isNull(_cursorIndexOfPdUnit)) {
              _tmpPdUnit = null;
            } else {
              _tmpPdUnit = _cursor.getString(_cursorIndexOfPdUnit);
            }
            final String _tmpPmUnit;
            if (_cursor.isNull(_cursorIndexOfPmUnit)) {
              _tmpPmUnit = null;
            } else {
              _tmpPmUnit = _cursor.getString(_cursorIndexOfPmUnit);
            }
            final String _tmpV0Unit;
            if (_cursor.isNull(_cursorIndexOfV0Unit)) {
              _tmpV0Unit = null;
            } else {
              _tmpV0Unit = _cursor.getString(_cursorIndexOfV0Unit);
            }
            final String _tmpCoUnit;
            if (_cursor.isNull(_cursorIndexOfCoUnit)) {
              _tmpCoUnit = null;
            } else {
              _tmpCoUnit = _cursor.getString(_cursorIndexOfCoUnit);
            }
            final String _tmpTprUnit;
            if (_cursor.isNull(_cursorIndexOfTprUnit)) {
              _tmpTprUnit = null;
            } else {
              _tmpTprUnit = _cursor.getString(_cursorIndexOfTprUnit);
            }
            final String _tmpBgUnit;
            if (_cursor.isNull(_cursorIndexOfBgUnit)) {
              _tmpBgUnit = null;
            } else {
              _tmpBgUnit = _cursor.getString(_cursorIndexOfBgUnit);
            }
            final String _tmpWsUnit;
            if (_cursor.isNull(_cursorIndexOfWsUnit)) {
              _tmpWsUnit = null;
            } else {
              _tmpWsUnit = _cursor.getString(_cursorIndexOfWsUnit);
            }
            final int _tmpHrScore;
            _tmpHrScore = _cursor.getInt(_cursorIndexOfHrScore);
            final int _tmpPsScore;
            _tmpPsScore = _cursor.getInt(_cursorIndexOfPsScore);
            final int _tmpPdScore;
            _tmpPdScore = _cursor.getInt(_cursorIndexOfPdScore);
            final int _tmpPmScore;
            _tmpPmScore = _cursor.getInt(_cursorIndexOfPmScore);
            final int _tmpV0Score;
            _tmpV0Score = _cursor.getInt(_cursorIndexOfV0Score);
            final int _tmpCoScore;
            _tmpCoScore = _cursor.getInt(_cursorIndexOfCoScore);
            final int _tmpTprScore;
            _tmpTprScore = _cursor.getInt(_cursorIndexOfTprScore);
            final int _tmpBgScore;
            _tmpBgScore = _cursor.getInt(_cursorIndexOfBgScore);
            final int _tmpWsScore;
            _tmpWsScore = _cursor.getInt(_cursorIndexOfWsScore);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final Float _tmpBgMarkValue;
            if (_cursor.isNull(_cursorIndexOfBgMarkValue)) {
              _tmpBgMarkValue = null;
            } else {
              _tmpBgMarkValue = _cursor.getFloat(_cursorIndexOfBgMarkValue);
            }
            final String _tmpBgMarkImage;
            if (_cursor.isNull(_cursorIndexOfBgMarkImage)) {
              _tmpBgMarkImage = null;
            } else {
              _tmpBgMarkImage = _cursor.getString(_cursorIndexOfBgMarkImage);
            }
            final Integer _tmpBgMeasureStatus;
            if (_cursor.isNull(_cursorIndexOfBgMeasureStatus)) {
              _tmpBgMeasureStatus = null;
            } else {
              _tmpBgMeasureStatus = _cursor.getInt(_cursorIndexOfBgMeasureStatus);
            }
            final Integer _tmpBgMeasureMethod;
            if (_cursor.isNull(_cursorIndexOfBgMeasureMethod)) {
              _tmpBgMeasureMethod = null;
            } else {
              _tmpBgMeasureMethod = _cursor.getInt(_cursorIndexOfBgMeasureMethod);
            }
            final boolean _tmpIsAuto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAuto);
            _tmpIsAuto = _tmp != 0;
            final String _tmpRawDataFileId;
            if (_cursor.isNull(_cursorIndexOfRawDataFileId)) {
              _tmpRawDataFileId = null;
            } else {
              _tmpRawDataFileId = _cursor.getString(_cursorIndexOfRawDataFileId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item = new PwDataEntity(_tmpId,_tmpUserId,_tmpTime,_tmpHr,_tmpPs,_tmpPd,_tmpPm,_tmpV0,_tmpCo,_tmpTpr,_tmpBg,_tmpWs,_tmpHrLevel,_tmpPsLevel,_tmpPdLevel,_tmpPmLevel,_tmpV0Level,_tmpCoLevel,_tmpTprLevel,_tmpBgLevel,_tmpWsLevel,_tmpHrUnit,_tmpPsUnit,_tmpPdUnit,_tmpPmUnit,_tmpV0Unit,_tmpCoUnit,_tmpTprUnit,_tmpBgUnit,_tmpWsUnit,_tmpHrScore,_tmpPsScore,_tmpPdScore,_tmpPmScore,_tmpV0Score,_tmpCoScore,_tmpTprScore,_tmpBgScore,_tmpWsScore,_tmpRemark,_tmpBgMarkValue,_tmpBgMarkImage,_tmpBgMeasureStatus,_tmpBgMeasureMethod,_tmpIsAuto,_tmpRawDataFileId,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one payload by rawDataFileId and emits it, or null when no row matches. It re-queries
   * whenever rawPwData changes.
   */
  @Override
  public LiveData<RawPwEntity> getRawData(final String rawDataFileId) {
    final String _sql = "SELECT * FROM rawPwData WHERE rawDataFileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rawDataFileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawDataFileId);
    }
    // Only rawPwData is watched, so this LiveData ignores writes to pwData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rawPwData"}, false, new Callable<RawPwEntity>() {
      @Override
      public RawPwEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRawDataFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "rawDataFileId");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "rawData");
          final RawPwEntity _result;
          // Only the first row is mapped; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpRawDataFileId;
            if (_cursor.isNull(_cursorIndexOfRawDataFileId)) {
              _tmpRawDataFileId = null;
            } else {
              _tmpRawDataFileId = _cursor.getString(_cursorIndexOfRawDataFileId);
            }
            final String _tmpRawData;
            if (_cursor.isNull(_cursorIndexOfRawData)) {
              _tmpRawData = null;
            } else {
              _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
            }
            _result = new RawPwEntity(_tmpRawDataFileId,_tmpRawData);
          } else {
            // With no match the LiveData emits null, so observers must handle an absent payload.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Tells Room that this DAO needs no type converters, since every column maps to a primitive, a
   * boxed number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
