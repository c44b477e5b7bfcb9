/*
 * Tests the terms dialog that MainActivity shows on a fresh start, and how the back key behaves.
 * Each test starts the app anew through AppHost.launch. The first three leave prefAcceptedTerms
 * unset, so the dialog appears and its OK, cancel and read buttons can be checked. The back-key
 * tests store the acceptance before launch, so they start from the accepted state.
 */
package com.evvinex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * First-run terms dialog and the back key, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void termsDialogNeedsTheBoxTickedBeforeOkStoresTheChoice() {
        MainActivity main = AppHost.launch().get();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());

        // OK with chkAccept unticked only shows the required-terms toast: the dialog stays up and
        // nothing is stored.
        terms.findViewById(R.id.txtOk).performClick();
        assertEquals(main.getString(R.string.msg_required_to_accept_terms_conditions), ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());
        assertFalse(PreferenceData.getBoolean("prefAcceptedTerms"));

        ((CheckBox) terms.findViewById(R.id.chkAccept)).setChecked(true);
        // Once the box is ticked, the same click both closes the dialog and stores the acceptance.
        terms.findViewById(R.id.txtOk).performClick();
        assertFalse(terms.isShowing());
        assertTrue(PreferenceData.getBoolean("prefAcceptedTerms"));
    }

    @Test
    public void cancellingTheTermsFinishesTheActivity() {
        MainActivity main = AppHost.launch().get();
        // Cancel finishes the activity and leaves the choice unstored.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCancel).performClick();
        assertTrue(main.isFinishing());
        assertFalse(PreferenceData.getBoolean("prefAcceptedTerms"));
    }

    @Test
    public void readingTheTermsOpensTheTermsPage() {
        MainActivity main = AppHost.launch().get();
        // txtAccept is the read-terms link here, not the box; idling lets the navigation to the
        // web page run before the destination is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAccept).performClick();
        AppHost.idle();
        assertEquals(R.id.fragmentLoadWebPage, main.navController.getCurrentDestination().getId());
        assertEquals(main.getString(R.string.menu_terms_conditions), main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void backClosesTheDrawerThenAsksToCloseTheApp() {
        PreferenceData.putBoolean("prefAcceptedTerms", true);
        MainActivity main = AppHost.launch().get();
        main.drawerLayout.openDrawer(GravityCompat.START);
        AppHost.idle();

        // The first back press only closes the open drawer and must not finish the activity.
        main.onBackPressed();
        AppHost.idle();
        assertFalse(main.drawerLayout.isDrawerVisible(GravityCompat.START));
        assertFalse(main.isFinishing());

        // The second press asks before leaving; the negative button keeps the activity open.
        main.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(main.isFinishing());

        // The third press asks again, and the positive button finishes the activity once the
        // looper has run.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backFromAnotherScreenReturnsHomeWithTheDrawerSwipeUnlocked() {
        PreferenceData.putBoolean("prefAcceptedTerms", true);
        MainActivity main = AppHost.launch().get();
        // openDrawerItem goes to settings as a tap would; back must return home and leave the
        // drawer swipe unlocked there.
        AppHost.openDrawerItem(main, R.id.fragmentSettings);
        main.onBackPressed();
        AppHost.idle();
        assertEquals(R.id.fragmentHome, main.navController.getCurrentDestination().getId());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, main.drawerLayout.getDrawerLockMode(GravityCompat.START));
        assertFalse(main.isFinishing());
    }
}
