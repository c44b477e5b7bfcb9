/*
 * Hosts the navigation drawer, the toolbar and the Navigation component graph, and binds the
 * offline map download service when created. onStart registers a local broadcast receiver for
 * download errors and unbind requests, and onDestroy unregisters it. onDestroy also unbinds the
 * service unless a download is running. Menu items either navigate to a destination or open an
 * email chooser. Back first closes the drawer, then pops the fragment back stack and locks or
 * unlocks drawer swipe depending on the visible fragment, and finally asks whether to close the
 * app.
 */
package com.evvinex.android.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.crashlytics.android.Crashlytics;
import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.R;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.LocaleManager;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.helper.offline_manager.DownloadMapService;
import com.evvinex.android.common.helper.offline_manager.OfflineMapHelper;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.ui.base.BaseActivity;
import com.evvinex.android.ui.dialogs.MessageDialog;
import com.evvinex.android.ui.fragments.FragmentHome;
import com.evvinex.android.ui.fragments.FragmentHomeDirections;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.perf.FirebasePerformance;

import io.fabric.sdk.android.Fabric;

import java.util.List;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public AppBarConfiguration appBarConfiguration;
    public NavController navController;
    public NavHostFragment navHostFragment;
    public NavigationView navigationView;
    public String tag = MainActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate and setContentView, so whatever it sets is in place before
        // the layout and strings are loaded.
        LocaleManager.checkForDefaultLanguage(this);

        super.onCreate(savedInstanceState);

        // Stays true from creation until the first onPause sets it to false.
        EvviNexApplication.isAppJustLoaded = true;

        setContentView(R.layout.activity_home);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);

        // fragmentHome is the only top-level destination, so the toolbar shows the drawer icon
        // there and an Up arrow on every other destination.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.fragmentHome)
                .setDrawerLayout(drawerLayout)
                .build();

        navigationView = findViewById(R.id.navigation_view);

        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        NavigationUI.setupWithNavController(navigationView, navController);
        // Set after setupWithNavController, so it replaces the listener NavigationUI installed and
        // every drawer click goes through onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        TextView view = navigationView.getHeaderView(0).findViewById(R.id.txtAppNameFjellsti);
        // appName[1] is the second space-separated word, so the app name string must contain a
        // space or the font callback will throw.
        String[] appName = getString(R.string.app_name_fjellsti).split(" ");

        // The font loads asynchronously and its callback runs through a Handler created here. If
        // loading fails, the header keeps the text from the layout.
        ResourcesCompat.getFont(this, R.font.roboto_thin, new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved (@NonNull Typeface typeface){
                view.setText(Utility.doSpanForString(view, getString(R.string.app_name_fjellsti), appName[1], -1, -1, typeface));
            }
            @Override
            public void onFontRetrievalFailed ( int i){
            }
        }, new Handler());
        startDownloadService();


    }

    @Override
    public void onDestroy() {
        // While a download is running the binding is left in place, so the download is not cut off
        // by destroying the activity.
        if(downloadMapService != null) {
            if(!downloadMapService.offlineMapHelper.isDownloading) {
                DownloadMapService.unbindService(MainActivity.this);
            }
        }
        // Pairs with the registration in onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // isAppWentToBg is true from onPause until the next onResume. The receiver checks it so it
        // shows its dialog only while the activity is in front.
        isAppWentToBg = true;
        EvviNexApplication.isAppJustLoaded = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isAppWentToBg = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(OfflineMapHelper.BROADCAST_ERROR);
        // The receiver has branches only for the two offline map actions; any other action
        // reaching it does nothing.
        intentFilter.addAction(OfflineMapHelper.BROADCAST_UnBindService);
        // Registered once: each return to the front would otherwise add it again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);

        Fabric.with(this, new Crashlytics());
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction() == null) {
                return;
            }
            if(intent.getAction().equals(OfflineMapHelper.BROADCAST_ERROR)) {
                // The dialog appears only when the low-memory flag is set and the app is in front.
                // The flag is removed before showing, so each flagged error produces the dialog at
                // most once.
                if (PreferenceData.getBoolean(PreferenceData.PREF_LOW_MEMORY) && !isAppWentToBg) {
                    PreferenceData.remove(PreferenceData.PREF_LOW_MEMORY);

                    new MessageDialog(MainActivity.this, getString(R.string.ok), null, getString(R.string.title_stopped_offline_map_downloading),
                            getString(R.string.msg_stopped_offline_map_downloading_on_low_memory), null, false).show();
                }
            } else if(intent.getAction().equals(OfflineMapHelper.BROADCAST_UnBindService)) {
                DownloadMapService.unbindService(MainActivity.this);
            }
        }
    };

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Runs before the switch, so the item is checked and the drawer closes for every choice,
        // including feedback.
        item.setChecked(true);
        drawerLayout.closeDrawers();
        switch (item.getItemId()){
            case R.id.fragmentHome:{
                navController.navigate(R.id.fragmentHome);
                break;
            }
            case R.id.fragmentSettings:{
                navController.navigate(R.id.fragmentSettings);
                break;
            }
            case R.id.fragmentOfflineAreas:{
                navController.navigate(R.id.fragmentOfflineAreas);
                break;
            }
            case R.id.fragmentMapLayers:{
                navController.navigate(R.id.fragmentMapLayers);
                break;
            }
            case R.id.feedBack:{
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                String subject = getString(R.string.feedback_mail_subject);

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String [] {"support@feedback.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The message/rfc822 type limits the matching activities to apps that handle
                // email.
                emailIntent.setType("message/rfc822");
                PackageManager pm = getPackageManager();
                List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);

                ResolveInfo best = null;
                // Takes the first handler whose package ends in ".gm" or whose class name contains
                // "gmail". If none matches, the intent stays implicit and the chooser lists every
                // email app.
                for(final ResolveInfo info : matches)
                    if (info.activityInfo.packageName.endsWith(".gm") ||
                            info.activityInfo.name.toLowerCase().contains("gmail")) {
                        best = info;
                        break;
                    }
                if (best != null)
                    emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);

                startActivityForResult(Intent.createChooser(emailIntent, getString(R.string.menu_feedback)), 101);
                break;
            }
            case R.id.fragmentLoadWebPage:{
                // getTitle returns a CharSequence, and this cast works only while the menu title
                // is a plain String. The title is passed to the web page destination as its
                // argument.
                String title = (String) item.getTitle();
                FragmentHomeDirections.ActionFragmentMapToFragmentLoadWebPage actionFragmentMapToFragmentLoadWebPage = FragmentHomeDirections.actionFragmentMapToFragmentLoadWebPage(title);
                navController.navigate(actionFragmentMapToFragmentLoadWebPage);
            }

        }
        // Returning true for every item keeps the clicked item shown as selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if(navHostFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            // Runs the pop right away, so the fragment list read below already reflects the new
            // screen.
            navHostFragment.getChildFragmentManager().executePendingTransactions();
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // Treats the first fragment in the activity's manager as the nav host. It walks the
            // host's children from the last added backwards, and the first visible one decides
            // whether swipe is unlocked (FragmentHome) or locked.
            List<Fragment> childFragment = fragments.get(0).getChildFragmentManager().getFragments();
            for (int i = childFragment.size() - 1; i >= 0 ; i--) {
                Fragment fragment = childFragment.get(i);
                if(fragment != null && fragment.isVisible()) {
                    if(fragment instanceof FragmentHome) {
                        enableSwipe();
                    } else {
                        disableSwipe();
                    }
                    break;
                }
            }
        } else {
            // An empty back stack means the start screen is showing, so Back asks whether to close
            // the app instead of finishing at once.
            FjellstiMethods.askForCloseApp(MainActivity.this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // NavigationUI handles Up first, opening the drawer at the top-level destination or
        // popping elsewhere. The superclass runs only when that returns false.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public void enableSwipe() {
        if(drawerLayout != null) {
            // enableSwipe both enables the layout and unlocks it, while disableSwipe only locks it
            // closed.
            drawerLayout.setEnabled(true);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public void disableSwipe() {
        if(drawerLayout != null)
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * The context must be an Activity because it is cast to one to find the focused view.
     */
    public void hideKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = ((Activity)context).getCurrentFocus();
        //Nothing to hide when no view has focus
        if (view == null) {
            return;
        }
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void startDownloadService() {
        // The connection callbacks keep downloadMapService set while bound and null after
        // disconnection, which is the null case onDestroy checks.
        DownloadMapService.bindDownloadService(MainActivity.this, new DownloadMapService.DownloadServiceConnection() {
            @Override
            public void onServiceConnected(DownloadMapService downloadService) {
                downloadMapService = downloadService;
            }

            @Override
            public void onServiceDisconnected() {
                downloadMapService = null;
            }
        });
    }

}
