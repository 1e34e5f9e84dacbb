/*
 * Collects an optional flow into a CategoryTabsUpdater for the fragment and key. collectLatest
 * cancels unfinished handling when a newer value arrives, and a null flow does nothing.
 */
package com.obvania.buttonmaster.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class ActionFlowCollector(
        private val fragment: ActivityPickerAction.ActionCategoryFragment,
        private val flow: Flow<*>?,
        private val key: String
) {
    suspend fun collect() {
        @Suppress("UNCHECKED_CAST")
        flow?.collectLatest(CategoryTabsUpdater(fragment, key, null) as suspend (Any?) -> Unit)
    }
}
