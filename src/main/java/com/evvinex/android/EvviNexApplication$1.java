package com.evvinex.android;

/**
 * Uncaught-exception handler whose callback has an empty body.
 */
public class EvviNexApplication$1 implements Thread.UncaughtExceptionHandler {
    public EvviNexApplication$1() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
    }
}
