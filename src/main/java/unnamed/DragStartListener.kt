package unnamed

/** The "lock now" button of the list shown before locking: hands the current list state on. */
class DragStartListener(
    private val uiState: NoteUiState,
    private val kind: Int,
    private val onPromoDismiss: (NoteUiState) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onPromoDismiss(uiState)
    }
}
