/*
 * Fetches the products a user has bought from a billing manager, with a connection check first and
 * a ten-second limit on the fetch. It also passes a Room connection request on to
 * performSuspending. purchasedProductList makes the result list itself and hands it to the manager
 * to fill. Anything added before a timeout or error is still returned.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class PurchasedProductsCoroutine {
    public suspend fun useConnection(each: RoomDatabase, block: (SQLiteConnection) -> Any?, skipPoolCheck: Boolean, transactional: Boolean): Any? {
        // The block argument moves from second to last position when passed on.
        return performSuspending(each, skipPoolCheck, transactional, block)
    }
    public suspend fun purchasedProductList(each: PremiumBillingManager, forceRefresh: Boolean, updateState: Boolean): List<PurchaseRecord> {
        val purchasedProducts: MutableList<PurchaseRecord> = mutableListOf()
        // If the manager is not connected, the empty list is returned without fetching.
        val ready: Boolean = each.ensureConnected()
        if (!ready) {
            Logger2.log(
                PremiumBillingManager.TAG,
                "getPurchasedProductList: BillingClient not ready"
            )
            return purchasedProducts
        }
        try {
            // A TimeoutCancellationException is also an Exception, so its catch must stay before
            // the general one or timeouts would be logged as errors.
            withTimeout(10000L) { each.getPurchasedProductList(forceRefresh, updateState, purchasedProducts) }
        } catch (remote: TimeoutCancellationException) {
            Logger2.log(
                PremiumBillingManager.TAG,
                "getPurchasedProductList: Timed out. Not updating premium state."
            )
        } catch (cleanExtras: Exception) {
            Logger2.log(
                PremiumBillingManager.TAG,
                "Error in getPurchasedProductList: ${cleanExtras.message}. Not updating premium state."
            )
        }
        return purchasedProducts
    }
}
