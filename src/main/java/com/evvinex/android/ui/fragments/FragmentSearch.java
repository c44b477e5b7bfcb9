package com.evvinex.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.LocaleManager;
import com.evvinex.android.common.helper.map.IconHelper;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.db.Search.Place;
import com.evvinex.android.db.Search.SearchAdapter;
import com.evvinex.android.db.Search.SearchViewModel;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.base.BaseFragment;
import com.evvinex.android.ui.listeners.PlaceListener;

public class FragmentSearch extends BaseFragment implements PlaceListener {
    public RecyclerView resultsView;
    public TextView emptyMessageView;
    public SearchViewModel searchViewModel;
    public SearchAdapter searchAdapter;
    public EditText searchEditText;
    public InputMethodManager inputMethodManager;
    public Place selectedPlace;

    /**
     * Helper method to hide the keyboard.
     */
    public final void hideKeyboard() {
        // inputMethodManager is set only in onCreateOptionsMenu. Before that this does nothing.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    /**
     * Method to update the visibility of the message and the list of items
     *
     * @param itemCount Number of the items are in the database matching the current search query
     */
    public final void updateEmptyState(int itemCount) {
        // The "no place" message shows only for a non-blank query with zero results. A blank query
        // keeps the empty list visible instead.
        if (itemCount == 0 && (searchEditText != null && searchEditText.getText().toString().trim().length() > 0)) {
            emptyMessageView.setText(String.format(getString(R.string.emtpy_message_no_place), searchEditText.getText().toString()));
            resultsView.setVisibility(View.GONE);
            emptyMessageView.setVisibility(View.VISIBLE);
        } else {
            resultsView.setVisibility(View.VISIBLE);
            emptyMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_options_custome_earch, menu);

        // Find the search menu item
        MenuItem topSearch = menu.findItem(R.id.search_input);

        // Find the cross sign button in the action-view of the menu item
        ImageButton crossSearch = topSearch.getActionView().findViewById(R.id.search_ImageButton);

        // Extract the EditText searchView from the action-view item
        searchEditText = topSearch.getActionView().findViewById(R.id.search_editText);
        searchEditText.requestFocus();

        // Change the visibility of the cross sign button
        crossSearch.setVisibility(View.GONE);

        // submit the empty list
        searchAdapter.submitList(null);

        // Get current locale language code
        String languageCode = LocaleManager.getLanguageCode(getActivity());

        //Implementing on EditText change listener
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    // Make cross sign visible
                    crossSearch.setVisibility(View.VISIBLE);
                    // Jumps to the top so that new results are not shown from an old scroll
                    // offset.
                    resultsView.scrollToPosition(0);
                    searchViewModel.searchPlace(searchEditText.getText().toString(), languageCode);
                } else {
                    // Make cross sign invisible
                    crossSearch.setVisibility(View.GONE);
                    // clear the search list
                    searchAdapter.submitList(null);
                    // set visibility of empty state
                    updateEmptyState(0);
                }
            }
        });

        /*
         * Show the keyboard so that users can easily search as soon as SearchItem is opened.
         */
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced open here. hideKeyboard in onDestroy and before navigation closes
        // it again.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Make the cross sign invisible
        crossSearch.setVisibility(View.INVISIBLE);

        IconHelper.tintMenuIcon(getContext(), crossSearch, android.R.color.white);

        // Click listener to clear the text of search_editText when user click the cross sign
        crossSearch.setOnClickListener(v -> {
            if (searchEditText != null) {
                searchEditText.getText().clear();
                crossSearch.setVisibility(View.INVISIBLE);
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // A search screen destroyed before it ever had a view has no view model to detach from.
        if (searchViewModel != null)
            searchViewModel.getPlaceLiveData().removeObservers(this);
    }

    @Override
    public void onRouting(int position, Place place) {
        hideKeyboard();
        selectedPlace = place;
        // The generated action takes longitude first, then the name, then latitude.
        FragmentSearchDirections.ActionSearchToNavigateToPlace action =
                FragmentSearchDirections.actionSearchToNavigateToPlace(String.valueOf(selectedPlace.Lng), selectedPlace.Name, String.valueOf(selectedPlace.Lat));

        ((MainActivity) getActivity()).navHostFragment.getNavController().navigate(action);
    }

    @Override
    public void onSelectPlace(int pos, String placeLat, String placeLon, Place place) {
        hideKeyboard();
        selectedPlace = place;
        searchViewModel.setPlace(selectedPlace);

        FragmentSearchDirections.ActionSearchFragmentToFragmentMap action =
                FragmentSearchDirections.actionSearchFragmentToFragmentMap().setSrcScreen("Search");

        // Navigates only while the search screen is current, so a second tap that comes after
        // navigation has started is ignored.
        if (NavHostFragment.findNavController(this).getCurrentDestination().getId() == R.id.searchFragment)
            NavHostFragment.findNavController(this).navigate(action);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchViewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);

        searchAdapter = new SearchAdapter(getContext(), this);

        emptyMessageView = view.findViewById(R.id.txtEmpty);

        resultsView = view.findViewById(R.id.recyclerView);
        resultsView.setAdapter(searchAdapter);

        // Clears any place left in the activity-scoped view model by an earlier search.
        searchViewModel.setPlace(null);

        if(getArguments() != null){
            FragmentSearchArgs arg = FragmentSearchArgs.fromBundle(getArguments());
            // The search origin comes from the arguments as strings and is parsed before it is
            // handed to the adapter.
            searchAdapter.setLatLng(Utility.getValidDoubleValue(arg.getLat()), Utility.getValidDoubleValue(arg.getLng()));
        }

        // Results are applied only while the query is not blank, so results that arrive late for a
        // cleared query do not refill the list. The observer is tied to the view, so a new view
        // does not add a second one.
        searchViewModel.getPlaceLiveData().observe(getViewLifecycleOwner(), places -> {
            if (searchEditText != null && searchEditText.getText().toString().trim().length() != 0) {
                updateEmptyState(places.size());
                searchAdapter.submitList(places);
            }
        });
    }
}
