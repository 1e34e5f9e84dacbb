package unnamed

internal class DeviceSyncJob(
    private val owner: StoreOwner,
    private val intArg: Int,
) {
    suspend fun run() {
        StoreWriter.write(
            ScopeFactory.create((owner.store as StoreHandle).source),
            StoreUpdateTask(intArg, null, 0)
        )
    }

    // Compile-only shapes: DataStore's store owner and handle (the store's own coroutine context), its
    // writer and the update task this job hands it, internals of DataStore that nothing here constructs.
    interface StoreOwner {
        val store: Any?
    }

    interface StoreHandle {
        val source: kotlin.coroutines.CoroutineContext
    }

    object StoreWriter {
        suspend fun write(scope: kotlinx.coroutines.CoroutineScope, task: StoreUpdateTask): Unit =
            throw UnsupportedOperationException()
    }

    class StoreUpdateTask(kind: Int, value: Any?, flags: Int) {
        init {
            throw UnsupportedOperationException()
        }
    }
}
