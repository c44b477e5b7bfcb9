package com.evvinex.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.AppHost;
import com.evvinex.android.BR;
import com.evvinex.android.R;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.adapters.viewholders.SettingViewHolder;
import com.evvinex.android.ui.fragments.FragmentHome;
import com.evvinex.android.ui.fragments.FragmentLoadWebPage;
import com.evvinex.android.ui.fragments.FragmentSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings, the help, information and terms pages and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndPagesTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        PreferenceData.putBoolean("prefAcceptedTerms", true);
        controller = AppHost.launch();
        main = controller.get();
    }

    /** Opens settings unless they show, taps the row's value and picks an option in the dialog. */
    private void choose(int row, int option) {
        if (!(AppHost.current(main) instanceof FragmentSettings)) {
            AppHost.openDrawerItem(main, R.id.fragmentSettings);
        }
        RecyclerView rows = main.findViewById(R.id.rvSettings);
        assertEquals(2, rows.getAdapter().getItemCount());
        ((SettingViewHolder) rows.findViewHolderForAdapterPosition(row)).binding.txtTitleValue.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rvOptions);
        AppHost.idle();
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        AppHost.idle();
    }

    private WebView openPage(int titleRes) {
        for (int i = 0; i < main.navigationView.getMenu().size(); i++) {
            if (main.navigationView.getMenu().getItem(i).getTitle().toString().equals(main.getString(titleRes))) {
                main.onNavigationItemSelected(main.navigationView.getMenu().getItem(i));
            }
        }
        AppHost.idle();
        FragmentLoadWebPage page = AppHost.current(main);
        return page.binding.webView;
    }

    @Test
    public void choosingNorwegianRecreatesTheScreenInNorwegian() {
        choose(0, 1);
        assertEquals("Norwegian", PreferenceData.getString("Pref_Language"));
        AppHost.idle();
        main = controller.get();
        assertEquals("Innstillinger", main.getSupportActionBar().getTitle().toString());
        assertEquals("nb", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("https://docs.trailmap.example/app/Help_nb.html", shadowOf(openPage(R.string.menu_help)).getLastLoadedUrl());
    }

    @Test
    public void aStoredImperialIsChangedToMetricAndBackAndTheMapShowsMiles() {
        PreferenceData.putString("Pref_Measure", main.getString(R.string.const_imperial));
        choose(1, 0);
        assertEquals(main.getString(R.string.const_metric), PreferenceData.getString("Pref_Measure"));
        choose(1, 1);
        assertEquals(main.getString(R.string.const_imperial), PreferenceData.getString("Pref_Measure"));
        RecyclerView rows = main.findViewById(R.id.rvSettings);
        assertEquals(main.getString(R.string.imperial), ((SettingViewHolder) rows.findViewHolderForAdapterPosition(1)).binding.txtTitleValue.getText().toString());
        // Back from a page, the settings' new view shows the rows again.
        openPage(R.string.menu_help);
        main.onBackPressed();
        AppHost.idle();
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvSettings)).getAdapter().getItemCount());

        main.onBackPressed();
        AppHost.idle();
        FragmentHome home = AppHost.current(main);
        TextView scale = home.getView().findViewById(R.id.scaleView);
        AppHost.waitFor(() -> scale.getText().toString().endsWith(" " + main.getString(R.string.unit_miles)));
    }

    @Test
    public void eachPageItemLoadsItsPageWithProgress() {
        String[] pages = {"Help_en.html", "Info_Android_en.html", "TermsAndConditions_en.html"};
        int[] titles = {R.string.menu_help, R.string.menu_info, R.string.menu_terms_conditions};
        for (int i = 0; i < pages.length; i++) {
            WebView webView = openPage(titles[i]);
            assertEquals("https://docs.trailmap.example/app/" + pages[i], shadowOf(webView).getLastLoadedUrl());
            assertEquals(main.getString(titles[i]), main.getSupportActionBar().getTitle().toString());
            View loading = main.findViewById(R.id.txtLoading);
            List<Integer> changed = new ArrayList<>();
            ((FragmentLoadWebPage) AppHost.current(main)).webPageModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    changed.add(propertyId);
                }
            });
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
            assertEquals(List.of(BR.progress), changed);
            assertEquals(View.VISIBLE, loading.getVisibility());
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
            assertEquals(View.GONE, loading.getVisibility());
            main.onBackPressed();
            AppHost.idle();
        }
    }

    @Test
    public void feedbackStartsAnEmailChooserWithTheSubject() {
        AppHost.openDrawerItem(main, R.id.feedBack);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals(main.getString(R.string.feedback_mail_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringArrayExtra(Intent.EXTRA_EMAIL).length > 0);
    }
}
