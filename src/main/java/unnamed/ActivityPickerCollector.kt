/*
 * Routes one coroutine launch to one of several collectors, chosen by the kind passed at
 * construction. Each collector reads a flow from the action's view model with collectLatest, so a
 * new value cancels any handler call still running for the previous one. Values go to a
 * PickerUiSuspendLambda or PickerResultHandler built with a fixed index that tells it which work
 * to do. The fallback kind instead ties a PickerUiSuspendLambda to the action's lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvania.buttonmaster.ui.ActivityPickerAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ActivityPickerCollector(private val action: ActivityPickerAction, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    // Kinds 0 to 3 are the collectors the picker's view-model body launches; 4 is the one the
    // picker launches itself, which restarts them on each STARTED.
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> collectAll(scope)
        1 -> collectSecond(scope)
        2 -> collectThird(scope)
        3 -> collectResults(scope)
        else -> collectFourth(scope)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun collectAll(scope: CoroutineScope) {
        action.getViewModel().combinedAll.collectLatest(PickerUiSuspendLambda(action, null, 0) as suspend (Any?) -> Unit)
    }

    suspend fun collectResults(scope: CoroutineScope) {
        action.getViewModel().selectedFlow.collectLatest(PickerResultHandler(action, null, 2))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun collectSecond(scope: CoroutineScope) {
        // The same combinedState flow as collectThird, but index 1 against 2, so each collector
        // runs a different branch of the lambda.
        action.getViewModel().combinedState.collectLatest(PickerUiSuspendLambda(action, null, 1) as suspend (Any?) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun collectThird(scope: CoroutineScope) {
        action.getViewModel().combinedState.collectLatest(PickerUiSuspendLambda(action, null, 2) as suspend (Any?) -> Unit)
    }

    suspend fun collectFourth(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        action.repeatOnLifecycle(Lifecycle.State.STARTED, PickerUiSuspendLambda(action, null, 3) as suspend CoroutineScope.() -> Unit)
    }
}
