package unnamed

import kotlinx.coroutines.flow.Flow

/** The to-do notes (table todo_list of AppDatabase). */
interface ToDoDao {
    fun getAll(): Flow<List<ToDoDataItem>>

    suspend fun insert(item: ToDoDataItem): Long

    suspend fun update(item: ToDoDataItem)

    suspend fun delete(id: Long)
}
