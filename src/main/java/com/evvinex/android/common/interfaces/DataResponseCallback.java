package com.evvinex.android.common.interfaces;

/**
 * Receives a retrieved result of type T once it is available.
 */
public interface DataResponseCallback<T> {
    public void onData(T retrivedData);
}
