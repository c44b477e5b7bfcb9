/*
 * Implements ETagDao on top of a RoomDatabase. Writes bind every ETag field into a 14-column
 * INSERT OR REPLACE, deleteAll clears the table through a reusable shared statement, and getETag
 * reads at most one row back into a new ETag. Each method first asserts that it is not inside a
 * suspending transaction. Writes run between beginTransaction and endTransaction, so an exception
 * leaves nothing committed. Bind positions 1 to 14 must follow the column list in the insert SQL,
 * and reads look columns up by name, so renaming a column means changing the entity annotation,
 * both SQL strings and the name lookups together.
 */
package com.evvinex.android.db.etag;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class ETagDao_Impl implements ETagDao {
  /**
   * Database shared by all three methods; it supplies transactions and runs queries.
   */
  public final RoomDatabase __db;

  /**
   * Compiles the insert SQL and binds one ETag per call; insertAndReturnId returns the rowid of
   * the written row.
   */
  public final EntityInsertionAdapter<ETag> __insertionAdapterOfETag;

  /**
   * Shared statement handed out by acquire and returned by release, so deleteAll can reuse one
   * compiled DELETE.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ETagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfETag = new EntityInsertionAdapter<ETag>(__db) {
      @Override
      public String createQuery() {
        // On a primary-key conflict SQLite drops the old row and inserts the new one.
        return "INSERT OR REPLACE INTO `ETag`(`id`,`source_id`,`skip`,`top`,`e_tag`,`url`,`path`,`extra_param`,`response`,`lat`,`lng`,`radius`,`total`,`Expires`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ETag value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getSourceId());
        stmt.bindLong(3, value.getSkip());
        stmt.bindLong(4, value.getTop());
        stmt.bindLong(5, value.getETag());
        // Nullable strings need an explicit bindNull, because bindString rejects null.
        if (value.getURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getURL());
        }
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
        if (value.getExtraParam() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtraParam());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResponse());
        }
        // Primitive fields have no null case, so unset values are stored as 0.
        stmt.bindDouble(10, value.getLat());
        stmt.bindDouble(11, value.getLng());
        stmt.bindLong(12, value.getRadius());
        stmt.bindLong(13, value.getTotal());
        stmt.bindLong(14, value.getExpires());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ETag";
        return _query;
      }
    };
  }

  @Override
  public Long insertOrUpdate(final ETag etag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The write and its returned rowid both happen inside the transaction.
      final Long _result = __insertionAdapterOfETag.insertAndReturnId(etag);
      // Marking success before endTransaction commits the write; if the insert throws, the finally
      // block ends without success and rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back to
    // the shared slot even when the delete throws.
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
  public ETag getETag(String path, int page) {
    final String _sql = "SELECT * FROM ETag WHERE path=? AND skip=? LIMIT 1";
    // Pooled query with two bind slots; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null path binds NULL, and path = NULL is never true in SQL, so getETag(null, page) always
    // returns null.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    _argIndex = 2;
    // page is compared to the skip column; for example, page 2 matches rows whose skip is 2.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are resolved by name, so the order of SELECT * columns does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
      final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "e_tag");
      final int _cursorIndexOfURL = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExtraParam = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_param");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "Expires");
      final ETag _result;
      // LIMIT 1 plus moveToFirst reads at most one row; with no ORDER BY, the query does not fix
      // which row wins if several match.
      if (_cursor.moveToFirst()) {
        _result = new ETag();
        final Integer _tmpId;
        // id is a nullable Integer, so a NULL column must be checked before getInt, which would
        // give 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpSourceId;
        _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
        _result.setSourceId(_tmpSourceId);
        final long _tmpSkip;
        _tmpSkip = _cursor.getLong(_cursorIndexOfSkip);
        _result.setSkip(_tmpSkip);
        final long _tmpTop;
        _tmpTop = _cursor.getLong(_cursorIndexOfTop);
        _result.setTop(_tmpTop);
        final long _tmpETag;
        _tmpETag = _cursor.getLong(_cursorIndexOfETag);
        _result.setETag(_tmpETag);
        final String _tmpURL;
        // getString yields null for a NULL column, so string fields can come back null.
        _tmpURL = _cursor.getString(_cursorIndexOfURL);
        _result.setURL(_tmpURL);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final String _tmpExtraParam;
        _tmpExtraParam = _cursor.getString(_cursorIndexOfExtraParam);
        _result.setExtraParam(_tmpExtraParam);
        final String _tmpResponse;
        _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        _result.setResponse(_tmpResponse);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _result.setLng(_tmpLng);
        final long _tmpRadius;
        _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
        _result.setRadius(_tmpRadius);
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        _result.setTotal(_tmpTotal);
        final long _tmpExpires;
        _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        _result.setExpires(_tmpExpires);
      } else {
        // No matching row gives null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path to free the cursor and return the query to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
