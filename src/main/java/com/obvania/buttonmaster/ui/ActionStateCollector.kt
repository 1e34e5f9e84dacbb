/*
 * Passes each value of the view model's selectedIndexFlow to a PickerCountCollector until
 * collection is cancelled.
 */
package com.obvania.buttonmaster.ui

internal class ActionStateCollector(private val fragment: ActivityPickerAction.ActionCategoryFragment) {
    suspend fun collect() {
        fragment.viewModel.selectedIndexFlow
            .collect(PickerCountCollector(fragment))
    }

}
