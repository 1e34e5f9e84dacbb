/*
 * Runs a wrapped SuspendTask and returns whatever its invoke yields.
 */
package unnamed

class DelegateRunner(private val delegate: SuspendTask) {

    suspend fun run(): Any? {
        return delegate.invoke()
    }
}
