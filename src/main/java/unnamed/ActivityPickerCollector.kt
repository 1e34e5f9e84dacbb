package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvania.buttonmaster.ui.ActivityPickerAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ActivityPickerCollector(private val action: ActivityPickerAction) {

    /**
     * With collectLatest, a handler still running for an older value is cancelled when a newer one
     * arrives.
     */
    suspend fun collectAll(scope: CoroutineScope) {
        action.viewModel.installedApps.collectLatest(PickerCollectHandler(action, null, 0))
    }

    suspend fun collectResults(scope: CoroutineScope) {
        action.viewModel.pickerResults.collectLatest(PickerResultHandler(action, null, 2))
    }

    suspend fun collectSecond(scope: CoroutineScope) {
        action.viewModel.AllActivityItems.collectLatest(PickerCollectHandler(action, null, 1))
    }

    suspend fun collectThird(scope: CoroutineScope) {
        action.viewModel.loading.collectLatest(PickerCollectHandler(action, null, 2))
    }

    suspend fun collectFourth(scope: CoroutineScope) {
        // This handler runs again each time the action reaches STARTED and is cancelled when it
        // stops.
        action.repeatOnLifecycle(Lifecycle.State.STARTED, PickerCollectHandler(action, null, 3))
    }
}
