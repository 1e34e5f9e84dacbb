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

    /**
     * Compile-only shape of DataStore's internal file writer (closed after a failed write) that this copy
     * names; nothing constructs this copy, and it throws.
     */
    class ClosableFileWriter {
        companion object {
            fun flush(writer: ClosableFileWriter): Any? = throw UnsupportedOperationException()
        }
    }
}
