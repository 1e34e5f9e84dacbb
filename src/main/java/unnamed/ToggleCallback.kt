package unnamed

import androidx.compose.runtime.MutableState

/** Dismisses a dialog: its flag turns false. */
class ToggleCallback(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
