/*
 * Splash screen that shows the launch layout and records the Splash screen view. It then posts a
 * task that applies the default language, opens MainActivity and finishes itself, so Back does not
 * return here.
 */
package com.evvinex.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.LocaleManager;
import com.evvinex.android.common.helper.async.GoogleAnalytics;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.base.BaseActivity;

public class LaunchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launch);

        // Set screen name.
        new GoogleAnalytics(GoogleAnalytics.AnalyticsConstants.Splash);

        // Even a delay of 0 defers the work until onCreate has returned and the layout has been
        // set.
        new Handler().postDelayed(() -> {
            LocaleManager.checkForDefaultLanguage(LaunchActivity.this);
            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
            finish();
        },0);
    }


}
