/*
 * Supplies the ViewPager2 pages for the action picker, one ActionCategoryFragment per entry of
 * actionCategories. Each page gets its category string and both flags in its arguments bundle.
 * Page ids come from the category string's hashCode, and containsItem scans the current list for
 * that hash, so FragmentStateAdapter can keep or drop saved pages by category rather than by
 * position.
 */
package com.obvania.buttonmaster.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;


public final class ActionPickerPagerAdapter extends FragmentStateAdapter {
    /**
     * Not final, and every override reads this field on each call, so the count, ids and lookups
     * follow whichever list it holds at that moment.
     */
    public List<String> actionCategories;
    public final boolean multiSelectEnabled;
    public final boolean pureDark;

    public ActionPickerPagerAdapter(FragmentActivity activity, List<String> actionCategories, Lifecycle lifecycle, boolean multiSelectEnabled, boolean pureDark) {
        // Fragments are added through the activity's support fragment manager, and their state
        // follows the lifecycle passed in rather than the activity's own.
        super(activity.getSupportFragmentManager(), lifecycle);
        this.actionCategories = actionCategories;
        this.multiSelectEnabled = multiSelectEnabled;
        this.pureDark = pureDark;
    }

    @Override
    public final Fragment createFragment(int i) {
        // A new fragment is built on each call, and all of its state comes from the bundle built
        // below.
        ActivityPickerAction.ActionCategoryFragment actionCategoryFragment = new ActivityPickerAction.ActionCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("actionCategory", this.actionCategories.get(i));
        bundle.putBoolean("isMultipleSelectEnabled", this.multiSelectEnabled);
        bundle.putBoolean("isPureDark", this.pureDark);
        actionCategoryFragment.setArguments(bundle);
        return actionCategoryFragment;
    }

    @Override
    public final int getItemCount() {
        return this.actionCategories.size();
    }

    @Override
    public final long getItemId(int i) {
        // The category string's hashCode is widened to long, so a category keeps the same id when
        // it moves to another position in the list.
        return this.actionCategories.get(i).hashCode();
    }

    @Override
    public final boolean containsItem(long j) {
        List<String> list = this.actionCategories;
        // An empty list holds no id, so false is returned without iterating.
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        Iterator<String> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            // Applies the same hashCode-to-long rule as getItemId, so an id returned there is
            // found here for as long as its category stays in the list.
            if (iterator2.next().hashCode() == j) {
                return true;
            }
        }
        return false;
    }
}
