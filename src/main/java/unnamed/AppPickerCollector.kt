package unnamed

import com.obvania.buttonmaster.ui.ActivityAppPicker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Mode 0 collects defaultType. Every other mode collects liveState, each with its own collector.
 */
class AppPickerCollector(
    private val activityAppPicker: ActivityAppPicker,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(activityAppPicker: ActivityAppPicker, completion: Continuation<*>?, mode: Int) : this(activityAppPicker, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> collectDefaultType()
            else -> collectLiveState()
        }
    }

    private suspend fun collectDefaultType() {
        CoroutineUtils2.collectWith(activityAppPicker.viewModel.defaultType, ActionSuspendLambda(activityAppPicker, null, 0))
    }

    private suspend fun collectLiveState() {
        CoroutineUtils2.collectWith(activityAppPicker.viewModel.liveState, PickerCollector(activityAppPicker, null, 1))
    }
}
