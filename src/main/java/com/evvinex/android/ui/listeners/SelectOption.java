/*
 * Callback that passes a chosen option's text and its position.
 */
package com.evvinex.android.ui.listeners;

public interface SelectOption {
    void selectOption(String option, int position);
}
