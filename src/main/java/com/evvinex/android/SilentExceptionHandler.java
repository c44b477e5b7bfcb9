/*
 * Uncaught-exception handler with an empty callback, so exceptions passed to it are discarded.
 */
package com.evvinex.android;

public class SilentExceptionHandler implements Thread.UncaughtExceptionHandler {
    public SilentExceptionHandler() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
    }
}
