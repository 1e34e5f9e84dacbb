/*
 * Coroutine body that runs an ActionFlowCollector for the given flow and key each time the
 * fragment's view lifecycle reaches STARTED, and cancels it when the view stops. It must run while
 * the fragment has a view, because viewLifecycleOwner throws otherwise.
 */
package com.obvania.buttonmaster.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ActionLifecycleStarter(
        private val fragment: ActivityPickerAction.ActionCategoryFragment,
        private val flow: Flow<*>?,
        private val key: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes the arguments in another order, with a continuation first, and passes only the
     * fragment, flow and key on.
     */
    constructor(completion: Continuation<*>?, flow: Flow<*>?, fragment: ActivityPickerAction.ActionCategoryFragment, key: String) : this(fragment, flow, key)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner
            .apply {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ActionFlowCollector(fragment, flow, key).collect()
                }
            }
    }
}
