/*
 * Runs work inside AppDatabase2 transactions in two ways. runInTransaction wraps a plain block and
 * reports the outcome to TransactionFinisher. runTransaction begins a deferred, immediate or
 * exclusive transaction, marks it successful only when the block returns, and ends it in every
 * case.
 */
package unnamed

class TransactionRunner(private val database: AppDatabase2) : TransactionHost, TransactionExecutor {

    override suspend fun <C> runInTransaction(s: String?, block: (TransactionHandle) -> C?): C? {
        val p = database.beginTransaction(s)
        var c: C?
        try {
            c = block(p)
        } catch (e: Throwable) {
            // Rethrowing inside a try with finally passes the failure to finish before it
            // propagates; the success path passes null instead.
            try {
                throw e
            } finally {
                TransactionFinisher.finish(p, e)
            }
        }
        TransactionFinisher.finish(p, null)
        return c
    }

    override fun getDatabase(): DatabaseAccess = database

    override suspend fun currentTransaction(): Any? = database.transactionState.current()

    override suspend fun <R> runTransaction(type: TransactionType, block: suspend (TransactionBlockWrapper?) -> R?): R? =
        runTransactionBlock(type, block)

    suspend fun <R> runTransactionBlock(type: TransactionType, block: suspend (TransactionBlockWrapper?) -> R?): R? {
        val e: Transaction = database.transactionState
        e.current()
        // The transaction mode is chosen by the type's ordinal.
        when (type.ordinal) {
            0 -> e.beginDeferred()
            1 -> e.beginImmediate()
            2 -> e.beginExclusive()
            else -> {
                AssertionHelper.unreachable()
                return null
            }
        }
        try {
            val c = block(TransactionBlockWrapper(1, this))
            // This is reached only if block returns; a throw skips it, and endTransaction in
            // finally ends the transaction without a success mark.
            e.markSuccessful()
            return c
        } finally {
            e.endTransaction()
            e.current()
        }
    }
}
