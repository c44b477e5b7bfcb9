package com.evvinex.android.ui.listeners;

/**
 * Buttons of the accept-terms dialog.
 */
public interface AcceptTermsActions {
    void onOK();

    void onCancel();

    void onReadContent();
}
