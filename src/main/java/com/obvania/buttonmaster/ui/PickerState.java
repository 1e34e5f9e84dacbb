/*
 * Pairs an IconListAdapter with an IconCategoryFragment. Both references are final and set only by
 * the constructor.
 */
package com.obvania.buttonmaster.ui;

import unnamed.IconListAdapter;

public final class PickerState {
    public final IconListAdapter binding;
    public final ActivityIconPicker.IconCategoryFragment picker;

    public PickerState(IconListAdapter iconPickerBinding, ActivityIconPicker.IconCategoryFragment iconCategoryFragment) {
        this.binding = iconPickerBinding;
        this.picker = iconCategoryFragment;
    }
}
