package com.obvania.buttonmaster.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class ActionLifecycleStarter(
        private val fragment: ActivityPickerAction.ActionCategoryFragment,
        private val flow: Flow<*>?,
        private val key: String) {
    suspend fun start() {
        fragment.viewLifecycleOwner
            .apply {
                // Collection runs only while the view is at least STARTED, restarts on each return
                // there and stops when the view is destroyed.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ActionFlowCollector(fragment, flow, key).collect()
                }
            }
    }
}
