/*
 * Gathers static helpers used across the app: Toast and Snackbar messages, lenient parsing of
 * strings that may be null or the word "null", network and keyboard helpers, storage paths and
 * free space, a five-minute cache timestamp, text styling, screen metrics and a unit conversion.
 * The message helpers catch any exception and log it through Debug, so a failed message never
 * reaches the caller. getCacheExpiresDate makes the timestamp that isCacheExpired later compares
 * against the clock.
 */
package com.evvinex.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evvinex.android.R;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.helper.CustomTypefaceSpan;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.helper.PreferenceData;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Calendar;

import org.jetbrains.annotations.Nullable;

public class Utility {



    /**
     * @param context get from where is called
     * @param view    get from where is called
     */
    public static void apiErrorMessages(Exception exception, Context context, View view) {
        try {
            // A timeout and an unknown host each get their own message; any other exception, or a
            // null one, gets the generic server error. All three pass isShowAlways as true, so the
            // offline message skips the show-once rule in showSnackBar.
            if (exception != null) {
                if (exception instanceof SocketTimeoutException) {
                    showSnackBar(view, context.getString(R.string.msg_connection_timeout), true);
                } else if (exception instanceof UnknownHostException) {
                    showSnackBar(view, context.getString(R.string.msg_offline), true);
                } else {
                    showSnackBar(view, context.getString(R.string.msg_server_error), true);
                }
            } else {
                showSnackBar(view, context.getString(R.string.msg_server_error), true);
            }
        } catch (Exception e) {
            Debug.MethodException("@utility", "apiErrorMessages", e);
        }
    }

