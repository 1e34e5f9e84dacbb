/*
 * Coroutine step that runs on a freshly collected list of actions for one category. It gives the
 * list to the fragment's adapter, restores the saved scroll position on the APP_EXPLORER tab, and
 * rewrites the matching tab title with the item count. create copies the fragment and tab name
 * into a new instance and stores the list in items. invoke then runs invokeSuspend at once with
 * Unit, so items must be set by create before the body reads it.
 */
package com.obvania.buttonmaster.ui;

import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.ActivityPickerAdapter;
import kotlin.ResultKt;
import unnamed.TwoArgFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CategoryTabsUpdater extends SuspendLambda implements TwoArgFunction {
    public final ActivityPickerAction.ActionCategoryFragment picker;
    public final String tabName;
    /**
     * The list handed to create. invokeSuspend reads it as the category's new items.
     */
    public Object items;

    public CategoryTabsUpdater(ActivityPickerAction.ActionCategoryFragment actionCategoryFragment, String str, Continuation continuation) {
        // Arity 2: the collected list and the continuation.
        super(2, continuation);
        this.picker = actionCategoryFragment;
        this.tabName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CategoryTabsUpdater categoryTabsUpdater = new CategoryTabsUpdater(this.picker, this.tabName, continuation);
        categoryTabsUpdater.items = obj;
        return categoryTabsUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a List, or the cast throws ClassCastException.
        CategoryTabsUpdater categoryTabsUpdater = (CategoryTabsUpdater) create((List) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped, and invoke always returns Unit.
        categoryTabsUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.items;
        // A failed resume value is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        ActivityPickerAction.ActionCategoryFragment actionCategoryFragment = this.picker;
        ActivityPickerAdapter activityPickerAdapter = actionCategoryFragment.adapter;
        // With no adapter the list is not shown, but the tab title below is still updated.
        if (activityPickerAdapter != null) {
            activityPickerAdapter.items = list;
            activityPickerAdapter.notifyDataSetChanged();
        }
        String str = this.tabName;
        // Runs only on the APP_EXPLORER tab, and only while nothing is selected in the view model.
        if (str.equals("APP_EXPLORER") && actionCategoryFragment.getViewModel().selectedItemFlow.getValue() == null) {
            // Restore the saved list position once, after the items are shown
            Parcelable parcelable = actionCategoryFragment.getViewModel().savedState;
            if (parcelable != null) {
                View view = actionCategoryFragment.recyclerView;
                if (view != null) {
                    // Posting the restore puts it after the current work on the view's message
                    // queue, which follows the notifyDataSetChanged above. The lambda reads
                    // recyclerView again when it runs.
                    view.post(() -> actionCategoryFragment.recyclerView.getLayoutManager().onRestoreInstanceState(parcelable));
                }
                // Cleared even when recyclerView is null, so later emissions never restore the
                // position a second time.
                actionCategoryFragment.getViewModel().savedState = null;
            }
        }
        FragmentActivity activity = actionCategoryFragment.getActivity();
        // Null when the fragment has no activity or is hosted by another activity, and then the
        // title update is skipped.
        ActivityPickerAction activityPickerAction = activity instanceof ActivityPickerAction ? (ActivityPickerAction) activity : null;
        if (activityPickerAction != null) {
            int size = list.size();
            // The tab position is taken as the category's index in categoryKeys. An index of -1
            // (category not listed) skips the update.
            int indexOf = activityPickerAction.categoryKeys.indexOf(str);
            if (indexOf >= 0) {
                TabLayout tabLayout = activityPickerAction.tabLayout;
                if (tabLayout == null) {
                    // tabLayout must be set before any list arrives. Otherwise an
                    // uninitialized-property exception is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                    throw null;
                }
                TabLayout.Tab tab = tabLayout.getTabAt(indexOf);
                if (tab != null) {
                    activityPickerAction.setCategoryTitle(tab, str, size);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
