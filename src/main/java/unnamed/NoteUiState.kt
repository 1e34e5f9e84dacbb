package unnamed

/** What the to-do list shows: loading, no notes, a failed load, or the notes. */
sealed class NoteUiState

object UiStateLoading : NoteUiState()

object UiStateEmpty : NoteUiState()

object UiStateError : NoteUiState()

class UiStateLoaded(@JvmField val items: List<ToDoDataItem>) : NoteUiState()
