// Compile-only shapes for TransactionRunner (a copy of Room's pooled connection over a SupportSQLiteDatabase, which nothing constructs): only the members it calls; the shapes throw if run.
package unnamed

import androidx.room.Transactor
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** A prepared statement of the connection (Room's own type). */
typealias TransactionHandle = SQLiteStatement

/** The raw connection under the runner (Room's own type). */
typealias DatabaseAccess = SQLiteConnection

/** Deferred, immediate or exclusive (Room's own type; the runner begins by its ordinal). */
typealias TransactionType = Transactor.SQLiteTransactionType

/** The connection the runner drives: it prepares statements and holds the database's transaction calls. */
abstract class AppDatabase2 : SQLiteConnection {
    abstract fun beginTransaction(sql: String?): TransactionHandle

    abstract val transactionState: Transaction
}

/** The database's transaction calls. */
interface Transaction {
    fun current(): Boolean

    fun beginDeferred()

    fun beginImmediate()

    fun beginExclusive()

    fun markSuccessful()

    fun endTransaction()
}

/** Prepared statements and transactions of one connection. */
interface TransactionHost {
    suspend fun <C> runInTransaction(s: String?, block: (TransactionHandle) -> C?): C?

    suspend fun currentTransaction(): Any?

    suspend fun <R> runTransaction(type: TransactionType, block: suspend (TransactionBlockWrapper?) -> R?): R?
}

/** Access to the raw connection. */
interface TransactionExecutor {
    fun getDatabase(): DatabaseAccess
}

/** The scope a transaction block runs in. */
class TransactionBlockWrapper(kind: Int, runner: TransactionRunner) {
    init {
        throw UnsupportedOperationException()
    }
}

/** Closes a statement once its block is done, with the block's failure if any. */
object TransactionFinisher {
    fun finish(handle: TransactionHandle, cause: Throwable?): Unit = throw UnsupportedOperationException()
}
