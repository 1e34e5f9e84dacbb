/*
 * Acknowledges one purchase token through the billing manager's client, retrying retryable
 * failures with growing waits. run returns at once if the manager cannot connect, then sends the
 * request and reacts to each result code: 0 logs success, any other code either ends with an error
 * log or waits and resends.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.delay
import unnamed.Logger2 as Logger3

internal class AcknowledgePurchaseJob(
    private val billing: PremiumBillingManager,
    private val purchaseToken: String
) {
    suspend fun run() {
        val TAG_ = PremiumBillingManager.TAG
        if (!billing.ensureConnected()) {
            Logger3.error(TAG_, "acknowledgePurchase: BillingClient not ready")
            return
        }

        // Allows four acknowledge calls in all: the first plus three retries.
        val maxRetries = 3
        var attempt = 0
        var lastCode = -1

        try {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
            var result = billing.getBillingClient().acknowledgePurchase(params)

            while (true) {
                lastCode = result.responseCode
                if (result.responseCode == 0) {
                    Logger3.info(TAG_, "acknowledgePurchase: OK (attempt ${attempt + 1})")
                    return
                }

                // attempt counts failures, so the fourth failure (attempt 4 > 3), or a code the
                // manager does not class as retryable, ends the run.
                attempt++
                if (!billing.isRetryableBillingError(result.responseCode) || attempt > maxRetries) {
                    Logger3.error(TAG_, "acknowledgePurchase: Failed - ${result.responseCode}: ${result.debugMessage}")
                    return
                }

                // Exponential backoff between attempts
                val backoffMs = (1 shl attempt) * 1000L
                // Waits double per failure: attempt 1 gives 1 shl 1 = 2 → 2000 ms, then 4000 ms,
                // then 8000 ms.
                Logger3.warn(TAG_, "acknowledgePurchase: Retryable error (${result.responseCode}), retry $attempt/$maxRetries in ${backoffMs}ms")

                delay(backoffMs)

                if (attempt > maxRetries) break

                val retryParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
                result = billing.getBillingClient().acknowledgePurchase(retryParams)
            }
        } catch (e: Exception) {
            // Exceptions from building params, the call or the wait are logged, not rethrown.
            IntentFactory.logError("acknowledgePurchase: Exception - ", e.message, TAG_)
            return
        }

        Logger3.error(TAG_, "acknowledgePurchase: All $maxRetries retries exhausted. lastCode=$lastCode")
    }
}
