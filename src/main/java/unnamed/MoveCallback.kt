package unnamed

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A tap on a note: loads it into the editor sheet and opens the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class MoveCallback(
    private val onNoteMove: (ToDoDataItem) -> Unit,
    private val scope: CoroutineScope,
    private val sheet: BottomSheetScaffoldState,
    private val kind: Int,
) : (ToDoDataItem) -> Unit {
    override fun invoke(item: ToDoDataItem) {
        onNoteMove(item)
        scope.launch { sheet.bottomSheetState.expand() }
    }
}
