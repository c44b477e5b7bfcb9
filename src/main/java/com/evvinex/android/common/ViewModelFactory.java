/*
 * Generic ViewModel factory that holds one source object and casts it to the data source type the
 * requested model takes.
 */
package com.evvinex.android.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evvinex.android.common.view_model.MapModel;
import com.evvinex.android.common.view_model.TileCountModel;
import com.evvinex.android.db.etag.ETagDataSource;
import com.evvinex.android.db.tilecount.TileCountDataSource;

public class ViewModelFactory<V> implements ViewModelProvider.Factory {

  public final V source;

  public ViewModelFactory(V source) {
    this.source = source;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // Checks run in this order, so a request for ViewModel itself gets a TileCountModel; a source
    // of the wrong type throws ClassCastException.
    if (modelClass.isAssignableFrom(TileCountModel.class)) {
      return (T) new TileCountModel((TileCountDataSource) source);
    }

    if (modelClass.isAssignableFrom(MapModel.class)) {
      return (T) new MapModel((ETagDataSource) source);
    }

    throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
