/* Stand-in for the Mapbox Navigation SDK (turn-by-turn engine with an embedded map renderer): only the members the app calls. */
package com.mapbox.services.android.navigation.ui.v5.listeners;

public interface NavigationListener {
    void onCancelNavigation();

    void onNavigationFinished();

    void onNavigationRunning();
}
