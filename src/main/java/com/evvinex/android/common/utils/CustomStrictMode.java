/*
 * Declares one static entry point, turnOnStrictMode, whose body does nothing.
 */
package com.evvinex.android.common.utils;

public class CustomStrictMode {
    public static void turnOnStrictMode() {
    }

}
