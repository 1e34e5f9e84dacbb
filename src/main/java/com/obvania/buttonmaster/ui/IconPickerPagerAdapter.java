/*
 * ViewPager2 adapter for the icon picker that builds one IconCategoryFragment per entry of
 * categories. Each fragment gets the category code and the picker type code as int arguments. The
 * SUGGESTION page instead gets the fixed category value 3 together with the suggested icon list.
 * Item ids are not overridden, so FragmentStateAdapter's default id, the position, is used.
 */
package com.obvania.buttonmaster.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import unnamed.IconCategory;
import unnamed.PickerType;

public final class IconPickerPagerAdapter extends FragmentStateAdapter {
    /**
     * Raw list whose entries must be IconCategory values, because createFragment casts each one.
     */
    public final ArrayList categories;
    public final PickerType pickerType;
    /**
     * May be null. The suggestion page then receives an empty list.
     */
    public final ArrayList suggestedIcons;


    public IconPickerPagerAdapter(ActivityIconPicker picker, PickerType pickerType, ArrayList categories,
                                  ArrayList suggestedIcons, Lifecycle lifecycle) {
        super(picker.getSupportFragmentManager(), lifecycle);
        this.pickerType = pickerType;
        this.categories = categories;
        this.suggestedIcons = suggestedIcons;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        Object obj = this.categories.get(position);
        // An entry that is not an IconCategory throws ClassCastException here.
        IconCategory iconCategory = (IconCategory) obj;
        if (iconCategory == IconCategory.SUGGESTION) {
            ArrayList arrayList = this.suggestedIcons;
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            PickerType pickerType = this.pickerType;
            ActivityIconPicker.IconCategoryFragment iconCategoryFragment = new ActivityIconPicker.IconCategoryFragment();
            Bundle bundle = new Bundle();
            // The suggestion page sends the literal 3 as its category instead of
            // iconCategory.code.
            bundle.putInt("com.obvania.buttonmasterpaid.Category", 3);
            bundle.putInt("com.obvania.buttonmasterpaid.LaunchFromType", pickerType.code);
            // Every entry must be Parcelable for the bundle to be written.
            bundle.putParcelableArrayList("com.obvania.buttonmasterpaid.SuggestedIconList", arrayList);
            iconCategoryFragment.setArguments(bundle);
            return iconCategoryFragment;
        }
        PickerType pickerType2 = this.pickerType;
        ActivityIconPicker.IconCategoryFragment iconCategoryFragment2 = new ActivityIconPicker.IconCategoryFragment();
        Bundle bundle2 = new Bundle();
        // Every other page carries only its own category code and no icon list.
        bundle2.putInt("com.obvania.buttonmasterpaid.Category", iconCategory.code);
        bundle2.putInt("com.obvania.buttonmasterpaid.LaunchFromType", pickerType2.code);
        iconCategoryFragment2.setArguments(bundle2);
        return iconCategoryFragment2;
    }
}
