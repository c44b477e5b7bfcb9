/*
 * Stores and reads OfflineMap records in the OfflineMaps table through Room. Whole-object writes
 * go through an insertion adapter and an update adapter that bind all twelve columns in one fixed
 * order. The narrower writes each reuse one precompiled SharedSQLiteStatement in the same
 * sequence: acquire, bind, begin a transaction, execute, mark success, end the transaction,
 * release. Reads bind into a pooled RoomSQLiteQuery, run it through DBUtil, copy each cursor row
 * column by column into a new OfflineMap, and close the cursor before returning. Two reads instead
 * return observable sources that re-run their query whenever Room reports a committed change to
 * OfflineMaps.
 */
package com.evvinex.android.db.offlinemap;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements OfflineMapDao over one RoomDatabase. Every method that touches the database on the
 * caller's thread first calls assertNotSuspendingTransaction; the LiveData and Flowable reads skip
 * that check because their queries run later, on Room's own executor.
 */
@SuppressWarnings("unchecked")
public final class OfflineMapDao_Impl implements OfflineMapDao {
  /**
   * Database handle shared by every adapter and statement below. Each transaction opened on it in
   * this class is paired with endTransaction in a finally block, so a failing write never leaves a
   * transaction open.
   */
  public final RoomDatabase __db;

  /**
   * Binds an OfflineMap into the twelve-column INSERT OR REPLACE; used only by insertOrUpdate.
   */
  public final EntityInsertionAdapter insertionAdapter;

  /**
   * Binds an OfflineMap into the full-row UPDATE keyed by id; used only by update.
   */
  public final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Sets download_status and progress on every row with a given region_id; used by
   * updateStatusProgressOfflineMap.
   */
  public final SharedSQLiteStatement updateStatusProgressStatement;

  /**
   * Sets only download_status by region_id; used by updateStatusOfflineMap.
   */
  public final SharedSQLiteStatement updateStatusStatement;

  /**
   * Clears the whole table with no filter; used by deleteAll.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Deletes by region_id rather than by id; used by delete.
   */
  public final SharedSQLiteStatement deleteByRegionStatement;

  /**
   * Replaces map_image on the row whose id matches, unlike the region-keyed statements; used by
   * saveMapImage.
   */
  public final SharedSQLiteStatement updateMapImageStatement;

  /**
   * Deletes every row with a given download_status; used by deleteAllWithStatus.
   */
  public final SharedSQLiteStatement deleteByStatusStatement;

  /**
   * Sets progress and area_size by region_id without touching download_status; used by
   * updateProgressAndSize.
   */
  public final SharedSQLiteStatement updateProgressSizeStatement;

  /**
   * Sets progress, area_size and download_status together by region_id; used by
   * updateProgressSizeStatus.
   */
  public final SharedSQLiteStatement updateProgressSizeStatusStatement;

