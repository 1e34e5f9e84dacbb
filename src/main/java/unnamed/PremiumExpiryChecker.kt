/*
 * Decides whether a stored premium expiry is still active and keeps a countdown of the time left.
 * checkExpiry reads the expiry and its signature on the IO dispatcher and accepts them only if the
 * signature matches one generated for this device. It then compares the expiry with the
 * repository's last known good time and writes the flag, times and remaining value on the shared
 * manager. When active, it starts pollRemaining unless a job is already running; pollRemaining
 * counts down on the monotonic clock and clears the same state when the time runs out.
 */
package unnamed

import android.os.SystemClock
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumExpiryChecker(private val backup: BackupManager2) {

    suspend fun checkExpiry() {
        val manager = backup

        val expireTime: Long = withContext(AppScope.io) { manager.clientProvider.fetchValue("ad_premium_expire_time") }
        val signature: String? = withContext(AppScope.io) { manager.clientProvider.fetchSignature() }

        if (expireTime == 0L || signature == null || signature.isEmpty()) {
            manager.expireFlow.value = false
            return
        }

        val deviceId: String = try {
            Settings.Secure.getString(manager.context.contentResolver, "android_id") ?: "unknown_device_id"
        } catch (e: Exception) {
            "unknown_device_id"
        }
        // The stored expiry time is only trusted when its signature matches this device.
        val expectedSig = manager.signer.generateSignature(expireTime.toString(), deviceId)

        if (expectedSig != signature) {
            manager.expireFlow.value = false
            return
        }

        val repository = manager.premiumRepository
        val longValue: Long = withContext(AppScope.io) { repository.lastKnownGoodTime() }
        // Example: an expiry of 1,000,000 and a last good time of 940,000 are active with 60,000
        // left; equal values count as expired.
        val active = longValue < expireTime

        manager.expireFlow.value = active
        manager.expireTime = if (active) expireTime else 0L
        manager.serverTime = if (active) longValue else 0L
        manager.elapsedAtRead = if (active) SystemClock.elapsedRealtime() else 0L
        manager.remainingFlow.value = if (active) expireTime - longValue else 0L

        val job = manager.job
        if (!active) {
            job?.cancel()
            manager.job = null
        } else if (job == null || !job.isActive) {
            manager.job = manager.scope.launch(Dispatchers.Default) { pollRemaining() }
        }
    }

    suspend fun pollRemaining() {
        val manager = backup
        // The first wait runs to the next whole minute of elapsedRealtime, so at 125,000 ms it is
        // 55,000 ms.
        val untilNextMinute = 60000L - SystemClock.elapsedRealtime() % 60000L
        delay(untilNextMinute)
        while (true) {
            val elapsed = SystemClock.elapsedRealtime() - manager.elapsedAtRead
            // The current time is the stored server time plus the monotonic time elapsed since the
            // read, so wall-clock changes do not affect it.
            val now = elapsed + manager.serverTime
            val remaining = manager.expireTime - now
            val remainingFlow = manager.remainingFlow
            if (remaining > 0) {
                remainingFlow.value = remaining
            } else {
                remainingFlow.value = 0L
                manager.expireFlow.value = false
                manager.expireTime = 0L
                manager.serverTime = 0L
                manager.elapsedAtRead = 0L
                // This cancels the job running this loop, so the following delay throws and the
                // loop stops.
                manager.job?.cancel()
                manager.job = null
            }

            delay(60000L)
        }
    }
}
