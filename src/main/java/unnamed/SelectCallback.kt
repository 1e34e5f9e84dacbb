package unnamed

import androidx.compose.runtime.MutableState

/** A long press on a note: selects it and asks whether to delete it. */
class SelectCallback(
    private val onSelect: (ToDoDataItem) -> Unit,
    private val kind: Int,
    private val showDeleteDialog: MutableState<Boolean>,
) : (ToDoDataItem) -> Unit {
    override fun invoke(item: ToDoDataItem) {
        onSelect(item)
        showDeleteDialog.value = true
    }
}
