package com.evvinex.android.common.interfaces;

import androidx.lifecycle.LiveData;

/**
 * Exposes a result and its error message as two observable LiveData streams.
 */
public interface DataResponseLiveData<T> {
    public LiveData<T> getData();

    public LiveData<String> getError();
}
