/*
 * Callback that carries the position of a clicked item.
 */
package com.evvinex.android.ui.listeners;

public interface ItemClick {
    void onItemClick(int position);
}
