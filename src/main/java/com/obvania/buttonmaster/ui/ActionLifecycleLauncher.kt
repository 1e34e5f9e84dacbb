/*
 * Coroutine body that runs ActionStateCollector each time the fragment's view lifecycle reaches
 * STARTED. repeatOnLifecycle cancels collection on stop and returns only when the view is
 * destroyed.
 */
package com.obvania.buttonmaster.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ActionLifecycleLauncher(private val fragment: ActivityPickerAction.ActionCategoryFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.apply {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ActionStateCollector(fragment).collect()
            }
        }
    }

}