  /**
   * Builds every adapter and statement once against the same database. No SQL is compiled here: a
   * SharedSQLiteStatement asks createQuery for its text only when a statement is first acquired,
   * so a typo in a query surfaces on the first call that uses it, not at construction.
   */
  public OfflineMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<OfflineMap>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing key or unique value deletes the
        // old row and inserts this one, which lets insertOrUpdate serve both new and existing
        // maps. The column list order here must match the indexes 1 to 12 used in bind below.
        return "INSERT OR REPLACE INTO `OfflineMaps`(`id`,`area_name`,`style_url`,`failed_reason`,`max_zoom`,`map_current_zoom`,`map_image`,`area_size`,`total_tiles`,`download_status`,`region_id`,`progress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineMap value) {
        // A null Integer id is bound as SQL NULL instead of being unboxed, which would throw
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAreaName());
        }
        if (value.getStyleUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStyleUrl());
        }
        if (value.getFailedReason() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFailedReason());
        }
        stmt.bindLong(5, value.getMaxZoom());
        stmt.bindLong(6, value.getMapCurrentZoom());
        if (value.getMapImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMapImage());
        }
        stmt.bindLong(8, value.getAreaSize());
        stmt.bindLong(9, value.getTotalTiles());
        stmt.bindLong(10, value.getDownloadStatus());
        stmt.bindLong(11, value.getRegionId());
        stmt.bindLong(12, value.getProgress());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<OfflineMap>(__db) {
      @Override
      public String createQuery() {
        // Writes all twelve columns, id included, on the row whose id equals parameter 13. OR
        // REPLACE resolves a clash with another row's unique value by deleting that other row
        // rather than aborting.
        return "UPDATE OR REPLACE `OfflineMaps` SET `id` = ?,`area_name` = ?,`style_url` = ?,`failed_reason` = ?,`max_zoom` = ?,`map_current_zoom` = ?,`map_image` = ?,`area_size` = ?,`total_tiles` = ?,`download_status` = ?,`region_id` = ?,`progress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineMap value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAreaName());
        }
        if (value.getStyleUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStyleUrl());
        }
        if (value.getFailedReason() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFailedReason());
        }
        stmt.bindLong(5, value.getMaxZoom());
        stmt.bindLong(6, value.getMapCurrentZoom());
        if (value.getMapImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMapImage());
        }
        stmt.bindLong(8, value.getAreaSize());
        stmt.bindLong(9, value.getTotalTiles());
        stmt.bindLong(10, value.getDownloadStatus());
        stmt.bindLong(11, value.getRegionId());
        stmt.bindLong(12, value.getProgress());
        // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so
        // the update changes no row instead of failing.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    this.updateStatusProgressStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are status, progress, regionId in that order, which the binding in
        // updateStatusProgressOfflineMap follows. region_id is matched with no limit, so every row
        // sharing it gets the same values.
        final String _query = "UPDATE OfflineMaps SET download_status=?, progress=? WHERE region_id=?";
        return _query;
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OfflineMaps SET download_status=? WHERE region_id=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed.
        final String _query = "DELETE FROM OfflineMaps";
        return _query;
      }
    };
    this.deleteByRegionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineMaps WHERE region_id=?";
        return _query;
      }
    };
    this.updateMapImageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by id, not region_id, so callers of saveMapImage must pass the row's id.
        final String _query = "UPDATE OfflineMaps SET map_image=? WHERE id=?";
        return _query;
      }
    };
    this.deleteByStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineMaps WHERE download_status=?";
        return _query;
      }
    };
    this.updateProgressSizeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is progress, area_size, region_id, which differs from the argument
        // order of updateProgressAndSize.
        final String _query = "UPDATE OfflineMaps SET progress=?,area_size=? WHERE region_id=?";
        return _query;
      }
    };
    this.updateProgressSizeStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OfflineMaps SET progress=?,area_size=?,download_status=? WHERE region_id=?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrUpdate(OfflineMap offlineMap) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(offlineMap);
      // Marking success is what makes endTransaction commit. If the insert throws, this line is
      // skipped, endTransaction rolls back, and the exception reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(OfflineMap offlineMap) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(offlineMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatusProgressOfflineMap(int status, int progress, long regionId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the single cached statement when it is free, or a freshly compiled one when
    // another thread holds it. Either way it must be released, or later calls would keep compiling
    // new statements.
    final SupportSQLiteStatement _stmt = updateStatusProgressStatement.acquire();
    int _argIndex = 1;
    // _argIndex walks the placeholders in SQL order: 1 status, 2 progress, 3 regionId.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, regionId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs even when the update throws, so the cached statement is always returned.
      updateStatusProgressStatement.release(_stmt);
    }
  }

  @Override
  public void updateStatusOfflineMap(int status, long regionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, regionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateStatusStatement.release(_stmt);
    }
  }

  @Override
  public void delete(long regionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByRegionStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, regionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteByRegionStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllWithStatus(int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteByStatusStatement.release(_stmt);
    }
  }

  @Override
  public void saveMapImage(long id, String mapImage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateMapImageStatement.acquire();
    int _argIndex = 1;
    if (mapImage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mapImage);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateMapImageStatement.release(_stmt);
    }
  }

  @Override
  public void updateProgressAndSize(long regionId, int progress, long size) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateProgressSizeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, size);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, regionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateProgressSizeStatement.release(_stmt);
    }
  }

  @Override
  public void updateProgressSizeStatus(long regionId, int progress, long size, int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateProgressSizeStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, size);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, regionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateProgressSizeStatusStatement.release(_stmt);
    }
  }

  @Override
  public List<OfflineMap> getAllOfflineAreas(String style) {
    final String _sql = "SELECT * FROM OfflineMaps where style_url=?";
    // Takes a pooled query sized for one argument; it is released in the finally block so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (style == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, style);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the result into an in-memory cursor, so rows are
    // read straight from this cursor before it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks any of these columns, so a schema mismatch
      // fails here rather than as a wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
      final int _cursorIndexOfStyleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "style_url");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_reason");
      final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
      final int _cursorIndexOfMapCurrentZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "map_current_zoom");
      final int _cursorIndexOfMapImage = CursorUtil.getColumnIndexOrThrow(_cursor, "map_image");
      final int _cursorIndexOfAreaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "area_size");
      final int _cursorIndexOfTotalTiles = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tiles");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // Sized to the row count, so the list does not grow while it fills.
      final List<OfflineMap> _result = new ArrayList<OfflineMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineMap _item;
        _item = new OfflineMap();
        final Integer _tmpId;
        // id is read into an Integer so a NULL column stays null instead of becoming 0. The string
        // columns need no check because getString already returns null for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpAreaName;
        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        _item.setAreaName(_tmpAreaName);
        final String _tmpStyleUrl;
        _tmpStyleUrl = _cursor.getString(_cursorIndexOfStyleUrl);
        _item.setStyleUrl(_tmpStyleUrl);
        final String _tmpFailedReason;
        _tmpFailedReason = _cursor.getString(_cursorIndexOfFailedReason);
        _item.setFailedReason(_tmpFailedReason);
        final int _tmpMaxZoom;
        _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
        _item.setMaxZoom(_tmpMaxZoom);
        final int _tmpMapCurrentZoom;
        _tmpMapCurrentZoom = _cursor.getInt(_cursorIndexOfMapCurrentZoom);
        _item.setMapCurrentZoom(_tmpMapCurrentZoom);
        final String _tmpMapImage;
        _tmpMapImage = _cursor.getString(_cursorIndexOfMapImage);
        _item.setMapImage(_tmpMapImage);
        final long _tmpAreaSize;
        _tmpAreaSize = _cursor.getLong(_cursorIndexOfAreaSize);
        _item.setAreaSize(_tmpAreaSize);
        final long _tmpTotalTiles;
        _tmpTotalTiles = _cursor.getLong(_cursorIndexOfTotalTiles);
        _item.setTotalTiles(_tmpTotalTiles);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final long _tmpRegionId;
        _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
        _item.setRegionId(_tmpRegionId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run even when mapping throws, so neither the cursor nor the pooled query is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<OfflineMap>> getAllOfflineAreasWithLiveData() {
    final String _sql = "SELECT * FROM OfflineMaps ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array decides which writes trigger a refresh; false means each run is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OfflineMaps"}, false, new Callable<List<OfflineMap>>() {
      @Override
      public List<OfflineMap> call() throws Exception {
        // Runs on Room's query executor, not the caller's thread. The cursor-to-object mapping
        // below matches the synchronous reads column for column.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
          final int _cursorIndexOfStyleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "style_url");
          final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_reason");
          final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
          final int _cursorIndexOfMapCurrentZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "map_current_zoom");
          final int _cursorIndexOfMapImage = CursorUtil.getColumnIndexOrThrow(_cursor, "map_image");
          final int _cursorIndexOfAreaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "area_size");
          final int _cursorIndexOfTotalTiles = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tiles");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final List<OfflineMap> _result = new ArrayList<OfflineMap>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineMap _item;
            _item = new OfflineMap();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpAreaName;
            _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            _item.setAreaName(_tmpAreaName);
            final String _tmpStyleUrl;
            _tmpStyleUrl = _cursor.getString(_cursorIndexOfStyleUrl);
            _item.setStyleUrl(_tmpStyleUrl);
            final String _tmpFailedReason;
            _tmpFailedReason = _cursor.getString(_cursorIndexOfFailedReason);
            _item.setFailedReason(_tmpFailedReason);
            final int _tmpMaxZoom;
            _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
            _item.setMaxZoom(_tmpMaxZoom);
            final int _tmpMapCurrentZoom;
            _tmpMapCurrentZoom = _cursor.getInt(_cursorIndexOfMapCurrentZoom);
            _item.setMapCurrentZoom(_tmpMapCurrentZoom);
            final String _tmpMapImage;
            _tmpMapImage = _cursor.getString(_cursorIndexOfMapImage);
            _item.setMapImage(_tmpMapImage);
            final long _tmpAreaSize;
            _tmpAreaSize = _cursor.getLong(_cursorIndexOfAreaSize);
            _item.setAreaSize(_tmpAreaSize);
            final long _tmpTotalTiles;
            _tmpTotalTiles = _cursor.getLong(_cursorIndexOfTotalTiles);
            _item.setTotalTiles(_tmpTotalTiles);
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            _item.setDownloadStatus(_tmpDownloadStatus);
            final long _tmpRegionId;
            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
            _item.setRegionId(_tmpRegionId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; releasing _statement at this point would return it to
          // the pool while later refreshes still need it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getOfflineAreaImage(long regionId) {
    final String _sql = "SELECT map_image from OfflineMaps WHERE region_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, regionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public List<OfflineMap> getOfflineMapWithFailedImages() {
    final String _sql = "SELECT * FROM OfflineMaps WHERE map_image IS NULL ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
      final int _cursorIndexOfStyleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "style_url");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_reason");
      final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
      final int _cursorIndexOfMapCurrentZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "map_current_zoom");
      final int _cursorIndexOfMapImage = CursorUtil.getColumnIndexOrThrow(_cursor, "map_image");
      final int _cursorIndexOfAreaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "area_size");
      final int _cursorIndexOfTotalTiles = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tiles");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // Mapping is column for column the same as in getAllOfflineAreas; an empty result gives an
      // empty list.
      final List<OfflineMap> _result = new ArrayList<OfflineMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineMap _item;
        _item = new OfflineMap();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpAreaName;
        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        _item.setAreaName(_tmpAreaName);
        final String _tmpStyleUrl;
        _tmpStyleUrl = _cursor.getString(_cursorIndexOfStyleUrl);
        _item.setStyleUrl(_tmpStyleUrl);
        final String _tmpFailedReason;
        _tmpFailedReason = _cursor.getString(_cursorIndexOfFailedReason);
        _item.setFailedReason(_tmpFailedReason);
        final int _tmpMaxZoom;
        _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
        _item.setMaxZoom(_tmpMaxZoom);
        final int _tmpMapCurrentZoom;
        _tmpMapCurrentZoom = _cursor.getInt(_cursorIndexOfMapCurrentZoom);
        _item.setMapCurrentZoom(_tmpMapCurrentZoom);
        final String _tmpMapImage;
        _tmpMapImage = _cursor.getString(_cursorIndexOfMapImage);
        _item.setMapImage(_tmpMapImage);
        final long _tmpAreaSize;
        _tmpAreaSize = _cursor.getLong(_cursorIndexOfAreaSize);
        _item.setAreaSize(_tmpAreaSize);
        final long _tmpTotalTiles;
        _tmpTotalTiles = _cursor.getLong(_cursorIndexOfTotalTiles);
        _item.setTotalTiles(_tmpTotalTiles);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final long _tmpRegionId;
        _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
        _item.setRegionId(_tmpRegionId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getDonwloadedMapCount(String styleUrl) {
    final String _sql = "SELECT COUNT(*) from OfflineMaps WHERE style_url=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (styleUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, styleUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineMap getOfflineMap(long id) {
    final String _sql = "SELECT * FROM OfflineMaps WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
      final int _cursorIndexOfStyleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "style_url");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_reason");
      final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
      final int _cursorIndexOfMapCurrentZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "map_current_zoom");
      final int _cursorIndexOfMapImage = CursorUtil.getColumnIndexOrThrow(_cursor, "map_image");
      final int _cursorIndexOfAreaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "area_size");
      final int _cursorIndexOfTotalTiles = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tiles");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final OfflineMap _result;
      // moveToFirst is false for an empty result, which is the case that returns null.
      if(_cursor.moveToFirst()) {
        _result = new OfflineMap();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpAreaName;
        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        _result.setAreaName(_tmpAreaName);
        final String _tmpStyleUrl;
        _tmpStyleUrl = _cursor.getString(_cursorIndexOfStyleUrl);
        _result.setStyleUrl(_tmpStyleUrl);
        final String _tmpFailedReason;
        _tmpFailedReason = _cursor.getString(_cursorIndexOfFailedReason);
        _result.setFailedReason(_tmpFailedReason);
        final int _tmpMaxZoom;
        _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
        _result.setMaxZoom(_tmpMaxZoom);
        final int _tmpMapCurrentZoom;
        _tmpMapCurrentZoom = _cursor.getInt(_cursorIndexOfMapCurrentZoom);
        _result.setMapCurrentZoom(_tmpMapCurrentZoom);
        final String _tmpMapImage;
        _tmpMapImage = _cursor.getString(_cursorIndexOfMapImage);
        _result.setMapImage(_tmpMapImage);
        final long _tmpAreaSize;
        _tmpAreaSize = _cursor.getLong(_cursorIndexOfAreaSize);
        _result.setAreaSize(_tmpAreaSize);
        final long _tmpTotalTiles;
        _tmpTotalTiles = _cursor.getLong(_cursorIndexOfTotalTiles);
        _result.setTotalTiles(_tmpTotalTiles);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.setDownloadStatus(_tmpDownloadStatus);
        final long _tmpRegionId;
        _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
        _result.setRegionId(_tmpRegionId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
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
  public Flowable<OfflineMap> getOfflineMapForProcess(long id) {
    final String _sql = "SELECT * FROM OfflineMaps WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // false means each run is not wrapped in a transaction; the table array decides which writes
    // wake the stream.
    return RxRoom.createFlowable(__db, false, new String[]{"OfflineMaps"}, new Callable<OfflineMap>() {
      @Override
      public OfflineMap call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
          final int _cursorIndexOfStyleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "style_url");
          final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_reason");
          final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
          final int _cursorIndexOfMapCurrentZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "map_current_zoom");
          final int _cursorIndexOfMapImage = CursorUtil.getColumnIndexOrThrow(_cursor, "map_image");
          final int _cursorIndexOfAreaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "area_size");
          final int _cursorIndexOfTotalTiles = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tiles");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final OfflineMap _result;
          if(_cursor.moveToFirst()) {
            _result = new OfflineMap();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpAreaName;
            _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            _result.setAreaName(_tmpAreaName);
            final String _tmpStyleUrl;
            _tmpStyleUrl = _cursor.getString(_cursorIndexOfStyleUrl);
            _result.setStyleUrl(_tmpStyleUrl);
            final String _tmpFailedReason;
            _tmpFailedReason = _cursor.getString(_cursorIndexOfFailedReason);
            _result.setFailedReason(_tmpFailedReason);
            final int _tmpMaxZoom;
            _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
            _result.setMaxZoom(_tmpMaxZoom);
            final int _tmpMapCurrentZoom;
            _tmpMapCurrentZoom = _cursor.getInt(_cursorIndexOfMapCurrentZoom);
            _result.setMapCurrentZoom(_tmpMapCurrentZoom);
            final String _tmpMapImage;
            _tmpMapImage = _cursor.getString(_cursorIndexOfMapImage);
            _result.setMapImage(_tmpMapImage);
            final long _tmpAreaSize;
            _tmpAreaSize = _cursor.getLong(_cursorIndexOfAreaSize);
            _result.setAreaSize(_tmpAreaSize);
            final long _tmpTotalTiles;
            _tmpTotalTiles = _cursor.getLong(_cursorIndexOfTotalTiles);
            _result.setTotalTiles(_tmpTotalTiles);
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            _result.setDownloadStatus(_tmpDownloadStatus);
            final long _tmpRegionId;
            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
            _result.setRegionId(_tmpRegionId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _result.setProgress(_tmpProgress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // _statement is not released here because every re-run of call reuses it with the same
          // bound id.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public OfflineMap getOfflineMapFromRegionId(long regionId) {
    final String _sql = "SELECT * FROM OfflineMaps WHERE region_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, regionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
      final int _cursorIndexOfStyleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "style_url");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_reason");
      final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
      final int _cursorIndexOfMapCurrentZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "map_current_zoom");
      final int _cursorIndexOfMapImage = CursorUtil.getColumnIndexOrThrow(_cursor, "map_image");
      final int _cursorIndexOfAreaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "area_size");
      final int _cursorIndexOfTotalTiles = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tiles");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final OfflineMap _result;
      if(_cursor.moveToFirst()) {
        _result = new OfflineMap();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpAreaName;
        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        _result.setAreaName(_tmpAreaName);
        final String _tmpStyleUrl;
        _tmpStyleUrl = _cursor.getString(_cursorIndexOfStyleUrl);
        _result.setStyleUrl(_tmpStyleUrl);
        final String _tmpFailedReason;
        _tmpFailedReason = _cursor.getString(_cursorIndexOfFailedReason);
        _result.setFailedReason(_tmpFailedReason);
        final int _tmpMaxZoom;
        _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
        _result.setMaxZoom(_tmpMaxZoom);
        final int _tmpMapCurrentZoom;
        _tmpMapCurrentZoom = _cursor.getInt(_cursorIndexOfMapCurrentZoom);
        _result.setMapCurrentZoom(_tmpMapCurrentZoom);
        final String _tmpMapImage;
        _tmpMapImage = _cursor.getString(_cursorIndexOfMapImage);
        _result.setMapImage(_tmpMapImage);
        final long _tmpAreaSize;
        _tmpAreaSize = _cursor.getLong(_cursorIndexOfAreaSize);
        _result.setAreaSize(_tmpAreaSize);
        final long _tmpTotalTiles;
        _tmpTotalTiles = _cursor.getLong(_cursorIndexOfTotalTiles);
        _result.setTotalTiles(_tmpTotalTiles);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.setDownloadStatus(_tmpDownloadStatus);
        final long _tmpRegionId;
        _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
        _result.setRegionId(_tmpRegionId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
