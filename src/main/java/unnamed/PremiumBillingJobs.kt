package unnamed

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The paywall's products: the subscription plans, then the one-time items. */
suspend fun PremiumBillingManager.queryProductDetails(forceRefresh: Boolean, includeNonSubscriptions: Boolean): List<ProductItem> =
    SubscriptionDetailsLoader(this).load() + ProductDetailsFetcher(this).fetchOnTimeProducts()

/** Play's current purchases; the flags say how far a missing purchase may settle the stored state. */
suspend fun PremiumBillingManager.queryPurchases(forceRefresh: Boolean, userInitiated: Boolean): List<PurchaseRecord> =
    PurchasedProductsCoroutine().purchasedProductList(this, forceRefresh, userInitiated)

/** Hands a changed premium state to the app's listeners and to the services' local broadcast. */
fun PremiumBillingManager.broadcastPremiumState(sub: Boolean, onetime: Boolean) {
    PremiumStateManager.getInstance().notifyListeners(sub, onetime)
    LocalBroadcastManager.getInstance(context)
        .sendBroadcast(Intent("com.obvania.buttonmasterpaid.ActivityBase.action.UPDATE_PREMIUM_STATE"))
}

/** After a failed or lost connection: waits, then tries again with one attempt less and twice the wait. */
fun reconnectLater(manager: PremiumBillingManager, waitMillis: Long, failureCount: Int) {
    manager.managerScope.launch {
        delay(waitMillis)
        manager.isConnecting.set(false)
        manager.connectWithRetry(failureCount - 1, waitMillis * 2)
    }
}

/** Once connected: loads products and purchases; the next connection may fetch again after it. */
fun fetchAfterConnect(manager: PremiumBillingManager) {
    manager.managerScope.launch {
        try {
            manager.updatePremiumData(false, false)
        } finally {
            manager.isRetrying.set(false)
        }
    }
}
