/*
 * Starts the purchase of one product through the manager's billing client, but only after
 * ensureConnected succeeds. A failed connection, a non-zero response code and a thrown exception
 * are each logged, and the call returns without rethrowing.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

class PurchaseLauncher(
    private val manager: PremiumBillingManager,
    private val details: ProductDetails,
    private val activity: Activity,
) {

    suspend fun run() {
        if (manager.ensureConnected()) {
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .build()
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()
            try {
                val launchBillingFlow = manager.getBillingClient().launchBillingFlow(activity, billingFlowParams)
                // 0 is BillingResponseCode.OK, meaning the purchase screen was launched; any other
                // code is logged with its debug message.
                if (launchBillingFlow.responseCode == 0) {
                    return
                }
                Logger2.log(PremiumBillingManager.TAG, "launchPurchaseFlow: Launch billing flow failed: ${launchBillingFlow.debugMessage}")
                return
            } catch (e: Exception) {
                val tag3 = PremiumBillingManager.TAG
                IntentFactory.logError("launchPurchaseFlow: Exception: ", e.message, tag3)
                return
            }
        }
        // Reached only when ensureConnected returned false.
        Logger2.log(PremiumBillingManager.TAG, "launchPurchaseFlow: BillingClient not ready")
    }
}
