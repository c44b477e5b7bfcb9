/*
 * Shows a searched place on the map inherited from MapBoxService, with a marker and a bottom sheet
 * of details. The place reaches the fragment through an activity-scoped SearchViewModel whose
 * LiveData is observed only when the fragment is opened from search; the observer stores it in the
 * place field. onStyleLoaded reads that field to add the marker, move the camera and fill the
 * name, coordinates, details and distance to the last known user location. Map and marker taps
 * switch the sheet between hidden and collapsed, and one shared click listener handles follow-me,
 * clearing the place, route navigation, recentering and the layers screen. GPS and permission
 * checks start only once the terms are stored as accepted.
 */
package com.evvinex.android.ui.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.evvinex.android.R;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.mapbox.MapBoxService;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.databinding.FragmentHomeBinding;
import com.evvinex.android.db.Search.Place;
import com.evvinex.android.db.Search.SearchViewModel;
import com.evvinex.android.ui.dialogs.AcceptTermsDialog;
import com.evvinex.android.ui.listeners.AcceptTermsActions;
import com.evvinex.android.ui.listeners.ItemClick;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public class FragmentHome extends MapBoxService implements MapboxMap.OnMarkerClickListener,
        MapboxMap.OnMapClickListener, ItemClick, Style.OnStyleLoaded {

    TextView
            placeNameView, latLngView, placeDetailsView, distanceView;
    String
            logTag = FragmentHome.class.getSimpleName();
    Marker placeMarker;

    View bottomSheetView;
    BottomSheetBehavior bottomSheetBehavior;
    FloatingActionButton layersButton, followMeButton;
    /**
     * Current scale of both floating buttons, set in onSlide to one minus the sheet's slide
     * offset.
     */
    float fabScale = 1;
    int sheetPeek = 6;
    /**
     * Null until the search observer delivers a place; while null, map taps leave the sheet alone
     * and onStyleLoaded draws nothing.
     */
    Place place;
    SearchViewModel searchViewModel;
    Location userLocation;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 102 restarts the GPS and permission check from the beginning.
        if (requestCode == 102) {
            //  Start fresh..
            checkGpsAndPermission();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_icon, menu);
        // The inflated menu item gets the search icon; the null check keeps this from failing if
        // the menu has no such item.
        MenuItem fav = menu.findItem(R.id.item);

        if (fav != null) {
            fav.setIcon(R.drawable.ic_search);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        FragmentHomeBinding mBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        return mBinding.getRoot();
    }

    @Override
    public boolean onMapClick(@NonNull LatLng point) {

        // The sheet is only toggled when there is a place to show; toggleViews runs on every map
        // tap regardless.
        if (place != null) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(
                        BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
        toggleViews();
        // Returning true marks the map click as handled.
        return true;
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {

        if (placeMarker != null) {
            // Only a tap on this fragment's own place marker, matched by id, toggles the sheet;
            // other markers are ignored here.
            if (placeMarker.getId() == marker.getId()) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(
                            BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                toggleViews();
            }
        }

        // Returning false leaves the map's default marker click handling in effect.
        return false;
    }

    /**
     * Event Handling for Individual menu item selected Identify single menu item by it's id
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        boolean result;

        NavController
                navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        switch (item.getItemId()) {
            case R.id.item:
                // Empty strings are passed to the search screen when no last location is
                // available.
                String
                        lat="", lng="";
                userLocation = getLastLocation();
                if (userLocation != null) {
                    lat = String.valueOf(userLocation.getLatitude());
                    lng = String.valueOf(userLocation.getLongitude());
                }
                navController.navigate(FragmentHomeDirections.actionFragmentMapToSearchFragment(lat, lng));
                result = true;
                break;

            default:
                // Other items are matched to a navigation destination with the same id, falling
                // back to the default handling if none matches.
                result = NavigationUI.onNavDestinationSelected(item, navController)
                        || super.onOptionsItemSelected(item);
                break;

        }

        return result;

    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        super.onStyleLoaded(style);

        // Refreshed on every style load and when the search menu item is chosen. The distance text
        // reads this value.
        userLocation = getLastLocation();

        // Nothing is drawn when no place has been delivered; the click listeners below are still
        // registered.
        if (place != null) {
            placeMarker = null;
            setTrackingOff();
            LatLng latLng = new LatLng(place.Lat, place.Lng);
            if (mapboxMap != null) {
                setTrackingOff();
                if (placeMarker != null) {
                    placeMarker.setPosition(latLng);
                } else {

                    MarkerOptions markerOptions;
                    Bitmap markerBitmap = createDrawableFromViewNoParent(
                            hostActivity, place.Name,
                            R.layout.view_place_marker);
                    Icon markerIcon = IconFactory.getInstance(hostActivity).fromBitmap(markerBitmap);
                    // The marker icon is a bitmap rendered from the place marker layout with the
                    // place name.
                    markerOptions = new MarkerOptions().position(latLng).icon(
                            markerIcon);

                    placeMarker = mapboxMap.addMarker(markerOptions);
                }
                // Zoom level 16 centers closely on the place.
                mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }

            placeNameView.setText(place.Name);
            latLngView.setText(String.format(getString(R.string.lat_lang), String.valueOf(place.Lat),
                    String.valueOf(place.Lng)));
            // Type, municipality and county are joined as "type - municipality, county", for
            // example "Lake - A, B".
            placeDetailsView.setText(
                    String.format("%s - %s, %s", place.Type, place.Municipality,
                            place.County));
            if (userLocation != null) {
                LatLng locationPosition =
                        new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
                // Mapbox LatLng.distanceTo returns metres; the value is narrowed to float for the
                // distance formatter.
                float dist = (float) locationPosition
                        .distanceTo(new LatLng(place.Lat, place.Lng));
                distanceView.setText(FjellstiMethods.getDistanceFormatted(hostActivity, dist));

            } else {
                // Clears any distance left over from an earlier place when no location is known.
                distanceView.setText("");
            }
            // Collapsing the sheet shows the new place's details as soon as the style is ready.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        }

        // Map click and marker click listeners are registered on each style load.
        mapboxMap.addOnMapClickListener(this);
        mapboxMap.setOnMarkerClickListener(this);


    }


    /**
     * One listener shared by all buttons, dispatching on the clicked view's id; each branch plays
     * the click animation.
     */
    private View.OnClickListener clickListener = v -> {

        int id = v.getId();

        switch (id) {


            case R.id.followMe_button:
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_click));
                setTrackingOn();
                break;

            case R.id.imgClose:
            case R.id.imgHideView:

                Utility.hideKeyboard(v);
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_click));
                // Clearing the place makes the search observer, when registered, hide the sheet
                // and remove the marker.
                searchViewModel.setPlace(null);
                break;

            case R.id.imgCar:
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_click));
                Utility.hideKeyboard(v);

                FragmentHomeDirections.ActionFragmentMapToFragmentNavigateToPlace mapToNavigateToPlace;
                // Values are given in the order the generated action method takes them: longitude,
                // then name, then latitude.
                mapToNavigateToPlace = FragmentHomeDirections
                        .actionFragmentMapToFragmentNavigateToPlace(
                                String.valueOf(place.Lng),
                                place.Name,
                                String.valueOf(place.Lat));

                hostActivity.navHostFragment.getNavController()
                                            .navigate(mapToNavigateToPlace);

                break;

            case R.id.txtPlace:
            case R.id.imgPlace:
                try {
                    v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_click));

                    // Recentering needs both a marker and a map; tracking is turned off first so
                    // the camera move is not overridden by following the user.
                    if (placeMarker != null && mapboxMap != null) {
                        setTrackingOff();
                        mapboxMap.moveCamera(CameraUpdateFactory
                                .newLatLngZoom(placeMarker.getPosition(), 16));
                    }
                } catch (Exception ignored) {

                }

                break;
            case R.id.layers_button:
                Utility.hideKeyboard(v);
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_click));
                hostActivity.navController.navigate(
                        R.id.action_fragmentMap_to_fragmentMapLayers);
                break;
        }

    };

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping to the activity gives this fragment the same SearchViewModel instance as the
        // search screen, which is how the chosen place arrives.
        searchViewModel =
                ViewModelProviders.of(getActivity()).get(SearchViewModel.class);

        Utility.hideKeyboard(view);


        ImageView
                imgPlace, imgClose, imgCar,
                imgDragHandle;
        placeNameView = view.findViewById(R.id.txtPlace);
        placeNameView.setOnClickListener(clickListener);

        distanceView = view.findViewById(R.id.txtDistance);

        imgPlace = view.findViewById(R.id.imgPlace);
        imgClose = view.findViewById(R.id.imgClose);
        imgCar = view.findViewById(R.id.imgCar);

        placeDetailsView = view.findViewById(R.id.txtPlaceDetails);

        latLngView = view.findViewById(R.id.txtLatLng);

        distanceView = view.findViewById(R.id.txtDistance);

        imgDragHandle = view.findViewById(R.id.draghandle_image);
        imgDragHandle.setOnClickListener(clickListener);
        imgCar.setOnClickListener(clickListener);
        imgPlace.setOnClickListener(clickListener);
        imgClose.setOnClickListener(clickListener);
        followMeButton = view.findViewById(R.id.followMe_button);
        followMeButton.setOnClickListener(clickListener);

        layersButton = view.findViewById(R.id.layers_button);
        layersButton.setOnClickListener(clickListener);


        try {
            // Terms acceptance is read from preferences; until it is stored, the dialog must be
            // answered before any GPS check runs, and cancelling closes the activity.
            if (PreferenceData.getBoolean(PreferenceData.PREF_ACCEPTED_TERMS)) {
                // We have accepted the terms and conditions..
                // Continue further..
                checkGpsAndPermission();

            } else {
                new AcceptTermsDialog(getContext(), new AcceptTermsActions() {
                    @Override
                    public void onCancel() {

                        getActivity().finish();
                    }

                    @Override
                    public void onOK() {
                        // Remember that the terms were accepted
                        PreferenceData.putBoolean(PreferenceData.PREF_ACCEPTED_TERMS, true);
                        // Continue further..
                        checkGpsAndPermission();
                    }

                    @Override
                    public void onReadContent() {
                        // Opens the terms page, passing the terms title string as its argument.
                        hostActivity.navController
                                .navigate(FragmentHomeDirections.actionFragmentMapToFragmentLoadWebPage(
                                                    getString(R.string.menu_terms_conditions)));
                    }
                }).show();

            }

        } catch (Exception ignored) {

        }


        bottomSheetView = view.findViewById(R.id.bottomSheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        // Returning false leaves touches unconsumed, so the bottom sheet behavior still receives
        // drags.
        bottomSheetView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet,
                                               int newState) {
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        // Offsets from 0 (collapsed) to 1 (expanded) shrink the buttons, e.g. 0.5
                        // gives half size and 1 hides them; negative offsets occur between
                        // collapsed and hidden.
                        if (slideOffset >= 0) {
                            fabScale = 1f - slideOffset;

                            // Zero duration applies the scale at once so it tracks the finger.
                            layersButton.animate()
                                        .scaleX(fabScale)
                                        .scaleY(fabScale)
                                        .setDuration(0)
                                        .start();
                            followMeButton.animate()
                                          .scaleX(fabScale)
                                          .scaleY(fabScale)
                                          .setDuration(0)
                                          .start();
                        } else {
                            // Sheet is sliding towards hidden
                            layersButton.setScaleX(1f);
                            layersButton.setScaleY(1f);
                            followMeButton.setScaleX(1f);
                            followMeButton.setScaleY(1f);
                        }

                    }
                });




        if (getArguments() != null) {
            String srcScreen = FragmentHomeArgs.fromBundle(getArguments()).getSrcScreen();
            if (srcScreen != null) {
                switch (srcScreen) {
                    case "Search":
                        // Bound to the view lifecycle; a non-null place is only stored and shown
                        // on the next style load, while null hides the sheet and removes the
                        // marker.
                        searchViewModel.placeLiveData.observe(getViewLifecycleOwner(), place -> {
                            this.place = place;
                            if (place == null) {

                                if (bottomSheetBehavior.getState() !=
                                        BottomSheetBehavior.STATE_HIDDEN) {
                                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                }
                                if (placeMarker != null) {
                                    mapboxMap.removeMarker(placeMarker);
                                }

                            }

                        });

                        break;
                    default:

                        // Any other source screen starts with the sheet hidden.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        break;
                }
            }
        } else {
            // No arguments at all also starts with the sheet hidden.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }


}
