/*
 * Runs as a WorkManager coroutine job that waits for the premium state manager to report back,
 * then returns success. doWork registers a ResumeListener holding the continuation before it
 * requests an update, so a result that arrives during the update call still finds a listener. An
 * update is requested only when the manager's ready flag is set.
 */
package com.obvania.buttonmaster.startup

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.PremiumStateManager
import unnamed.ResumeListener
import unnamed.StateUpdater

class PremiumVersionWorker {
class PremiumStateCheckWorker(context: Context, workerParams: WorkerParameters): CoroutineWorker(context, workerParams) {
    init {
        workerParams.inputData.getBoolean("forceUpdate", true)
        workerParams.inputData.getBoolean("isForegroundQuery", false)
    }

    override suspend fun doWork(): Result {
        suspendCoroutine<Unit> { continuation ->
            PremiumStateManager.getInstance().addListener(ResumeListener(continuation))
            try {
                val ps = PremiumStateManager.getInstance()
                if ((ps.ready as AtomicBoolean).get()) {
                    (ps.updater as StateUpdater).update(5000L)
                }
            }
            catch (ex: Exception) {
                // If reading or casting the manager's fields throws, or the update call throws,
                // the continuation is resumed here so doWork can still return.
                continuation.resume(Unit)
            }
        }
        return Result.success()
    }
}
}
