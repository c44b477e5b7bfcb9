package com.evvinex.android.common;

import android.content.Context;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.db.tilecount.LocalTileCountsDataSource;

public class AppInjection {
    /**
     Enables injection of ViewModelFactory.
     @param context Context from which we need the access
     @return an instance of ViewModelFactory
     @see ViewModelFactory
     */
    public static ViewModelFactory provideTileCountsViewModelFactory(Context context) {
        // Wraps the tileCountDao of the application database. getDB() is null until the
        // application's onCreate has run.
        LocalTileCountsDataSource dataSource =
                new LocalTileCountsDataSource(EvviNexApplication.getDB().tileCountDao());
        return new ViewModelFactory<>(dataSource);
    }
}
