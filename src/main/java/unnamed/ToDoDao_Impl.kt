package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/** ToDoDao on the Room database: the list query is ActionDispatcher's todo_list reader (opcode 14). */
class ToDoDao_Impl(private val db: RoomDatabase) : ToDoDao {
    /**
     * The reader's result is cast to the list type without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAll(): Flow<List<ToDoDataItem>> =
        createFlow(db, false, arrayOf("todo_list")) { ActionDispatcher(14).invoke(it) as List<ToDoDataItem> }

    override suspend fun insert(item: ToDoDataItem): Long = performSuspending(db, false, true) { connection ->
        connection.prepare("INSERT INTO todo_list (name, description) VALUES (?, ?)").use {
            it.bindText(1, item.name)
            it.bindText(2, item.description)
            it.step()
        }
        // insert returns the id of the row just inserted, read on the same connection inside the
        // transaction.
        getLastInsertedRowId(connection)
    }

    override suspend fun update(item: ToDoDataItem) = performSuspending(db, false, true) { connection ->
        connection.prepare("UPDATE todo_list SET name = ?, description = ? WHERE id = ?").use {
            it.bindText(1, item.name)
            it.bindText(2, item.description)
            // id fills the third placeholder. An id that matches no row updates nothing and raises
            // no error.
            it.bindLong(3, item.id)
            it.step()
        }
        Unit
    }

    override suspend fun delete(id: Long) = performSuspending(db, false, true) { connection ->
        connection.prepare("DELETE FROM todo_list WHERE id = ?").use {
            it.bindLong(1, id)
            // Deleting an id that is not in the table likewise changes nothing.
            it.step()
        }
        Unit
    }
}
