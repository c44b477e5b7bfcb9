/*
 * Holds shared constants and small helpers for offline maps: integer status codes stored in the
 * database, zoom level lists with matching quality labels, default area names and readable byte
 * sizes. The quality label arrays line up by index with the zoom lists, starting at zoom 8.
 */
package com.evvinex.android.common.helper.offline_manager;

import android.content.Context;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OfflineMapUtils {
    /**
     * An annotation type used only as a namespace for int constants. These values are what the DAO
     * status column holds; getRegions can also write -1, which none of them names.
     */
    public @interface OfflineMapStatus {
        int Default = 0;
        int InProgress = 1;
        int Cancelled = 2;
        int Completed = 3;
        int Deleting = 4;
        int Created = 5;
    }

    public static final String TAG = "OfflineMapUtils";
    public static final String JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME";
    public static final String JSON_CHARSET = "UTF-8";
    public static final int MAPBOX_OFFLINE_TILES_LIMITS = 6000;
    public static final int FJELLSTI_OFFLINE_TILES_LIMITS = 50000;

    /**
     * Eleven levels, 8 to 18, one per label in getZoomQualityArray; a new array is returned on
     * each call.
     */
    public static Integer[] getZoomLevelsForCustomMaps() {
        return new Integer[]{8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
    }

    /**
     * Seven levels, 8 to 14, matching the seven labels of getMapboxZoomQualityArray.
     */
    public static Integer[] getZoomLevelsForMapboxMaps() {
        return new Integer[]{8, 9, 10, 11, 12, 13, 14};
    }

    public static String getDefaultAreaName(String country) {
        // Uppercase S is milliseconds, padded to three digits, so two names for one country made on
        // the same day differ unless they fall on the same millisecond of a second.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-SSS");
        Date date = new Date();
        String strdate = dateFormat.format(date);
        return new StringBuilder().append(country).append("_").append(strdate).toString();
    }

    /**
     * Zoom 8 maps to index 0 and zoom 18 to index 10, so only zooms 8 to 18 have a label; any
     * other zoom throws ArrayIndexOutOfBoundsException.
     */
    public static String getMapQuality(int zoom) {
        return getZoomQualityArray(EvviNexApplication.getContext())[zoom - 8];
    }

    public static String[] getZoomQualityArray(Context context) {
        return new String[]{context.getString(R.string.very_low_quality), context.getString(R.string.very_low_quality) + " +", context.getString(R.string.low_quality) + " -", context.getString(R.string.low_quality), context.getString(R.string.low_quality) + " +", context.getString(R.string.normal_quality) + " -", context.getString(R.string.normal_quality), context.getString(R.string.normal_quality) + " +", context.getString(R.string.high_quality) + " -", context.getString(R.string.high_quality), context.getString(R.string.high_quality) + " +"};
    }

    public static String[] getMapboxZoomQualityArray(Context context) {
        return new String[]{context.getString(R.string.very_low_quality), context.getString(R.string.very_low_quality) + " +", context.getString(R.string.low_quality) + " -", context.getString(R.string.low_quality), context.getString(R.string.low_quality) + " +", context.getString(R.string.normal_quality) + " -", context.getString(R.string.normal_quality)};
    }

    /**
     * Picks the largest 1024-based unit that fits: 1536 bytes gives digitGroups 1 and "1.5 KB",
     * while 1023 stays "1,023 B". Zero and negative sizes give "0" with no unit.
     */
    public static String getAreaSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
