/*
 * Callbacks for the four buttons of a downloaded-area row, each given the clicked view and its
 * area.
 */
package com.evvinex.android.ui.listeners;

import android.view.View;

import com.evvinex.android.db.offlinemap.OfflineMap;

/**
 * The buttons of a downloaded-area row.
 */
public interface OfflineDownloadMapClickListener {
    void onView(View view, OfflineMap offlineMap);

    void onCancel(View view, OfflineMap offlineMap);

    void onResume(View view, OfflineMap offlineMap);

    void onDelete(View view, OfflineMap offlineMap);
}
