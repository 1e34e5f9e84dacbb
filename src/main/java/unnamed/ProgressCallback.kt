package unnamed

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** "Add" on the empty or loading to-do list: starts a new note and opens the editor sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class ProgressCallback(
    private val onNoteClick: () -> Unit,
    private val scope: CoroutineScope,
    private val sheet: BottomSheetScaffoldState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onNoteClick()
        scope.launch { sheet.bottomSheetState.expand() }
    }
}
