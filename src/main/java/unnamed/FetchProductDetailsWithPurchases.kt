/*
 * Starts the product-details query and the purchases query in the caller's scope so that they run
 * at the same time, and waits for both. It then passes both lists and an empty output list to
 * CoroutineTask2 on the repository's ioDispatcher.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/*
 * Loads product details and purchases concurrently, then fills the result list on the
 * repository's dispatcher. Returns an empty list if anything fails.
 */
suspend fun fetchProductDetailsWithPurchases(repository: PremiumBillingManager, forceRefresh: Boolean, includeNonSubscriptions: Boolean, context: CoroutineScope): List<ProductItem> {
    return try {
        val deferredProductDetails = context.async { repository.queryProductDetails(forceRefresh, includeNonSubscriptions) }
        // Both async blocks start before either await, so the two queries overlap instead of
        // running one after the other.
        val deferredPurchases = context.async { repository.queryPurchases(forceRefresh, includeNonSubscriptions) }
        val productDetailsList = deferredProductDetails.await()
        val purchases = deferredPurchases.await()
        val results = ArrayList<ProductItem>()
        // withContext returns only after this block has returned, so results is read after
        // CoroutineTask2's call ends.
        withContext(repository.ioDispatcher) { CoroutineTask2(productDetailsList, purchases, results, null, 2).invokeSuspend(kotlin.Unit) }
        results
    } catch (e: Exception) {
        // A failure in either query or in the block ends up here and is logged under the
        // repository's tag.
        Log.e(PremiumBillingManager.TAG, "Error in fetchProductDetailsWithPurchases: ${e.message}")
        emptyList()
    }
}
