/*
 * Implements TileCountDataSource by passing each call straight to the TileCountDao with no caching
 * or thread switching, so callers get the DAO's results, nulls and exceptions unchanged and must
 * follow its threading rules.
 */
package com.evvinex.android.db.tilecount;

public class LocalTileCountsDataSource implements TileCountDataSource {
    public final TileCountDao dao;

    /**
     *
     * Constructor to create data source
     * @param dao
     */
    public LocalTileCountsDataSource(TileCountDao dao) {
       this.dao = dao;
    }

    @Override
    public void deleteAll() {
        this.dao.deleteAll();
    }

    @Override
    public TileCount getTileCount(int selectedMaxZoomLevel, int currentMapZoomLevel) {
        return this.dao.getTileCount(selectedMaxZoomLevel, currentMapZoomLevel);
    }

    @Override
    public void insertOrUpdate(TileCount tileCount) {
        this.dao.insertOrUpdate(tileCount);
    }
}
