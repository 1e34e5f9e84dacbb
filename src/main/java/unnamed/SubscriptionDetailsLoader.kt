/*
 * Queries Play Billing for the monthly and yearly subscriptions and builds a list of plan items.
 * The owner must first report a ready connection, then both product IDs go out in one request. On
 * an OK response each known product is passed to the owner's processSubscriptionProduct with its
 * plan, free-trial offer tag, the shared results list and a callback. That callback stores the
 * product and the offer token it receives on the owner. A missing connection, a non-OK response or
 * an exception each end in an empty list.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class SubscriptionDetailsLoader(private val owner: PremiumBillingManager) {

    suspend fun load(): List<ProductItem> {
        val results = mutableListOf<ProductItem>()
        // The connection check runs outside the try: its failures are not swallowed.
        if (!owner.ensureConnected()) {
            Logger2.error(PremiumBillingManager.TAG, "getSubscriptionProductDetails2: BillingClient not ready")
            return emptyList()
        }
        // An exception thrown while processing the yearly product after the monthly one discards
        // anything already added to results, since the catch falls through to an empty return.
        try {
            val productList =
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .setProductId("premium_month")
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .setProductId("premium_year")
                        .build()
                )

            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

            val result =
                owner.getBillingClient().queryProductDetails(queryProductDetailsParams)
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null product list is treated as no products, so an empty results list comes
                // back without any error being logged.
                val productDetailsList = result.productDetailsList ?: emptyList()
                for (product in productDetailsList) {
                    // Products with any other ID are skipped; if Play returns only premium_year,
                    // just the yearly handling contributes to results.
                    when (product.productId) {
                        "premium_month" ->
                            owner.processSubscriptionProduct(
                                product,
                                MonthlyPlan,
                                "premium-month-free-trial-7",
                                results,
                                { _, token -> owner.monthlyProductDetails = product; owner.monthlyOfferToken = token }
                            )
                        "premium_year" ->
                            owner.processSubscriptionProduct(
                                product,
                                YearlyPlan,
                                "premium-year-free-trial-7",
                                results,
                                { _, token -> owner.yearlyProductDetails = product; owner.yearlyOfferToken = token }
                            )
                    }
                }
                return results
            }
            // Only a non-OK response reaches this log before the empty return below.
            Logger2.error(
                PremiumBillingManager.TAG,
                "getSubscriptionProductDetails2: Query failed - ${result.billingResult.debugMessage}"
            )
        } catch (e: Exception) {
            IntentFactory.logError(
                "getSubscriptionProductDetails2: Exception - ",
                e.message,
                PremiumBillingManager.TAG
            )
        }
        return emptyList()
    }
}
