package unnamed

import com.obvania.buttonmaster.ui.ActivityAppPicker
import kotlin.coroutines.Continuation

/** The app picker's loading-state collector: the empty view follows each loading value. */
class PickerCollector(
    private val picker: ActivityAppPicker,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(loading: Any?) {
        ActivityAppPicker.updateEmptyState(picker, picker.getViewModel().filteredApps.value as List<*>, loading as Boolean)
    }
}
