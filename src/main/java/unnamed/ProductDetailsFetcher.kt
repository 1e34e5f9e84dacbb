/*
 * Queries Google Play Billing for four one-time (INAPP) products in one request and turns the
 * reply into ProductItem rows. It first waits for PremiumBillingManager to confirm a connection,
 * then queries through the manager's client. It writes the chosen ProductDetails back into the
 * manager's lifetime, sponsor and coffee fields. The sale lifetime product is preferred over the
 * regular one. No connection, a non-OK response or any exception yields an empty list instead of
 * an error.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class ProductDetailsFetcher(
    private val billingManager: PremiumBillingManager
) {
    /**
     * Returns at most three rows in a fixed order: lifetime, then sponsor, then coffee. A product
     * missing from the reply, or lacking one-time offer details, is left out, and this call does
     * not change its manager field.
     */
    suspend fun fetchOnTimeProducts(): List<ProductItem> {
        // ensureConnected suspends until the manager reports the connection state; on false
        // nothing is queried and the caller gets an empty list.
        val connected = billingManager.ensureConnected()
        if (!connected) {
            Logger2.error(
                PremiumBillingManager.TAG,
                "getOnTimePurchaseProductDetails2: BillingClient not ready"
            )
            return emptyList()
        }

        return try {
            // These IDs must match the ones searched for below exactly. A product the store does
            // not return is simply absent from productDetailsList, so firstOrNull yields null for
            // it.
            val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .setProductId("com.obvania.buttonmasterpaid.premium_lifetime2")
                    .build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .setProductId("premium_lifetime_sale2")
                    .build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .setProductId("com.obvania.buttonmasterpaid.sponsor_coffee")
                    .build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .setProductId("instant_coffee")
                    .build()
            )

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            val result: ProductDetailsResult = billingManager.getBillingClient().queryProductDetails(params)
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null details list on an OK response counts as empty, so every lookup below is
                // null and the result is an empty list.
                val products = result.productDetailsList ?: emptyList()

                val lifetimeDetails = products.firstOrNull { it.productId == "com.obvania.buttonmasterpaid.premium_lifetime2" }
                val lifetimeDiscountDetails = products.firstOrNull { it.productId == "premium_lifetime_sale2" }
                val sponsorDetails = products.firstOrNull { it.productId == "com.obvania.buttonmasterpaid.sponsor_coffee" }
                val coffeeDetails = products.firstOrNull { it.productId == "instant_coffee" }

                val onTimeProducts = mutableListOf<ProductItem>()
                val discountOffer = lifetimeDiscountDetails?.oneTimePurchaseOfferDetails
                val lifetimeOffer = lifetimeDetails?.oneTimePurchaseOfferDetails
                // The sale product wins; the regular lifetime price is then shown as the base price
                if (lifetimeDiscountDetails != null && discountOffer != null) {
                    // Both lifetime branches store whichever product the row shows. Example: sale
                    // offer present and regular product missing gives one FREE row with the sale
                    // price and basePrice null.
                    billingManager.lifetimeProductDetails = lifetimeDiscountDetails
                    onTimeProducts.add(
                        ProductItem(
                            productId = lifetimeDiscountDetails.productId,
                            productType = ProductType.FREE,
                            price = discountOffer.formattedPrice,
                            basePrice = lifetimeOffer?.formattedPrice
                        )
                    )
                } else if (lifetimeDetails != null && lifetimeOffer != null) {
                    billingManager.lifetimeProductDetails = lifetimeDetails
                    onTimeProducts.add(
                        ProductItem(
                            productId = lifetimeDetails.productId,
                            productType = ProductType.FREE,
                            price = lifetimeOffer.formattedPrice
                        )
                    )
                }

                sponsorDetails?.oneTimePurchaseOfferDetails?.let { offer ->
                    billingManager.sponsorProductDetails = sponsorDetails
                    onTimeProducts.add(
                        ProductItem(
                            productId = sponsorDetails.productId,
                            productType = ProductType.SPONSOR,
                            price = offer.formattedPrice
                        )
                    )
                }

                coffeeDetails?.oneTimePurchaseOfferDetails?.let { offer ->
                    billingManager.coffeeProductDetails = coffeeDetails
                    onTimeProducts.add(
                        ProductItem(
                            productId = coffeeDetails.productId,
                            productType = ProductType.COFFEE,
                            price = offer.formattedPrice
                        )
                    )
                }

                // Drops rows whose formatted price is null or empty, so a blank price string never
                // reaches the caller.
                onTimeProducts.filter { item -> !item.price.isNullOrEmpty() }
            } else {
                // A non-OK code logs the billing debug message and returns an empty list; the
                // manager fields keep what they held before.
                Logger2.error(
                    PremiumBillingManager.TAG,
                    "getOnTimePurchaseProductDetails2: Query failed - " + result.billingResult.debugMessage
                )
                emptyList()
            }
        } catch (e: Exception) {
            IntentFactory.logError(
                "getOnTimePurchaseProductDetails2: Exception - ",
                e.message,
                PremiumBillingManager.TAG
            )
            emptyList()
        }
    }
}
