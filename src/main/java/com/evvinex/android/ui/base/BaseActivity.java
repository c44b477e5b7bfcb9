/*
 * Base activity that colours the status bar on creation and reacts to memory pressure. When the
 * system reports one of the listed trim levels, it records a low-memory flag in preferences. If a
 * DownloadMapService has been assigned to the public field, it also asks that service's offline
 * map helper for the regions.
 */
package com.evvinex.android.ui.base;

import android.content.ComponentCallbacks2;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.helper.offline_manager.DownloadMapService;

public class BaseActivity extends AppCompatActivity implements ComponentCallbacks2 {

    public static boolean isAppWentToBg = false;
    public DownloadMapService downloadMapService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the status bar colour only shows if the window draws system bar
        // backgrounds and translucent status is off, so both flag changes must happen before
        // colorPrimaryDark is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN is not in this list, so merely hiding the UI leaves the flag
        // unset.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL ||
                level == TRIM_MEMORY_RUNNING_LOW ||
                level == TRIM_MEMORY_RUNNING_MODERATE ||
                level == TRIM_MEMORY_COMPLETE ||
                level == TRIM_MEMORY_MODERATE ||
                level == TRIM_MEMORY_BACKGROUND) {

            PreferenceData.putBoolean(PreferenceData.PREF_LOW_MEMORY, true);

            // downloadMapService stays null until something assigns it, and the refresh is skipped
            // in that case.
            if (downloadMapService != null)
                downloadMapService.offlineMapHelper.getRegions(false, true);

        }
    }
}
