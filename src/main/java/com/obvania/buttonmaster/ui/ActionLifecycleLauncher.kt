package com.obvania.buttonmaster.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ActionLifecycleLauncher(private val fragment: ActivityPickerAction.ActionCategoryFragment) {
    suspend fun launch() {
        fragment.viewLifecycleOwner.apply {
            // State is collected only while the view is STARTED; collection restarts each time it
            // returns there.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ActionStateCollector(fragment).collect()
            }
        }
    }

}
