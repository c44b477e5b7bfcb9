/*
 * Abstraction over tile count storage, which LocalTileCountsDataSource backs with the Room DAO.
 */
package com.evvinex.android.db.tilecount;

public interface TileCountDataSource {

    public void deleteAll();

    public TileCount getTileCount(int selectedMaxZoomLevel, int currentMapZoomLevel);

    public void insertOrUpdate(TileCount tileCount);

}
