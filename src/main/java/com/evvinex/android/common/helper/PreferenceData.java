/*
 * Stores and reads app settings as key-value pairs in one private SharedPreferences file named by
 * FILE_NAME. Most methods reach the file through the application context from EvviNexApplication,
 * while the integer and clear methods use the Context the caller passes; the same file is used
 * either way. Writes go through apply(), which updates the in-memory copy at once and writes to
 * disk in the background.
 */
package com.evvinex.android.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvinex.android.EvviNexApplication;

public class PreferenceData {
	/**
	 * These are the key names stored in the file. Reading a key with a getter of a different type
	 * from the one it was written with throws ClassCastException.
	 */
	public static final String LANGUAGE = "Pref_Language";
	public static final String MEASURE = "Pref_Measure";
	public static final String PREF_UUID = "UUID";
	public static final String PREF_ANDROID_ID = "AndroidID";
	public static final String PREF_ACCEPTED_TERMS = "prefAcceptedTerms";
	public static final String PREF_USER_TOKEN = "token";
	public static final String PREF_LOW_MEMORY = "PREF_LOW_MEMORY";
	public static final String PREF_DISABLED_LOCATION = "disabledLocation";
	public static final String PREF_MAP_STYLE = "map_style";
	public static final String PREF_MAP_STYLE_POS = "map_style_pos_in_array";
	public static final String PREF_DEFAULT_MAX_ZOOM = "default_max_zoom_level";
	public static final String PREF_DEFAULT_MIN_ZOOM = "default_min_zoom_level";
	public static final String PREF_TELEMETRY = "telemetry";
	public static final String PREF_OFFLINE = "preff_offline";
	public static final String WAS_IN_TUNNEL = "was_in_tunnel";
	public static final String WAS_NAVIGATION_STOPPED = "was_navigation_stopped";
	private static final String FILE_NAME = "SharedPreferenceEvviNex";

	/**
	 * Each put method opens an editor, sets one key and applies it, so a call changes only that
	 * key.
	 */
	public static void putString(String strKey, String strValue) {
		SharedPreferences prefs = EvviNexApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(strKey, strValue);
		editor.apply();
	}

	/**
	 * Returns an empty string when the key is absent, and GetAdvertisingID tests for this by
	 * checking the length.
	 */
	public static String getString(String strKey) {
		SharedPreferences prefs = EvviNexApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		return prefs.getString(strKey, "");
	}

	public static String getString(String strKey, String defaultValue) {
		SharedPreferences prefs = EvviNexApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		return prefs.getString(strKey, defaultValue);
	}

	/**
	 * The Boolean is unboxed, so a null value throws NullPointerException.
	 */
	public static void putBoolean(String strKey, Boolean value) {
		SharedPreferences prefs = EvviNexApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(strKey, value);
		editor.apply();
	}

	/**
	 * A missing key reads as false.
	 */
	public static Boolean getBoolean(String strKey) {
		SharedPreferences prefs = EvviNexApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		return prefs.getBoolean(strKey, false);
	}

	public static void putInteger(Context context, String strKey, int keyValue) {
		SharedPreferences prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(strKey, keyValue);
		editor.apply();
	}

	/**
	 * The value argument is the default returned when the key is absent.
	 */
	public static int getInteger(Context context, String strKey, int value) {
		SharedPreferences prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		return prefs.getInt(strKey, value);
	}

	public static void putLong(String strKey, long value) {
		SharedPreferences prefs = EvviNexApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(strKey, value);
		editor.apply();
	}

	/**
	 * A missing key reads as 0.
	 */
	public static long getLong(String strKey) {
		SharedPreferences prefs = EvviNexApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		return prefs.getLong(strKey, 0);
	}

	public static void remove(String strKey) {
		SharedPreferences prefs = EvviNexApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(strKey);
		editor.apply();
	}

	/**
	 * Removes every key in the file, not only the ones named above, using the same background
	 * apply.
	 */
	public static void clearWholePreference(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.apply();
	}
}
