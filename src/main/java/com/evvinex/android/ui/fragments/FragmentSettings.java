/*
 * Shows a two-row settings list, language and unit of measure, built from values stored in
 * PreferenceData. populateSettings rebuilds the shared settingModels list and hands it to a
 * SettingAdapter; tapping a row calls onItemClicked, which opens a SettingsDialog for that row,
 * and picking a value in the dialog calls onItemValueClicked, which saves the choice and updates
 * the list. A row's position doubles as its SettingType, so the order rows are added in
 * populateSettings must match those constants.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.helper.LocaleManager;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.helper.async.GoogleAnalytics;
import com.evvinex.android.common.model.SettingItemModel;
import com.evvinex.android.common.model.SettingModel;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.ui.adapters.settings.SettingAdapter;
import com.evvinex.android.ui.base.BaseFragment;
import com.evvinex.android.ui.dialogs.SettingsDialog;
import com.evvinex.android.ui.listeners.SettingItemListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentSettings extends BaseFragment implements SettingItemListener {
    @NonNull
    public final String tag = FragmentSettings.class.getSimpleName();
    @Nullable
    public SettingAdapter adapter;
    public RecyclerView recyclerView;
    public SettingsDialog dialog;
    /**
     * The adapter holds this same list instance, and the index of each entry equals its
     * SettingType value.
     */
    public List<SettingModel> settingModels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new GoogleAnalytics object is constructed with the Settings constant and is not
        // kept.
        new GoogleAnalytics(GoogleAnalytics.AnalyticsConstants.Settings);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception while finding the list or filling it is caught and reported under the name
        // "initViews", so onViewCreated itself does not throw.
        try {
            recyclerView = view.findViewById(R.id.rvSettings);
            populateSettings();
        } catch (Exception e) {
            Debug.MethodException(tag, "initViews", e);
        }
    }

    public final void populateSettings() {
        // Cleared rather than replaced, so repeated calls do not duplicate rows and the adapter
        // keeps seeing the same list object.
        settingModels.clear();

        // Language Data
        ArrayList<SettingItemModel> langItemModels = new ArrayList<>();
        String langDatabase = PreferenceData
                .getString(PreferenceData.LANGUAGE, "English");
        // Any stored value other than exactly "Norwegian" counts as English, including the
        // "English" default when nothing is stored.
        boolean engSelected = !langDatabase.equals("Norwegian");
        langItemModels.add(new SettingItemModel(hostActivity.getString(R.string.english)
                , engSelected, "English"));
        langItemModels.add(new SettingItemModel(hostActivity.getString(R.string.norwegian)
                , !engSelected, "Norwegian"));

        // Arguments are the row title, the label of the current choice, the options and the row
        // type.
        SettingModel languageSetting = new SettingModel(
                hostActivity.getString(R.string.select_language),
                (engSelected ? hostActivity.getString(R.string.english) :
                        hostActivity.getString(R.string.norwegian)),
                langItemModels, SettingType.Language);
        settingModels.add(languageSetting);

        // Unit of Measure
        ArrayList<SettingItemModel> measureUnits = new ArrayList<>();
        String unitOfMeasure = PreferenceData.getString(PreferenceData.MEASURE,
                hostActivity.getString(R.string.const_metric));
        // As with language, any stored value other than the const_imperial string counts as
        // metric, including the const_metric default.
        boolean isMetric = !unitOfMeasure.equals(hostActivity.getString(
                R.string.const_imperial));
        measureUnits.add(new SettingItemModel(hostActivity.getString(R.string.metric),
                isMetric, hostActivity.getString(R.string.const_metric)));
        measureUnits.add(new SettingItemModel(hostActivity.getString(R.string.imperial),
                !isMetric, hostActivity.getString(R.string.const_imperial)));

        SettingModel measureSetting = new SettingModel(
                hostActivity.getString(R.string.unit_of_measure),
                (isMetric ? hostActivity.getString(R.string.metric) :
                        hostActivity.getString(R.string.imperial)),
                measureUnits, SettingType.Measure);
        // Records which option is selected, 0 for metric and 1 for imperial; onItemValueClicked
        // reads it to clear the old selection.
        measureSetting.setSelectedPos(isMetric ? 0 : 1);
        settingModels.add(measureSetting);

        // The adapter is created once, on the first call. Later calls only refresh it, because it
        // already references settingModels, and hand it to the list, which is new when the view is.
        if (adapter == null) {
            adapter = new SettingAdapter(hostActivity,
                    settingModels, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClicked(int itemPos, SettingModel model) {
        // Ignores taps while a dialog is already showing, so at most one dialog is open.
        if (dialog != null && dialog.isShowing())
            return;

        // itemPos is the row position: language is added first (0) and measure second (1); any
        // other position opens nothing.
        switch (itemPos) {
            case SettingType.Language:
                dialog = new SettingsDialog(hostActivity,
                        getString(R.string.select_language),
                        model, this);
                dialog.show();
                break;

            case SettingType.Measure:
                dialog = new SettingsDialog(hostActivity,
                        getString(R.string.select_measure),
                        model, this);
                dialog.show();
                break;
        }

    }

    @Override
    public void onItemValueClicked(final int valuePos, int itemPos
            , final SettingItemModel model) {
        // Closes the dialog before the choice is applied.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        switch (itemPos) {
            case SettingType.Language:
                // Stores the option's constant name such as "English" or "Norwegian", not its
                // translated label, so the comparison in populateSettings holds in either
                // language.
                PreferenceData
                        .putString(PreferenceData.LANGUAGE,
                                settingModels.get(itemPos).getArrayList()
                                        .get(valuePos).getConstantName());
                LocaleManager.checkForDefaultLanguage(hostActivity);
                // Activity.recreate rebuilds the activity so the stored language takes effect;
                // populateSettings still runs on this fragment straight after the request.
                hostActivity.recreate();
                populateSettings();
                break;

            case SettingType.Measure:
                // Measure is updated in place. For example, switching from metric to imperial with
                // selectedPos 0 clears option 0, sets selectedPos to 1, marks option 1 selected
                // and sets selectedValueName to that option's name.
                SettingModel settingModel = settingModels.get(itemPos);
                settingModel.getArrayList().get(settingModel.getSelectedPos())
                        .setSelected(false);
                settingModel.setSelectedPos(valuePos);
                settingModel.getArrayList().get(valuePos).setSelected(true);
                settingModel.selectedValueName.set(model.getName());

                // Saves the constant name, such as the const_imperial string, which
                // populateSettings compares against on its next run.
                PreferenceData.putString(PreferenceData.MEASURE,
                        settingModels.get(itemPos).getArrayList().get(valuePos)
                                .getConstantName());
                break;
        }

        // Shown after either branch, and also when itemPos matches neither case.
        Utility.showSnackBar(getView(),
                getString(R.string.successfully_changed),
                true);
    }


    /**
     * Row positions in settingModels; these values are the cases in both click handlers.
     */
    public interface SettingType {
        int Language = 0;
        int Measure = 1;
    }
}
