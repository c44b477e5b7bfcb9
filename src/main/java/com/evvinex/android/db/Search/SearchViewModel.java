/*
 * Holds the paged search list for a screen. searchPlace fetches page 0 on a background thread,
 * stores it with the query in the factory, and then invalidates the current source. The paging
 * library then builds a new source that starts from that response. Later pages load on a pool of
 * eight threads, which shuts down with the view model. setPlace posts a chosen place to
 * placeLiveData.
 */
package com.evvinex.android.db.Search;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.evvinex.android.common.interfaces.SearchInitialCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SearchViewModel extends ViewModel {
    public String tag = SearchViewModel.class.getSimpleName();
    public SearchDataSourceFactory dataSourceFactory;
    public LiveData<PagedList<Place>> pagedList;
    public Executor executor;
    public PagedList.Config config;

    public MutableLiveData<Place> placeLiveData = new MutableLiveData<Place>();

    public SearchViewModel() {
        this.executor = Executors.newFixedThreadPool(8);
        // These sizes are only hints: the data source never reads them, so each page holds
        // whatever the server returns.
        this.config = new PagedList.Config.Builder()//paging configuration
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20)//initial number of items to load
                .setPageSize(50)//number of items loaded per page after the initial load
                .build();

        this.dataSourceFactory = new SearchDataSourceFactory();
        // Built once; every later search reuses this LiveData and swaps its data source by
        // invalidating.
        this.pagedList = (new LivePagedListBuilder(dataSourceFactory, config))
                .setFetchExecutor(executor)
                .build();
    }

    public LiveData<PagedList<Place>> getPlaceLiveData() {
        return this.pagedList;
    }//getLiveData

    public void searchPlace(final String searchText, final String language) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                SearchRepository.getData(searchText, language, 0L, new SearchInitialCallback() {
                    @Override
                    public void onSearchInitialCallback(SearchResponse response) {
                        // Must come before invalidate, because the new source is created from the
                        // factory's fields.
                        dataSourceFactory.setQuery(searchText, language, response);
                        pagedList.getValue().getDataSource().invalidate();//create a new pagedList with the Fetcher to load the data
                    }
                });
            }
        });
    }

    @Override
    protected void onCleared() {
        // The page threads end with the screen's view model.
        ((ExecutorService) executor).shutdown();
    }

    public void setPlace(Place place) {
        // postValue makes this callable from any thread; observers see only the latest of several
        // quick posts.
        this.placeLiveData.postValue(place);
    }

}//viewModel
