package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ErrorRecoveryHandler(private val store: DataStoreAccess) {

    /**
     * The collector and throwable are ignored; only store is recovered.
     */
    suspend fun recoverStore(collector: FlowCollector<*>, e: Throwable) {
        DataStoreAccess.recover(store)
    }

    suspend fun flushFile(writer: ClosableFileWriter, flag: Boolean): Any? {
        return ClosableFileWriter.flush(writer)
    }
}
