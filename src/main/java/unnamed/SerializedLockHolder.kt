package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SerializedLockHolder(
    tag: String
) {

    val counter = AtomicCounter()
    val mutex = Mutex()
    val source = BlockSource(7, SourceBlock(2, null, 18))

    /**
     * Actions run one at a time in order of taking the lock. The lock is released even if the
     * action throws.
     */
    suspend fun <T> withLock(action: suspend () -> T): T =
        mutex.withLock {
            action()
        }

    // Runs the block with whether the lock could be taken; unlocks only if it was taken.
    suspend fun <T> withTryLock(block: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) mutex.unlock()
        }
    }

    val count: Int?
        get() = counter.value.get()

    // Compile-only shapes: the holder's counter and its block source (a library's internals that
    // nothing here constructs).
    class AtomicCounter {
        val value: java.util.concurrent.atomic.AtomicReference<Int?> = throw UnsupportedOperationException()
    }

    class BlockSource(kind: Int, block: SourceBlock) {
        init {
            throw UnsupportedOperationException()
        }
    }

    class SourceBlock(kind: Int, value: Any?, flags: Int) {
        init {
            throw UnsupportedOperationException()
        }
    }
}