    /**
     * Shows a long Toast with the given message
     *
     * @param context Context from where it is called
     */
    public static void showToast(Context context, String message, boolean isLongToast) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Debug.MethodException("@utility", "showToast", e);
        }
    }

    /**
     * Shows the Toast notification with message
     */
    public static void showToast(Context context, int message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Debug.MethodException("@utility", "showToast", e);
        }
    }

    /**
     * Null, an empty string, or "null" in any letter case all become an empty string, so callers
     * can test length() without a null check. For example, "NULL" gives "", while " x " comes back
     * unchanged.
     */
    public static String validateString(String value) {
        String retVal = "";
        if (value == null) {
            return retVal;
        } else if (value.equalsIgnoreCase("null")) {
            return retVal;
        } else if (value.equalsIgnoreCase("")) {
            return retVal;
        }
        return value;
    }

    /**
     * Builds a name such as IMH-MAP-<epoch millis> followed by the configured JPG extension; two
     * calls within the same millisecond produce the same name.
     */
    public static String getImageFileName() {
        return new StringBuilder("IMH-MAP").append("-").append(Calendar.getInstance().getTimeInMillis()).append(AppConstant.Image_JPG_Extension).toString();
    }

    /**
     * Follows the same empty-value rule as validateString but returns 0 for it; any other text
     * goes to Long.parseLong, so "12.5" or " 7" throws NumberFormatException to the caller.
     */
    public static long getValidLongValue(String value) {
        long retVal = 0;
        if (value == null) {
            return retVal;
        } else if (value.equalsIgnoreCase("null")) {
            return retVal;
        } else if (value.equalsIgnoreCase("")) {
            return retVal;
        }
        return Long.parseLong(value);
    }

    /**
     * Empty-like input gives 0.0; anything else goes to Double.parseDouble, which accepts "12.5"
     * with surrounding spaces but throws on non-numeric text.
     */
    public static double getValidDoubleValue(String value) {
        double retVal = 0;
        if (value == null) {
            return retVal;
        } else if (value.equalsIgnoreCase("null")) {
            return retVal;
        } else if (value.equalsIgnoreCase("")) {
            return retVal;
        }
        return Double.parseDouble(value);
    }

    /**
     * Empty-like input gives 0f; other text goes to Float.parseFloat and may throw
     * NumberFormatException.
     */
    public static float getValidFloatValue(String value) {
        float retVal = 0;
        if (value == null) {
            return retVal;
        } else if (value.equalsIgnoreCase("null")) {
            return retVal;
        } else if (value.equalsIgnoreCase("")) {
            return retVal;
        }
        return Float.parseFloat(value);
    }

    public static void showToastInformation(Context context, String message) {
        try {
            // A blank message or "null" is dropped without showing anything.
            message = validateString(message);
            if (message.length() == 0) return;
            final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
            // Shows the toast again on each one-second tick and cancels it when the four-second
            // timer finishes. Both Toast and CountDownTimer post to the calling thread's Looper,
            // so this must run on a Looper thread such as the main thread.
            new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                @Override
                public void onFinish() {
                    toast.cancel();
                }
            }.start();
        } catch (Exception e) {
            Debug.MethodException("@utility", "showToast", e);
        }
    }

    public static float dipToPixels(Context context, float dipValue) {
        Resources r = context.getResources();
        // Scales by the context's screen density; for example, 16dp at a density of 2.0 gives 32.0
        // pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
    }

    public static void showSnackBarInformation(View view, String message) {
        try {
            final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
            snackbar.show();
            // Uses the same four-second pattern as showToastInformation: show again on each tick,
            // and dismiss when the timer ends.
            new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    snackbar.show();
                }

                @Override
                public void onFinish() {
                    snackbar.dismiss();
                }
            }.start();
        } catch (Exception e) {
            Debug.MethodException("@utility", "showSnackBar", e);
        }
    }

    public static void showSnackBar(View view, String message, boolean isShowAlways) {
        try {
            // Unless forced, the offline message appears only once. The first call sets
            // PREF_OFFLINE and shows the message, and later calls return early while that
            // preference stays true. Nothing here clears it.
            if (!isShowAlways && message.equals(view.getContext().getString(R.string.msg_offline))) {
                if (PreferenceData.getBoolean(PreferenceData.PREF_OFFLINE)) {
                    return;
                } else {
                    PreferenceData.putBoolean(PreferenceData.PREF_OFFLINE, true);
                }
            }
            final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
            snackbar.show();
        } catch (Exception e) {
            Debug.MethodException("@utility", "showSnackBar", e);
        }
    }

    /**
     * Method use to test whether user has internet connection or not
     *
     * @param context Get from where it is called
     * @return TRUE if user has connection otherwise False
     */
    public static boolean isNetworkConnected(Context context) {
        // Counts as connected only when an active network exists and is both available and
        // connected; no active network gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * method to hide soft keyboard
     *
     * @param view View to be sent
     */
    public static void hideKeyboard(View view) {
        // Hides the keyboard for the given view's window, then for the view that currently has
        // focus, since the keyboard may belong to that one. The context must be an Activity;
        // otherwise the cast throws, and the exception is only logged.
        if (view == null) return;
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            View currentFview = ((Activity) view.getContext()).getWindow().getCurrentFocus();
            if (currentFview != null) {
                imm.hideSoftInputFromWindow(currentFview.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Debug.MethodException("@utility", "hideKeyboard", e);
        }
    }

    /**
     * Get default app directory of app
     *
     * @param applicationContext context used to look up the package
     * @return Default directory of app
     */
    public static String getDefaultAppDir(Context applicationContext) {
        // Starts from the package name and replaces it with the app's private data directory; if
        // the package lookup fails, the package name itself is returned.
        PackageManager manager = applicationContext.getPackageManager();
        String appDir = applicationContext.getPackageName();
        try {
            PackageInfo info = manager.getPackageInfo(appDir, 0);
            appDir = info.applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            Debug.MethodLogInfo("@utility", "getDefaultAppDir Error Package name not found ", e.toString());
        }
        return appDir;
    }

    /**
     * @param context get from where it is called
     * @return default application directory
     * @use get default directory use to store app files(images etc)
     */
    public static File getDefaultDirectory(Context context) {
        // Places the app folder and its hidden subfolder under the data directory and creates any
        // missing parents; the result of mkdirs is not checked.
        File fjellStiFileDirectory = new File(getDefaultAppDir(context), AppConstant.FjellStiAppFolder + "/" + AppConstant.FjellStiHiddenFolder);
        if (!fjellStiFileDirectory.exists()) {
            fjellStiFileDirectory.mkdirs();
        }
        return fjellStiFileDirectory;
    }

    /**
     * This method use to return current internal phone memory
     *
     * @return Available phone memory in bytes, comparable with an area's size
     */
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long seq = 0;
        long blockSize = 0;
        long availableBlocks = 0;
        // From API 18 the long getters are used. The older int getters are widened into long
        // variables before multiplying, so 4096-byte blocks times 1,000,000 free blocks give
        // 4,096,000,000 bytes without int overflow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
            seq = blockSize * availableBlocks;
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
            seq = blockSize * availableBlocks;
        }
        return seq;
    }

    public static boolean isCacheExpired(@Nullable Long time) {
        // Expired once the current time passes the stored value, typically one from
        // getCacheExpiresDate. No stored value counts as expired.
        return time == null || Calendar.getInstance().getTimeInMillis() > time;
    }

    /**
     * Returns the current time plus five minutes in epoch milliseconds; passed to isCacheExpired,
     * it gives false until that moment passes and true afterwards.
     */
    public static long getCacheExpiresDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 5);
        return calendar.getTimeInMillis();
    }

    /**
     * Styles only the first occurrence of startTextForSpannable. Colour and size cover just that
     * substring, while the typeface runs from its start to the end of the text. For example,
     * "Total 5 km" with part "5" colours index 6 to 7. A textColor of -1 or a size of 0 or less
     * leaves that span out.
     */
    public static Spannable doSpanForString(TextView textView, String text, String startTextForSpannable, int textColor, float textSize, Typeface typeface) {
        Spannable spannable = new SpannableString(text);
        int startIndex = text.indexOf(startTextForSpannable);
        // Text without the part to restyle is left plain.
        if (startIndex < 0)
            return spannable;
        if (textColor != -1)
            spannable.setSpan(new ForegroundColorSpan(textColor), startIndex, startIndex + startTextForSpannable.length(), 0);
        if (textSize > 0) {
            // textSize is a factor relative to the current text size, so 1.5 draws the substring
            // half again as large.
            spannable.setSpan(new RelativeSizeSpan(textSize), startIndex, startIndex + startTextForSpannable.length(), 0);
        }
        if (typeface != null) {
            // SPAN_INCLUSIVE_EXCLUSIVE extends the typeface to text inserted at the span's start
            // but not to text added at its end.
            spannable.setSpan(new CustomTypefaceSpan("", typeface), startIndex, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static DisplayMetrics getDisplayMetrics() {
        // Reads from the system Resources rather than from any context, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Divides by the number of kilometres in an international mile; for example, 10 km gives about
     * 6.214 miles.
     */
    public static float convertKiloToMiles(float distance) {
        return distance / 1.609344F;
    }

}
