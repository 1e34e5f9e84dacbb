package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.obvania.buttonmaster.newversion.todolist.data.AppDatabase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The to-do notes of the database "app-db", and the note being edited (a new one while editing is
 * null) or selected for deletion.
 */
class ToDoListViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = database(application).todoDao()

    val uiState: StateFlow<NoteUiState> = dao.getAll()
        .map { if (it.isEmpty()) UiStateEmpty else UiStateLoaded(it) }
        .catch { emit(UiStateError) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiStateLoading)

    val editing = mutableStateOf<ToDoDataItem?>(null)
    val name = mutableStateOf("")
    val description = mutableStateOf("")
    var selected: ToDoDataItem? = null

    /** A launch (or a relaunch of this screen) starts from the list: no note is being edited or selected. */
    fun handleIntent(intent: Intent?) {
        newNote()
        selected = null
    }

    fun newNote() = edit(null)

    fun edit(item: ToDoDataItem?) {
        editing.value = item
        name.value = item?.name ?: ""
        description.value = item?.description ?: ""
    }

    fun select(item: ToDoDataItem) {
        selected = item
    }

    /** Stores the editor's note: a new row, or the edited one updated. */
    fun save() {
        val item = editing.value
        val name = name.value
        val description = description.value
        viewModelScope.launch {
            if (item == null) {
                dao.insert(ToDoDataItem(0, name, description))
            } else {
                dao.update(ToDoDataItem(item.id, name, description))
            }
        }
        newNote()
    }

    fun deleteSelected() {
        val item = selected ?: return
        selected = null
        viewModelScope.launch { dao.delete(item.id) }
    }

    companion object {
        /** Notes a free user may keep, the free tier's size as for floating buttons and rotating icons. */
        const val FREE_NOTE_LIMIT = 3

        @Volatile private var instance: AppDatabase? = null

        fun database(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app-db")
                .fallbackToDestructiveMigration(true)
                .build()
                .also { instance = it }
        }
    }
}
