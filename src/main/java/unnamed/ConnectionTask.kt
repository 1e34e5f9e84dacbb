package unnamed

import kotlin.coroutines.Continuation

/** Compile-only shape: the block SetupPermissionCoroutine's mode 2 (a copy of Room internals) hands to a connection. */
class ConnectionTask(holder: ConnectionHolder, flag: Boolean, tables: Array<String>, completion: Continuation<*>?, kind: Int) {
    init {
        throw UnsupportedOperationException("compile-only shape")
    }
}
