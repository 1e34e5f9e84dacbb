/*
 * Broadcast receiver bound to one icon category fragment. On the NOTIFY_DATASET_CHANGED action it
 * reloads that page, but only for the ALL and USER_CREATE categories. The reload turns on the
 * fragment's loading state, then launches IconListLoader2 in the view lifecycle scope with the
 * fragment, its picker type and its category.
 */
package com.obvania.buttonmaster.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.IconCategory;
import unnamed.PickerType;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CoroutineLauncher;

public final class PickerDatasetReceiver extends BroadcastReceiver {
    public final ActivityIconPicker.IconCategoryFragment picker;

    public PickerDatasetReceiver(ActivityIconPicker.IconCategoryFragment iconCategoryFragment) {
        this.picker = iconCategoryFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null,
                "com.obvania.buttonmasterpaid.action.NOTIFY_DATASET_CHANGED")) {
            ActivityIconPicker.IconCategoryFragment iconCategoryFragment = this.picker;
            IconCategory iconCategory = iconCategoryFragment.category;
            if (iconCategory == null) {
                // category must be set before a broadcast arrives. Otherwise an
                // uninitialized-property exception is thrown.
                Intrinsics.throwUninitializedPropertyAccessException("category");
                throw null;
            }
            // Pages for any other category ignore the broadcast.
            if (iconCategory == IconCategory.ALL || iconCategory == IconCategory.USER_CREATE) {
                PickerType pickerType = iconCategoryFragment.pickerType;
                if (pickerType != null) {
                    iconCategoryFragment.setLoading(true);
                    // getViewLifecycleOwner throws IllegalStateException while the fragment has no
                    // view. The launched work belongs to that view's lifecycle scope.
                    LifecycleOwner viewLifecycleOwner = iconCategoryFragment.getViewLifecycleOwner();
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new IconListLoader2(iconCategoryFragment, pickerType, iconCategory, null), 3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pickerType");
                throw null;
            }
        }
    }
}
