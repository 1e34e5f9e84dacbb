package unnamed

/**
 * Compile-only shape: SetupPermissionCoroutine's mode 2 is a copy of Room's use of a database connection (its connection
 * manager is internal to Room); nothing constructs that mode, so nothing implements this.
 */
interface ConnectionHolder {
    val connectionManager: Manager

    interface Manager {
        val executor: Executor
    }

    interface Executor {
        suspend fun execute(readOnly: Boolean, task: ConnectionTask)
    }
}
