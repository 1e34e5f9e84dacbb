package unnamed

import com.obvania.buttonmaster.ui.ActivityPickerAction
import kotlin.coroutines.Continuation

/** The action picker follows its list of picks: the Add button's count and the options menu. */
class PickerResultHandler(private val action: ActivityPickerAction, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(picks: Any?) {
        action.updateAddButton()
        action.invalidateOptionsMenu()
    }
}
