package com.evvinex.android.locationservice;

import android.app.Activity;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
    //remember your activity
    public Activity activity;
    // The handler in place before this one, which logs the error and ends the app.
    public Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public DefaultExceptionHandler(Activity a){
        this.activity = a;
        this.activity.getApplication();
    }

    /**
     * Hands the error on to the earlier default handler.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (defaultHandler != null) defaultHandler.uncaughtException(t, e);
    }
}
