/*
 * Tests place search through FragmentSearch. Typed text first brings a guest login and then search
 * requests, and results are cached in a Room table keyed by text, language and page. Choosing a
 * row puts a marker and a collapsed bottom sheet on the home map. The type helper waits for either
 * results or the empty message, so it serves hits and misses alike. Cached rows are read on a
 * worker thread and set against the backend's request counts to tell cache hits from network
 * calls.
 */
package com.evvinex.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.widget.TextView;

import com.evvinex.android.AppHost;
import com.evvinex.android.R;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.db.Search.SearchRepository;
import com.evvinex.android.db.Search.SearchUrl;
import com.evvinex.android.db.Search.SearchViewHolder;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.fragments.FragmentHome;
import com.evvinex.android.ui.fragments.FragmentSearch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.mapboxsdk.annotations.Marker;

import backend.BackendServer;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Place search against the backend stand-in: login first, results with distance, the Room
 * cache, paging, and the chosen place on the home map.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private BackendServer backend;
    private MainActivity main;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        backend = AppHost.backend();
        // Clearing the log makes every count asserted in a test cover only that test's requests.
        backend.requests.clear();
        PreferenceData.putBoolean("prefAcceptedTerms", true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = AppHost.launch().get();
    }

    /** Room refuses the main thread, as on a device. */
    private static <T> T io(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static SearchUrl cached(String text, long page) {
        try {
            // Looks up the cached row for this text in English at the given page.
            return io(() -> SearchRepository.searchUrlDao.getSearchUrl(text, "en", page));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void type(FragmentSearch search, String text) {
        search.searchEditText.setText(text);
        // Either outcome ends the wait: one or more results, or the visible empty message.
        AppHost.waitFor(() -> search.resultsView.getAdapter().getItemCount() > 0
                || search.emptyMessageView.getVisibility() == android.view.View.VISIBLE);
        // Idling lets the rows bind before a test reads a view holder.
        AppHost.idle();
    }

    @Test
    public void pickingAResultShowsItOnTheHomeMapAndCloseClearsIt() {
        FragmentHome start = AppHost.current(main);
        // The fix must reach the home fragment before searching, because the result's distance
        // text is measured from it.
        Location here = AppHost.simulateFix(61.6765, 8.3672);
        AppHost.waitFor(() -> start.getLastLocation() != null && start.getLastLocation().getLatitude() == here.getLatitude());
        FragmentSearch search = AppHost.openSearch(main);
        assertEquals(R.id.searchFragment, main.navController.getCurrentDestination().getId());
        type(search, "Galdh");
        assertEquals(1, search.resultsView.getAdapter().getItemCount());
        // One guest login precedes the first search.
        assertEquals(1, backend.count("/api/guest/login"));
        SearchViewHolder row = (SearchViewHolder) search.resultsView.findViewHolderForAdapterPosition(0);
        assertEquals("Galdhøpiggen", ((TextView) row.itemView.findViewById(R.id.txtPlace)).getText().toString());
        // The distance depends on the fix placed above; a different fix changes this text.
        assertEquals("5.3 km in a straight line", ((TextView) row.itemView.findViewById(R.id.txtDistance)).getText().toString());

        row.itemView.performClick();
        AppHost.idle();
        assertEquals(R.id.fragmentHome, main.navController.getCurrentDestination().getId());
        FragmentHome home = AppHost.current(main);
        AppHost.waitFor(() -> !home.mapboxMap.getMarkers().isEmpty());
        Marker marker = home.mapboxMap.getMarkers().get(0);
        // Compared within 1e-4 degrees.
        assertEquals(61.6364, marker.getPosition().getLatitude(), 1e-4);
        assertEquals("Galdhøpiggen", ((TextView) home.getView().findViewById(R.id.txtPlace)).getText().toString());
        assertEquals("Mountain - Lom, Innlandet", ((TextView) home.getView().findViewById(R.id.txtPlaceDetails)).getText().toString());
        // Picking a place shows the sheet collapsed; close must remove the marker and hide the
        // sheet.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(home.getView().findViewById(R.id.bottomSheet)).getState());

        home.getView().findViewById(R.id.imgClose).performClick();
        AppHost.idle();
        assertTrue(home.mapboxMap.getMarkers().isEmpty());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(home.getView().findViewById(R.id.bottomSheet)).getState());
    }

    @Test
    public void noMatchShowsTheMessageAndARepeatedQueryComesFromTheCache() throws Exception {
        FragmentSearch search = AppHost.openSearch(main);
        type(search, "Zzz");
        assertEquals(main.getString(R.string.emtpy_message_no_place, "Zzz"), search.emptyMessageView.getText().toString());

        // A query with results right after a miss, so the list has to replace the empty message.
        type(search, "Preik");
        // Page 0 of "Zzz", then pages 0 and 1 (empty) of "Preik".
        AppHost.waitFor(() -> backend.count("/api/places/search") == 3 && cached("Preik", 0) != null && cached("Preik", 1) != null);
        // Clearing the field first makes the second "Preik" a fresh edit rather than unchanged
        // text.
        search.searchEditText.setText("");
        AppHost.idle();
        type(search, "Preik");
        assertEquals(1, search.resultsView.getAdapter().getItemCount());
        // Gives any late request time to arrive; the count must still be 3, proving the repeat was
        // served from the cache.
        Thread.sleep(300);
        AppHost.idle();
        assertEquals(3, backend.count("/api/places/search"));
        assertNotNull(cached("Preik", 0));
    }

    @Test
    public void anExpiredCacheRowIsServedThenRefreshed() throws Exception {
        SearchUrl old = new SearchUrl();
        old.SearchText = "Finse";
        old.Language = "en";
        old.Page = 0;
        old.PlacesAsJson = "[]";
        // Expired one second ago, with an empty result list.
        old.Expires = System.currentTimeMillis() - 1000;
        io(() -> {
            SearchRepository.searchUrlDao.insertOrUpdate(old);
            return null;
        });
        FragmentSearch search = AppHost.openSearch(main);
        type(search, "Finse");
        // The stale empty row is served first, so the no-place message shows for a name that does
        // exist.
        assertEquals(main.getString(R.string.emtpy_message_no_place, "Finse"), search.emptyMessageView.getText().toString());
        AppHost.waitFor(() -> cached("Finse", 0).Expires > System.currentTimeMillis());
        // The refreshed row has a future expiry and now holds the place, fetched with exactly one
        // backend request.
        assertTrue(cached("Finse", 0).PlacesAsJson.contains("Finse"));
        assertEquals(1, backend.count("/api/places/search"));
    }

    @Test
    public void resultsBeyondOnePageAreLoadedAsTheListIsRead() {
        FragmentSearch search = AppHost.openSearch(main);
        type(search, "a");
        int total = cached("a", 0).Total;
        // More than 20 results means the total spans more than one page.
        assertTrue(total > 20);
        // No scrolling happens here; the wait passes only once every page has been appended to the
        // adapter.
        AppHost.waitFor(() -> search.resultsView.getAdapter().getItemCount() == total);
    }
}
