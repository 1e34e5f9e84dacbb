package com.obvania.buttonmaster.ui;

import unnamed.IconPickerBinding;

/**
 * Holds the view binding together with the category fragment it belongs to.
 */
public final class PickerState {
    public final IconPickerBinding binding;
    public final ActivityIconPicker.IconCategoryFragment picker;

    public PickerState(IconPickerBinding iconPickerBinding, ActivityIconPicker.IconCategoryFragment iconCategoryFragment) {
        this.binding = iconPickerBinding;
        this.picker = iconCategoryFragment;
    }
}
