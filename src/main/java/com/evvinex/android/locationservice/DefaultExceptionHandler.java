package com.evvinex.android.locationservice;

import android.app.Activity;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
    //remember your activity
    public Activity activity;

    public DefaultExceptionHandler(Activity a){
        this.activity = a;
        this.activity.getApplication();
    }

    /**
     * Does nothing with the thread or throwable it receives.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
    }
}
