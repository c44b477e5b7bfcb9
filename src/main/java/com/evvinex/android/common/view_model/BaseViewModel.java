/*
 * Collects RxJava subscriptions in one shared container and disposes them all when the view model
 * is cleared.
 */
package com.evvinex.android.common.view_model;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        // clear() disposes the held subscriptions but leaves the container open for later adds,
        // unlike dispose().
        disposables.clear();
    }
}
