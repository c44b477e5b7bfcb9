/*
 * Runs the TileCountDao operations against a RoomDatabase using prepared SQLite statements. The
 * constructor builds two reusable pieces tied to the database: an insertion adapter that writes
 * all nine columns with INSERT OR REPLACE, and a shared DELETE statement. Each write runs in its
 * own transaction, which commits only if the statement completes. The lookup runs a pooled query
 * and maps the first cursor row into a new TileCount. Every method releases its statement or
 * cursor in a finally block, so these resources go back to Room even when SQLite throws.
 */
package com.evvinex.android.db.tilecount;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TileCountDao_Impl implements TileCountDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfTileCount;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TileCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTileCount = new EntityInsertionAdapter<TileCount>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes below, with id at 1, max_zoom at 2 and so on up
        // to etag at 9, so adding a column means changing both places.
        return "INSERT OR REPLACE INTO `TileCount`(`id`,`max_zoom`,`map_current_zoom`,`size`,`count`,`source_count`,`total`,`status`,`etag`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TileCount value) {
        // A null field binds SQL NULL instead of calling bindLong. For id, a NULL lets SQLite
        // assign a new key, while an id that already exists makes REPLACE delete that row and
        // insert this one.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMaxZoom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMaxZoom());
        }
        if (value.getMapCurrentZoom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMapCurrentZoom());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        if (value.getCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCount());
        }
        if (value.getSourceCnt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSourceCnt());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTotal());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEtag());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TileCount";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final TileCount tileCount) {
    // Room's guard against running this blocking call within a suspending transaction; it throws
    // rather than carry on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTileCount.insert(tileCount);
      // This runs only if insert returns normally, so a thrown SQLite error skips it and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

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
      // The shared statement is released after the transaction ends and inside finally, so it is
      // ready for the next deleteAll even after a failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public TileCount getTileCount(int maxZoomLevel, int zoom) {
    final String _sql = "SELECT * FROM TileCount WHERE max_zoom=? AND map_current_zoom=? LIMIT 1";
    // Pooled query object sized for two arguments; binding uses 1-based indexes that follow the
    // order of the ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxZoomLevel);
    _argIndex = 2;
    _statement.bindLong(_argIndex, zoom);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before any values are read; a missing column
      // throws instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
      final int _cursorIndexOfMapCurrentZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "map_current_zoom");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSourceCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "source_count");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final TileCount _result;
      // When no row matches the pair, moveToFirst returns false and the method returns null, so
      // callers must check for null. If several rows match, LIMIT 1 with no ORDER BY returns one
      // of them with no defined choice.
      if(_cursor.moveToFirst()) {
        _result = new TileCount();
        final Integer _tmpId;
        // isNull is checked first because getInt on a NULL column yields 0. For example, a row
        // whose max_zoom is NULL comes back as null, not as zoom 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpMaxZoom;
        if (_cursor.isNull(_cursorIndexOfMaxZoom)) {
          _tmpMaxZoom = null;
        } else {
          _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
        }
        _result.setMaxZoom(_tmpMaxZoom);
        final Integer _tmpMapCurrentZoom;
        if (_cursor.isNull(_cursorIndexOfMapCurrentZoom)) {
          _tmpMapCurrentZoom = null;
        } else {
          _tmpMapCurrentZoom = _cursor.getInt(_cursorIndexOfMapCurrentZoom);
        }
        _result.setMapCurrentZoom(_tmpMapCurrentZoom);
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        _result.setSize(_tmpSize);
        final Long _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        }
        _result.setCount(_tmpCount);
        final Long _tmpSource_count;
        if (_cursor.isNull(_cursorIndexOfSourceCnt)) {
          _tmpSource_count = null;
        } else {
          _tmpSource_count = _cursor.getLong(_cursorIndexOfSourceCnt);
        }
        _result.setSourceCnt(_tmpSource_count);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _result.setTotal(_tmpTotal);
        final String _tmpStatus;
        // No isNull check is needed here, because getString already returns null for a NULL
        // column.
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final Long _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getLong(_cursorIndexOfEtag);
        }
        _result.setEtag(_tmpEtag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path, including a null result and
      // any exception.
      _cursor.close();
      _statement.release();
    }
  }
}
