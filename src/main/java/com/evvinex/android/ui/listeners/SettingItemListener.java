package com.evvinex.android.ui.listeners;

import com.evvinex.android.common.model.SettingItemModel;
import com.evvinex.android.common.model.SettingModel;

/**
 * A settings row was clicked, or one of its values was picked in the options dialog.
 */
public interface SettingItemListener {
    void onItemClicked(int itemPos, SettingModel model);

    void onItemValueClicked(int valuePos, int itemPos, SettingItemModel model);
}
