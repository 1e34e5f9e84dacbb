package unnamed

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The add button under the notes: without premium (hideAds false) and with FREE_NOTE_LIMIT notes or
 * more it shows the limit dialog; otherwise it starts a new note in the editor sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BannerCallback(
    private val uiState: NoteUiState,
    private val hideAds: Boolean,
    private val onNoteClick: () -> Unit,
    private val scope: CoroutineScope,
    private val showLimitDialog: MutableState<Boolean>,
    private val sheet: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        if (!hideAds && uiState is UiStateLoaded && uiState.items.size >= ToDoListViewModel.FREE_NOTE_LIMIT) {
            showLimitDialog.value = true
        } else {
            onNoteClick()
            scope.launch { sheet.bottomSheetState.expand() }
        }
    }
}
