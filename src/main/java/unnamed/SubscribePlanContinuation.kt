/*
 * Starts a Play Billing purchase for one subscription offer. It checks the connection, wraps the
 * product details and offer token into BillingFlowParams, then launches the flow from the given
 * activity. Failures are only logged, and the caller gets no result.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope

class SubscribePlanContinuation(private val billingManager: PremiumBillingManager, private val offerToken: String, private val productDetails: ProductDetails, private val activity: Activity) {
    suspend fun run(scope: CoroutineScope) {
        // If ensureConnected reports false, no flow is launched and only an error is logged.
        if (!billingManager.ensureConnected()) {
            Logger2.error(PremiumBillingManager.TAG, "subscribePlan: BillingClient not ready")
            return
        }

        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setOfferToken(offerToken)
            .setProductDetails(productDetails)
            .build()

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()

        try {
            val result = billingManager.getBillingClient().launchBillingFlow(activity, flowParams)
            // A response code of 0 is treated as success; any other code logs the debug message.
            if (result.responseCode != 0) {
                Logger2.error(PremiumBillingManager.TAG, "subscribePlan: Launch billing flow failed: " + result.debugMessage)
            }
        } catch (e: Exception) {
            IntentFactory.logError("subscribePlan: Exception: ", e.message, PremiumBillingManager.TAG)
        }
    }
}
