/*
 * Room queries over the cached search pages: read one page, page over matching rows, write a row,
 * or clear them all.
 */
package com.evvinex.android.db.Search;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface SearchUrlDao {
    /**
     * Filters by text and page but not by language; page matches the Page column because SQLite
     * column names ignore case.
     */
    @Query("SELECT * FROM SearchUrl WHERE SearchText=:searchText AND page=:page")
    DataSource.Factory<Integer, SearchUrl> getSearchUrlDataSourceFactory(String searchText, int page);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(SearchUrl searchUrl);

    @Query("SELECT * FROM SearchUrl WHERE SearchText=:queryTxt AND Language=:language AND page=:page")
    SearchUrl getSearchUrl(String queryTxt, String language, long page);


    @Query("DELETE FROM SearchUrl")
    void deleteAll();
}
