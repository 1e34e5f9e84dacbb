package com.obvania.buttonmaster.ui;

import unnamed.d65;
import unnamed.jg2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/** Refreshes the action list each time a new count is collected. */
public final class PickerCountCollector implements jg2 {
    public final ActivityPickerAction.ActionCategoryFragment picker;

    public PickerCountCollector(ActivityPickerAction.ActionCategoryFragment actionCategoryFragment) {
        this.picker = actionCategoryFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        d65 adapter = this.picker.adapter;
        if (adapter != null) {
            adapter.h();
        }
        return Unit.INSTANCE;
    }
}
