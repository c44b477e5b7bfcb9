/*
 * Represents one option within a setting: the label shown to the user, whether it is the chosen
 * option, and a separate constant name that identifies the option apart from its label. Fields are
 * public and are also reachable through plain getters and setters.
 */
package com.evvinex.android.common.model;

public class SettingItemModel {

    public String name;
    public boolean selected;
    public String constantName;

    public SettingItemModel(String name, boolean selected, String constantName) {
        this.name = name;
        this.selected = selected;
        this.constantName = constantName;
    }

    public String getConstantName() {
        return constantName;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setConstantName(String constantName) {
        this.constantName = constantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
