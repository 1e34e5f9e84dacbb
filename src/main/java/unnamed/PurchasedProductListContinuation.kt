/*
 * Loads subscription and in-app purchases from the billing client, turns the recognised ones into
 * PurchaseRecord entries and entitlement flags, then passes the flags to updateEntitlementsLocked.
 * Purchases that fail verifyPurchaseSignature are skipped and flagged, and purchases not in
 * purchased state are ignored. Matching subscription and lifetime purchases are acknowledged if
 * still unacknowledged. Coffee tips are recorded and then consumed asynchronously, so their counts
 * can change after this function returns.
 */
package unnamed

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.Pair as StringPair

/**
 * purchasedProducts is appended to in place, and forceRefresh and includeSubs are only forwarded
 * to updateEntitlementsLocked.
 */
internal suspend fun PremiumBillingManager.getPurchasedProductList(
  forceRefresh: Boolean,
  includeSubs: Boolean,
  purchasedProducts: MutableList<PurchaseRecord>
) {
  // The subs query finishes before the inapp query starts, and both must return response code 0
  // (OK) for any purchase to be processed.
  val subsResult = getBillingClient()
      .queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build())
  val inappResult = getBillingClient()
      .queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build())
  val subsSuccess = subsResult.billingResult.responseCode == 0
  val inappSuccess = inappResult.billingResult.responseCode == 0
  // If either query fails, nothing is appended and updateEntitlementsLocked is not called, so
  // entitlements stay as they were.
  if (!(subsSuccess && inappSuccess)) {
    if (!subsSuccess) {
      Logger2.c(
          PremiumBillingManager.TAG,
          "getPurchasedProductList: Subscription query failed with code ${subsResult.billingResult.responseCode}"
          )
    }
    if (!inappSuccess) {
      Logger2.c(
          PremiumBillingManager.TAG,
          "getPurchasedProductList: In-app query failed with code ${inappResult.billingResult.responseCode}"
          )
    }
    return
  }
  // willAutoRenew keeps the value from the last matching subscription seen, so with two active
  // subscriptions the later one in the list decides it.
  var hasActiveSub = false
  var willAutoRenew = false
  var foundInvalidSub = false
  for (purchase in subsResult.purchasesList) {
    if (!verifyPurchaseSignature(purchase)) {
      foundInvalidSub = true
      Logger2.c(PremiumBillingManager.TAG, "⚠️ Invalid subscription signature, skipping")

      val productId = purchase.products.joinToString()
      val orderId = purchase.orderId ?: "unknown"
      mapOf(
          StringPair("product_id", productId),
          StringPair("order_id", orderId),
          StringPair("downgrade_reason", "invalid_signature"),
          StringPair("source", "getPurchasedProductList_subscription")
          )
      continue
    }

    // Only purchased (state 1) subscriptions count
    if (purchase.purchaseState != 1) {
      continue
    }

    for (productId in purchase.products) {
      // Only premium_month and premium_year count, and each adds a record with quantity 0.
      if (listOf("premium_month", "premium_year").contains(productId)) {
        purchasedProducts.add(
            PurchaseRecord(
                quantity = 0,
                purchaseTime = purchase.purchaseTime,
                productId = productId,
                isAutoRenewing = purchase.isAutoRenewing
                )
            )
        hasActiveSub = true
        willAutoRenew = purchase.isAutoRenewing
        if (!purchase.isAcknowledged) {
          acknowledgePurchase(purchase.purchaseToken)
        }
      }
    }
  }
  var ownsLifetime = false
  var foundInvalidInapp = false
  for (purchase in inappResult.purchasesList) {
    if (!verifyPurchaseSignature(purchase)) {
      foundInvalidInapp = true
      Logger2.c(PremiumBillingManager.TAG, "⚠️ Invalid in-app purchase signature, skipping")

      val productId = purchase.products.joinToString()
      val orderId = purchase.orderId ?: "unknown"
      mapOf(
          StringPair("product_id", productId),
          StringPair("order_id", orderId),
          StringPair("downgrade_reason", "invalid_signature"),
          StringPair("source", "getPurchasedProductList_inapp")
          )
      continue
    }

    if (purchase.purchaseState != 1) {
      continue
    }

    // Each product id is handled as a lifetime product (else branch), a coffee tip, or ignored.
    // For example, an instant_coffee purchase with quantity 3 adds one record with quantity 3 and,
    // once consumed, passes 3 to addConsumedCount.
    for (productId in purchase.products) {
      if (productId != "com.obvania.buttonmasterpaid.premium_lifetime2" &&
          productId != "premium_lifetime_sale2") {
        if (productId == "com.obvania.buttonmasterpaid.sponsor_coffee" ||
            productId == "instant_coffee") {
          purchasedProducts.add(
              PurchaseRecord(
                  quantity = purchase.quantity,
                  purchaseTime = purchase.purchaseTime,
                  productId = productId,
                  isAutoRenewing = false
                  )
              )

          // Consumable tip purchases are consumed so they can be bought again
          val verifyPurchase = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
          // The callback may run after updateEntitlementsLocked below, and a failed consume only
          // logs.
          getBillingClient().consumeAsync(verifyPurchase) { result, _ ->
            Logger2.debug(PremiumBillingManager.TAG, "consume $productId: ${result.responseCode}")
            // Each consumed tip adds its quantity to the count the paywall shows.
            if (result.responseCode == 0) addConsumedCount(productId, purchase.quantity)
          }
        }
      } else {
        purchasedProducts.add(
            PurchaseRecord(
                quantity = 0,
                purchaseTime = purchase.purchaseTime,
                productId = productId,
                isAutoRenewing = false
                )
            )
        // Either lifetime id sets ownsLifetime, whatever the subscription state is.
        ownsLifetime = true
        if (!purchase.isAcknowledged) {
          acknowledgePurchase(purchase.purchaseToken)
        }
      }
    }
  }
  // The invalid-signature flags are passed even when another valid purchase granted access in the
  // same pass.
  updateEntitlementsLocked(
      hasActiveSub,
      willAutoRenew,
      ownsLifetime,
      foundInvalidSub,
      foundInvalidInapp,
      forceRefresh,
      includeSubs
      )
}
