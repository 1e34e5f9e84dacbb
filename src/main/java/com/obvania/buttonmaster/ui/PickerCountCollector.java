/*
 * Flow collector that ignores each emitted value and only tells the action fragment's adapter to
 * redraw all of its rows. Any emission on the collected flow therefore refreshes the whole list.
 */
package com.obvania.buttonmaster.ui;

import kotlinx.coroutines.flow.FlowCollector;
import unnamed.ActivityPickerAdapter;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/** Refreshes the action list each time a new count is collected. */
public final class PickerCountCollector implements FlowCollector {
    public final ActivityPickerAction.ActionCategoryFragment picker;

    public PickerCountCollector(ActivityPickerAction.ActionCategoryFragment actionCategoryFragment) {
        this.picker = actionCategoryFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The adapter is read on each emission, so one set after construction is still used. While
        // it is null, the emission does nothing.
        ActivityPickerAdapter adapter = this.picker.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
