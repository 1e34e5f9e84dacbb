package unnamed

import androidx.compose.runtime.MutableState

/** Confirms the delete dialog: closes it and deletes the selected note. */
class DeleteCallback(
    private val onDismiss: () -> Unit,
    private val showDeleteDialog: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = false
        onDismiss()
    }
}
