/*
 * Declares log-level constants and logging methods that take a class name, a function name and a
 * message. Every method body is empty, so calls have no effect and logLevel is not read.
 */
package com.evvinex.android.common.helper;

import org.jetbrains.annotations.NotNull;

public final class Log2 {
    /**
     * Levels 2 to 7 match the android.util.Log priorities, and each PERF_ level is the same level
     * plus 10; for example, PERF_WARN (15) pairs with WARN (5).
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;
    public static final int PERF_VERBOSE = 12;
    public static final int PERF_DEBUG = 13;
    public static final int PERF_INFO = 14;
    public static final int PERF_WARN = 15;
    public static final int PERF_ERROR = 16;
    public static final int PERF_ASSERT = 17;
    public static final String startMsg = "Start";
    public static final String endMsg = "End";
    public static final boolean isDebugMode = false;

    public static void setDebugPrefix() { }

    public static void v(@NotNull String className, @NotNull String funcName, @NotNull String message, int logLevel) { }

    public static void d(@NotNull String className, @NotNull String funcName, @NotNull String message, int logLevel) { }

    public static void i(@NotNull String className, @NotNull String funcName, @NotNull String message, int logLevel) { }

    public static void w(@NotNull String className, @NotNull String funcName, @NotNull String message, int logLevel) { }

    /**
     * Unlike the other methods, it also takes the exception behind the error.
     */
    public static void e(@NotNull String className, @NotNull String funcName, @NotNull String message, Exception exc, int logLevel) { }

}
