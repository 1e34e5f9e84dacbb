/*
 * Runs as a suspending block over a CoroutineScope and collects one flow of the picker activity's
 * view model, picked by the mode given at construction. The scope argument is not read, and each
 * call suspends for as long as the chosen flow keeps being collected.
 */
package unnamed

import com.obvania.buttonmaster.ui.ActivityAppPicker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Mode 0 collects the filtered apps. Every other mode collects the loading state, each with its own collector.
 */
class AppPickerCollector(
    private val activityAppPicker: ActivityAppPicker,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is dropped; only the activity and the mode are kept.
     */
    constructor(activityAppPicker: ActivityAppPicker, completion: Continuation<*>?, mode: Int) : this(activityAppPicker, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> collectDefaultType()
            else -> collectLiveState()
        }
    }

    private suspend fun collectDefaultType() {
        CoroutineUtils2.collectWith(activityAppPicker.getViewModel().filteredApps, ActionSuspendLambda(activityAppPicker, null, 0))
    }

    private suspend fun collectLiveState() {
        // collectLatest cancels the block still handling an older loading value when a newer one
        // arrives, so only the latest state is fully handled.
        activityAppPicker.getViewModel().loading.collectLatest(PickerCollector(activityAppPicker, null, 1))
    }
}
