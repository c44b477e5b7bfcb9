/*
 * Launches the app through AppHost.launch and prints what a user would see. It prints the
 * activity's class, the action bar title and the current destination's label, then every non-empty
 * visible text under the nav host, and then the texts of the latest dialog if it is still showing.
 */
package com.evvinex.android;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinex.android.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: launches the app as Android does and prints what the screen shows. Run by
 * build-support/start.sh, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity main = AppHost.launch().get();
        System.out.println("Activity: " + main.getClass().getSimpleName());
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        System.out.println("Destination: " + main.navController.getCurrentDestination().getLabel());
        print(main.findViewById(R.id.nav_host_fragment), "  ");
        // getLatestDialog also returns a dialog that was already dismissed, and null when none was
        // made, so both cases are checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Walks the tree depth first with the same indent at every level, so the output is flat; a
     * hidden view hides its whole subtree.
     */
    static void print(View view, String indent) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
