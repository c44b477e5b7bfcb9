/*
 * Builds exception and info messages from a class name and a method name, then hands them to the
 * one-letter logging methods, whose bodies are empty, so nothing is output. The exception helpers
 * go through e, and the info, start and end helpers go through d.
 */
package com.evvinex.android.common.helper;

public class Debug {
	public static final boolean DEBUG = false;

	public static void ApiException(String class_name, String method_name, Exception e) {
		e(class_name, method_name + " Api Call Exception : " + e.toString());
	}

	/**
	 * For example, MethodException("Map", "load", ex) passes "load Exception : " followed by
	 * ex.toString() to e, with "Map" as the tag.
	 */
	public static void MethodException(String class_name, String method_name, Exception e) {
		e(class_name, method_name + " Exception : " + e.toString());
	}

	public static void MethodLogInfo(String class_name, String method_name, String message) {
		d(class_name, method_name + " " + message);
	}

	public static void startTime(final String time) {
		MethodLogInfo("Test time", "Start Time", time);
	}

	public static void endTime(final String time) {
		MethodLogInfo("Test time", "End Time", time);
	}

	public static void d(final String TAG, final String message) {
	}

	public static void d(final String TAG, final String tag, final String message) {
	}

	public static void e(final String TAG, final String message) {
	}

	public static void i(final String TAG, final String message) {
	}

	public static void w(final String TAG, final String message) {
	}

	public static void v(final String TAG, final String message) {
	}

	public static void debugMessage(final String message, final String method) {
	}

	public static void debugMessageWithTag(final String TAG, final String method, final String message) {
	}
}
