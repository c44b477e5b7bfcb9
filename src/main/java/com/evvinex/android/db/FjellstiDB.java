/*
 * Declares the Room database over five entity tables at schema version 5 and gives out one shared
 * instance through createDB, which builds it on first use with double-checked locking. Room's
 * builder returns the FjellstiDB_Impl subclass, which supplies the abstract DAO getters.
 */
package com.evvinex.android.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evvinex.android.db.Search.SearchUrl;
import com.evvinex.android.db.Search.SearchUrlDao;
import com.evvinex.android.db.etag.ETag;
import com.evvinex.android.db.etag.ETagDao;
import com.evvinex.android.db.offlinemap.OfflineMap;
import com.evvinex.android.db.offlinemap.OfflineMapDao;
import com.evvinex.android.db.places.Place;
import com.evvinex.android.db.tilecount.TileCount;
import com.evvinex.android.db.tilecount.TileCountDao;

@Database(entities = {OfflineMap.class, TileCount.class, ETag.class, Place.class, SearchUrl.class}, version=5, exportSchema = false)
public abstract class FjellstiDB extends RoomDatabase {

    // Volatile so a thread that sees it non-null outside the lock also sees a fully built
    // database; being public and non-final, it can also be assigned outside createDB.
    public static volatile FjellstiDB instance;

    public abstract OfflineMapDao offlineMapDao();

    public abstract TileCountDao tileCountDao();

    public abstract ETagDao eTagDao();

    public abstract SearchUrlDao searchUrlDao();

    public static FjellstiDB createDB(final Context context) {
        if (instance == null) {
            synchronized (FjellstiDB.class) {
                if (instance == null) {
                    // The context from the first successful call is the one used; later calls
                    // ignore theirs. With destructive fallback, a version change that has no
                    // migration drops and recreates every table, so stored rows are lost instead
                    // of opening failing.
                    instance = Room
                            .databaseBuilder(context, FjellstiDB.class, "EvviNex.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

}
