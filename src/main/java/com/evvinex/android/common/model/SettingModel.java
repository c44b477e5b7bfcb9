/*
 * Describes one setting row: its title, its list of SettingItemModel options, the index of the
 * chosen option, a view type, and the chosen option's name. The name sits in an ObservableField so
 * that bound views refresh when set is called on it. The constructor never sets selectedPos, so it
 * starts at 0, and callers must keep it in step with selectedValueName themselves.
 */
package com.evvinex.android.common.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import java.util.List;

public class SettingModel extends BaseObservable {

    public String name;
    public ObservableField<String> selectedValueName = new ObservableField<>();
    public List<SettingItemModel> arrayList;
    public int selectedPos;

    public SettingModel(String name, String selectedValueName, List<SettingItemModel> arrayList, int viewType) {
        this.name = name;
        this.selectedValueName.set(selectedValueName);
        this.type = viewType;
        this.arrayList = arrayList;
    }

    public List<SettingItemModel> getArrayList() {
        return arrayList;
    }

    public String getName() {
        return name;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public ObservableField<String> getSelectedValueName() {
        return selectedValueName;
    }

    public void setArrayList(List<SettingItemModel> arrayList) {
        this.arrayList = arrayList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    /**
     * This swaps the field object itself without any notifyPropertyChanged call, whereas calling
     * selectedValueName.set on the existing field is what informs its observers.
     */
    public void setSelectedValueName(ObservableField<String> selectedValueName) {
        this.selectedValueName = selectedValueName;
    }

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
