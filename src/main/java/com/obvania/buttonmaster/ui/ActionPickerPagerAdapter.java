package com.obvania.buttonmaster.ui;

import android.os.Bundle;

import androidx.fragment.app.q;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.fn3;
import unnamed.op2;

/**
 * Pager adapter with one ActionCategoryFragment per category name. Every page gets the same
 * multi-select and dark-theme flags.
 */
public final class ActionPickerPagerAdapter extends op2 {
    public List<String> actionCategories;
    public final boolean multiSelectEnabled;
    public final boolean pureDark;

    public ActionPickerPagerAdapter(q activity, List<String> actionCategories, fn3 lifecycle, boolean multiSelectEnabled, boolean pureDark) {
        super(activity.getSupportFragmentManager(), lifecycle);
        this.actionCategories = actionCategories;
        this.multiSelectEnabled = multiSelectEnabled;
        this.pureDark = pureDark;
    }

    @Override
    public final androidx.fragment.app.l A(int i) {
        ActivityPickerAction.ActionCategoryFragment actionCategoryFragment = new ActivityPickerAction.ActionCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("actionCategory", this.actionCategories.get(i));
        bundle.putBoolean("isMultipleSelectEnabled", this.multiSelectEnabled);
        bundle.putBoolean("isPureDark", this.pureDark);
        actionCategoryFragment.setArguments(bundle);
        return actionCategoryFragment;
    }

    @Override
    public final int e() {
        return this.actionCategories.size();
    }

    @Override
    public final long f(int i) {
        // A page's id is its category name's hash, so it keeps its id when the list is reordered.
        // Two names with equal hashes would share one id.
        return this.actionCategories.get(i).hashCode();
    }

    @Override
    public final boolean z(long j) {
        // An id counts as present only while some current category hashes to it. With an empty
        // list, none does.
        List<String> list = this.actionCategories;
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        Iterator<String> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            if (iterator2.next().hashCode() == j) {
                return true;
            }
        }
        return false;
    }
}
