package unnamed

import kotlinx.coroutines.withContext

/** Runs work of a [TaskOwner], either inside the owner's own coroutine context or directly. */
internal object DelayedLauncher {
    suspend fun launchTask(scope: TaskOwner) {
        // runTask runs in the owner's context, while runOwnerTask stays in the caller's.
        withContext(scope.context) {
            scope.runTask()
        }
    }
    suspend fun runOwnerTask(owner: TaskOwner) { owner.runLoop() }
}
