/*
 * Builds a new SearchDataSource on each invalidation from the query last passed to setQuery. Until
 * then the search text is null, so the first load fetches nothing.
 */
package com.evvinex.android.db.Search;

import androidx.paging.DataSource;

public class SearchDataSourceFactory extends DataSource.Factory {
    public String tag = SearchDataSourceFactory.class.getSimpleName();
    public String searchText;
    public SearchDataSource dataSource;
    public String language;

    public SearchResponse response;

    @Override
    public DataSource create() {
        dataSource = new SearchDataSource(searchText, language, response);//create a new data source
        return dataSource;
    }//create

    public void setQuery(String query, String language, SearchResponse response) {
        // Stays set for every later data source as well, so any re-created source starts from this
        // same response.
        this.response = response;
        this.searchText = query;
        this.language = language;
    }
}
