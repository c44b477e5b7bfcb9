/*
 * Implements the FjellstiDB database for Room: the open helper's delegate creates, drops and
 * checks the five tables, an invalidation tracker watches them, clearAllTables empties them, and
 * four getters build DAO objects on demand. When the file is opened, Room calls createAllTables
 * and onCreate for a new file. After a version change it runs registered migrations bracketed by
 * onPreMigrate and onPostMigrate and then validateMigration; with the destructive fallback set in
 * FjellstiDB and no matching migration, it calls dropAllTables and then createAllTables instead.
 * onOpen runs on every open and records the live database before user callbacks fire.
 */
package com.evvinex.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evvinex.android.db.Search.SearchUrlDao;
import com.evvinex.android.db.Search.SearchUrlDao_Impl;
import com.evvinex.android.db.etag.ETagDao;
import com.evvinex.android.db.etag.ETagDao_Impl;
import com.evvinex.android.db.offlinemap.OfflineMapDao;
import com.evvinex.android.db.offlinemap.OfflineMapDao_Impl;
import com.evvinex.android.db.tilecount.TileCountDao;
import com.evvinex.android.db.tilecount.TileCountDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class FjellstiDB_Impl extends FjellstiDB {
  /**
   * Each DAO field starts null and is filled once by its getter; volatile lets the unlocked first
   * check see a fully built DAO, so no lock is taken after the first call.
   */
  public volatile OfflineMapDao _cachedOfflineMapDao;

  public volatile TileCountDao _cachedTileCountDao;

  public volatile ETagDao _cachedETagDao;

  public volatile SearchUrlDao _cachedSearchUrlDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 given to the delegate is the schema version and must equal the version in FjellstiDB's
    // @Database annotation. The first hash passed after the delegate must equal the one written
    // into room_master_table below; Room compares the stored value on each open to detect a file
    // whose schema differs from this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column flagged NOT NULL here must also be marked notNull in validateMigration, and
        // the reverse; OfflineMaps' id lacks NOT NULL, so its validation entry passes false with
        // primary key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineMaps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `area_name` TEXT, `style_url` TEXT, `failed_reason` TEXT, `max_zoom` INTEGER NOT NULL, `map_current_zoom` INTEGER NOT NULL, `map_image` TEXT, `area_size` INTEGER NOT NULL, `total_tiles` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `region_id` INTEGER NOT NULL, `progress` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TileCount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `max_zoom` INTEGER, `map_current_zoom` INTEGER, `size` INTEGER, `count` INTEGER, `source_count` INTEGER, `total` INTEGER, `status` TEXT, `etag` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ETag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `source_id` INTEGER NOT NULL, `skip` INTEGER NOT NULL, `top` INTEGER NOT NULL, `e_tag` INTEGER NOT NULL, `url` TEXT, `path` TEXT, `extra_param` TEXT, `response` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `radius` INTEGER NOT NULL, `total` INTEGER NOT NULL, `Expires` INTEGER NOT NULL)");
        // Plain CREATE INDEX, without IF NOT EXISTS, does not collide because this method runs
        // only on a new file or after dropAllTables, and dropping a table also drops its indexes.
        _db.execSQL("CREATE  INDEX `index_ETag_id` ON `ETag` (`id`)");
        // Place and SearchUrl declare their key NOT NULL, unlike the first three tables, which is
        // why their validation entries pass true for the key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ETagId` INTEGER NOT NULL, `Name` TEXT, `County` TEXT, `Municipality` TEXT, `Lat` REAL, `Lng` REAL, `Type` TEXT)");
        _db.execSQL("CREATE  INDEX `index_Place_ETagId` ON `Place` (`ETagId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchUrl` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SearchText` TEXT, `Language` TEXT, `Page` INTEGER NOT NULL, `PlacesAsJson` TEXT, `ETag` INTEGER NOT NULL, `Expires` INTEGER NOT NULL, `MaxAge` INTEGER NOT NULL, `Total` INTEGER NOT NULL)");
        // At most one row per SearchText, Language and Page combination, so an insert repeating a
        // combination fails unless the DAO sets a conflict strategy. SQLite treats NULLs as
        // distinct in unique indexes, so rows with a null SearchText or Language can still repeat.
        _db.execSQL("CREATE UNIQUE INDEX `index_SearchUrl_SearchText_Language_Page` ON `SearchUrl` (`SearchText`, `Language`, `Page`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on one fixed id keeps a single identity row and overwrites the old
        // hash when tables are recreated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4eb390814b49a51d6e6b804585b92f2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here; createAllTables overwrites its row afterwards. No
        // table declares foreign keys, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `OfflineMaps`");
        _db.execSQL("DROP TABLE IF EXISTS `TileCount`");
        _db.execSQL("DROP TABLE IF EXISTS `ETag`");
        _db.execSQL("DROP TABLE IF EXISTS `Place`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchUrl`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The loop is skipped when no callback list was configured; otherwise callbacks run in
        // registration order after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // a callback that queries through this database finds both in place.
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
        // Runs before any registered migration alters the tables; the matching onPostMigrate hook
        // below is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives the name, the declared type, whether it is NOT NULL, and its position
        // in the primary key (0 for none). The expected TableInfo is compared with what
        // TableInfo.read finds in the file, and the first table that differs throws. A migration
        // must therefore reproduce names, types, nullability, key and indexes exactly: adding a
        // column to OfflineMaps without updating this map gives 13 columns against the expected 12
        // and throws here.
        final HashMap<String, TableInfo.Column> _columnsOfflineMaps = new HashMap<String, TableInfo.Column>(12);
        _columnsOfflineMaps.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsOfflineMaps.put("area_name", new TableInfo.Column("area_name", "TEXT", false, 0));
        _columnsOfflineMaps.put("style_url", new TableInfo.Column("style_url", "TEXT", false, 0));
        _columnsOfflineMaps.put("failed_reason", new TableInfo.Column("failed_reason", "TEXT", false, 0));
        _columnsOfflineMaps.put("max_zoom", new TableInfo.Column("max_zoom", "INTEGER", true, 0));
        _columnsOfflineMaps.put("map_current_zoom", new TableInfo.Column("map_current_zoom", "INTEGER", true, 0));
        _columnsOfflineMaps.put("map_image", new TableInfo.Column("map_image", "TEXT", false, 0));
        _columnsOfflineMaps.put("area_size", new TableInfo.Column("area_size", "INTEGER", true, 0));
        _columnsOfflineMaps.put("total_tiles", new TableInfo.Column("total_tiles", "INTEGER", true, 0));
        _columnsOfflineMaps.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0));
        _columnsOfflineMaps.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0));
        _columnsOfflineMaps.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineMaps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineMaps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineMaps = new TableInfo("OfflineMaps", _columnsOfflineMaps, _foreignKeysOfflineMaps, _indicesOfflineMaps);
        // TableInfo.read inspects the table as it exists in the opened file, so a missing table or
        // column shows up under Found in the exception text.
        final TableInfo _existingOfflineMaps = TableInfo.read(_db, "OfflineMaps");
        if (! _infoOfflineMaps.equals(_existingOfflineMaps)) {
          throw new IllegalStateException("Migration didn't properly handle OfflineMaps(com.evvinex.android.db.offlinemap.OfflineMap).\n"
                  + " Expected:\n" + _infoOfflineMaps + "\n"
                  + " Found:\n" + _existingOfflineMaps);
        }
        final HashMap<String, TableInfo.Column> _columnsTileCount = new HashMap<String, TableInfo.Column>(9);
        _columnsTileCount.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTileCount.put("max_zoom", new TableInfo.Column("max_zoom", "INTEGER", false, 0));
        _columnsTileCount.put("map_current_zoom", new TableInfo.Column("map_current_zoom", "INTEGER", false, 0));
        _columnsTileCount.put("size", new TableInfo.Column("size", "INTEGER", false, 0));
        _columnsTileCount.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
        _columnsTileCount.put("source_count", new TableInfo.Column("source_count", "INTEGER", false, 0));
        _columnsTileCount.put("total", new TableInfo.Column("total", "INTEGER", false, 0));
        _columnsTileCount.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTileCount.put("etag", new TableInfo.Column("etag", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTileCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTileCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTileCount = new TableInfo("TileCount", _columnsTileCount, _foreignKeysTileCount, _indicesTileCount);
        final TableInfo _existingTileCount = TableInfo.read(_db, "TileCount");
        if (! _infoTileCount.equals(_existingTileCount)) {
          throw new IllegalStateException("Migration didn't properly handle TileCount(com.evvinex.android.db.tilecount.TileCount).\n"
                  + " Expected:\n" + _infoTileCount + "\n"
                  + " Found:\n" + _existingTileCount);
        }
        final HashMap<String, TableInfo.Column> _columnsETag = new HashMap<String, TableInfo.Column>(14);
        _columnsETag.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsETag.put("source_id", new TableInfo.Column("source_id", "INTEGER", true, 0));
        _columnsETag.put("skip", new TableInfo.Column("skip", "INTEGER", true, 0));
        _columnsETag.put("top", new TableInfo.Column("top", "INTEGER", true, 0));
        _columnsETag.put("e_tag", new TableInfo.Column("e_tag", "INTEGER", true, 0));
        _columnsETag.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsETag.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsETag.put("extra_param", new TableInfo.Column("extra_param", "TEXT", false, 0));
        _columnsETag.put("response", new TableInfo.Column("response", "TEXT", false, 0));
        _columnsETag.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsETag.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        _columnsETag.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0));
        _columnsETag.put("total", new TableInfo.Column("total", "INTEGER", true, 0));
        _columnsETag.put("Expires", new TableInfo.Column("Expires", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysETag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesETag = new HashSet<TableInfo.Index>(1);
        // The index on ETag's id must appear here with the same name, non-unique flag and column
        // as the CREATE INDEX in createAllTables.
        _indicesETag.add(new TableInfo.Index("index_ETag_id", false, Arrays.asList("id")));
        final TableInfo _infoETag = new TableInfo("ETag", _columnsETag, _foreignKeysETag, _indicesETag);
        final TableInfo _existingETag = TableInfo.read(_db, "ETag");
        if (! _infoETag.equals(_existingETag)) {
          throw new IllegalStateException("Migration didn't properly handle ETag(com.evvinex.android.db.etag.ETag).\n"
                  + " Expected:\n" + _infoETag + "\n"
                  + " Found:\n" + _existingETag);
        }
        final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(8);
        _columnsPlace.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsPlace.put("ETagId", new TableInfo.Column("ETagId", "INTEGER", true, 0));
        _columnsPlace.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsPlace.put("County", new TableInfo.Column("County", "TEXT", false, 0));
        _columnsPlace.put("Municipality", new TableInfo.Column("Municipality", "TEXT", false, 0));
        _columnsPlace.put("Lat", new TableInfo.Column("Lat", "REAL", false, 0));
        _columnsPlace.put("Lng", new TableInfo.Column("Lng", "REAL", false, 0));
        _columnsPlace.put("Type", new TableInfo.Column("Type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(1);
        _indicesPlace.add(new TableInfo.Index("index_Place_ETagId", false, Arrays.asList("ETagId")));
        final TableInfo _infoPlace = new TableInfo("Place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
        final TableInfo _existingPlace = TableInfo.read(_db, "Place");
        if (! _infoPlace.equals(_existingPlace)) {
          throw new IllegalStateException("Migration didn't properly handle Place(com.evvinex.android.db.places.Place).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchUrl = new HashMap<String, TableInfo.Column>(9);
        _columnsSearchUrl.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsSearchUrl.put("SearchText", new TableInfo.Column("SearchText", "TEXT", false, 0));
        _columnsSearchUrl.put("Language", new TableInfo.Column("Language", "TEXT", false, 0));
        _columnsSearchUrl.put("Page", new TableInfo.Column("Page", "INTEGER", true, 0));
        _columnsSearchUrl.put("PlacesAsJson", new TableInfo.Column("PlacesAsJson", "TEXT", false, 0));
        _columnsSearchUrl.put("ETag", new TableInfo.Column("ETag", "INTEGER", true, 0));
        _columnsSearchUrl.put("Expires", new TableInfo.Column("Expires", "INTEGER", true, 0));
        _columnsSearchUrl.put("MaxAge", new TableInfo.Column("MaxAge", "INTEGER", true, 0));
        _columnsSearchUrl.put("Total", new TableInfo.Column("Total", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchUrl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchUrl = new HashSet<TableInfo.Index>(1);
        // true marks this index unique, mirroring CREATE UNIQUE INDEX; the column order
        // SearchText, Language, Page must match as well.
        _indicesSearchUrl.add(new TableInfo.Index("index_SearchUrl_SearchText_Language_Page", true, Arrays.asList("SearchText","Language","Page")));
        final TableInfo _infoSearchUrl = new TableInfo("SearchUrl", _columnsSearchUrl, _foreignKeysSearchUrl, _indicesSearchUrl);
        final TableInfo _existingSearchUrl = TableInfo.read(_db, "SearchUrl");
        if (! _infoSearchUrl.equals(_existingSearchUrl)) {
          throw new IllegalStateException("Migration didn't properly handle SearchUrl(com.evvinex.android.db.Search.SearchUrl).\n"
                  + " Expected:\n" + _infoSearchUrl + "\n"
                  + " Found:\n" + _existingSearchUrl);
        }
      }
    }, "d4eb390814b49a51d6e6b804585b92f2", "82be2ac58bd22c7591ec468a18ee14f6");
    // configuration.name is the file name given to the builder, "EvviNex.db" when built
    // through createDB.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses the helper factory carried in the configuration, so the builder decides which SQLite
    // implementation opens the file, while the callback above drives creation, migration and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified by table name, so only these five names can be watched; the empty
    // shadow-table and view maps mean no other names are mapped onto them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineMaps","TileCount","ETag","Place","SearchUrl");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed; createDB does
    // not allow them, so clearing must run on a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction: if any execSQL throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, leaving every table as it was. DELETE does not
      // reset AUTOINCREMENT counters, so a table whose highest id was 40 gives id 41 to its next
      // row.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OfflineMaps`");
      _db.execSQL("DELETE FROM `TileCount`");
      _db.execSQL("DELETE FROM `ETag`");
      _db.execSQL("DELETE FROM `Place`");
      _db.execSQL("DELETE FROM `SearchUrl`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This cleanup sits in finally and so runs even after a rolled-back clear. A full WAL
      // checkpoint copies logged pages into the main file, and the cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had an
      // outer transaction that endTransaction left open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ETagDao eTagDao() {
    // The lock is taken only while the field is still null; the second check inside stops two
    // threads that both saw null from building two DAOs.
    if (_cachedETagDao != null) {
      return _cachedETagDao;
    } else {
      // All four getters lock on this database object, so first-time creation of different DAOs is
      // also serialised.
      synchronized(this) {
        if(_cachedETagDao == null) {
          _cachedETagDao = new ETagDao_Impl(this);
        }
        return _cachedETagDao;
      }
    }
  }

  /**
   * Follows the eTagDao pattern, so once _cachedOfflineMapDao is set, every later caller shares
   * that one DAO object.
   */
  @Override
  public OfflineMapDao offlineMapDao() {
    if (_cachedOfflineMapDao != null) {
      return _cachedOfflineMapDao;
    } else {
      synchronized(this) {
        if(_cachedOfflineMapDao == null) {
          _cachedOfflineMapDao = new OfflineMapDao_Impl(this);
        }
        return _cachedOfflineMapDao;
      }
    }
  }

  /**
   * Follows the eTagDao pattern, so once _cachedSearchUrlDao is set, every later caller shares
   * that one DAO object.
   */
  @Override
  public SearchUrlDao searchUrlDao() {
    if (_cachedSearchUrlDao != null) {
      return _cachedSearchUrlDao;
    } else {
      synchronized(this) {
        if(_cachedSearchUrlDao == null) {
          _cachedSearchUrlDao = new SearchUrlDao_Impl(this);
        }
        return _cachedSearchUrlDao;
      }
    }
  }

  /**
   * Follows the eTagDao pattern, so once _cachedTileCountDao is set, every later caller shares
   * that one DAO object.
   */
  @Override
  public TileCountDao tileCountDao() {
    if (_cachedTileCountDao != null) {
      return _cachedTileCountDao;
    } else {
      synchronized(this) {
        if(_cachedTileCountDao == null) {
          _cachedTileCountDao = new TileCountDao_Impl(this);
        }
        return _cachedTileCountDao;
      }
    }
  }
}
