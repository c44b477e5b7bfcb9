/*
 * Holds the state of a web page screen (content type, title, load flag and progress). It
 * implements Observable by hand with a PropertyChangeRegistry, so one object is both a lifecycle
 * ViewModel and a data binding source. Only progress is bindable and only setProgress notifies, so
 * bound views pick up the other fields only when they are re-evaluated for some other reason.
 */
package com.evvinex.android.common.view_model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

import com.evvinex.android.BR;

/**
 * View model for webview related data
 */
public class WebPageModel extends ViewModel implements Observable {

    /**
     * Keeps the callbacks that bindings register. The add and remove methods below delegate to it,
     * and notifyChange passes each change on to every one of them.
     */
    public PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    public String title;
    public int typeOfContent;
    public boolean loaded;
    @Bindable
    public int progress;

    public WebPageModel(int typeOfContent, String title, boolean loaded, int progress) {
        this.typeOfContent = typeOfContent;
        this.title = title;
        this.loaded = loaded;
        this.progress = progress;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    public int getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeOfContent() {
        return typeOfContent;
    }


    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    /**
     * Sends no notification, so bound views see the new value only when they next rebind.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // The value is stored before notifying so that callbacks read the new one, and passing
        // BR.progress means only expressions on progress are re-read.
        propertyChangeRegistry.notifyChange(this, BR.progress);
    }

    /**
     * Sends no notification, like setLoaded.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeOfContent(int typeOfContent) {
        this.typeOfContent = typeOfContent;
    }
}
