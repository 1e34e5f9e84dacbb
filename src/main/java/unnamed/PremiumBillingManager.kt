package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.Logger2 as Logger3

class PremiumBillingManager(
    private val configProvider: BackupManager2,
    internal val ioDispatcher: CoroutineDispatcher,
    @JvmField val managerScope: CoroutineScope,
    internal val entitlementEvaluator: EntitlementEvaluator,
    internal val productRepository: ProductRepository,
    internal val context: Context,
) : BillingStateListener {

    /**
     * These lateinit properties throw UninitializedPropertyAccessException if read before they are
     * assigned.
     */
    lateinit var monthlyProductDetails: ProductDetails

    lateinit var monthlyOfferToken: String

    lateinit var yearlyProductDetails: ProductDetails

    lateinit var yearlyOfferToken: String

    lateinit var lifetimeProductDetails: ProductDetails

    lateinit var couponProductDetails: ProductDetails

    lateinit var sponsorProductDetails: ProductDetails

    lateinit var coffeeProductDetails: ProductDetails

    /** Lazy SharedPreferences for grace/clean-miss counts */
    private val prefsLazy = lazy { context.getSharedPreferences("premium_billing_state", Context.MODE_PRIVATE) }

    /** Lazy BillingClient instance */
    private val billingClientLazy = lazy {
        BillingClient.newBuilder(context).setListener(reconnectCallback)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
    }

    /** Tracks whether the BillingClient is connected */
    @JvmField val connectionState = MutableStateFlow(false)

    /** Set while a connection attempt is in progress */
    @JvmField val isConnecting = AtomicBoolean(false)

    @JvmField val isConnected = AtomicBoolean(false)

    @JvmField val isRetrying = AtomicBoolean(false)

    /** Guards entitlement updates */
    private val connectionMutex = Mutex()

    /** Guards purchase refreshes */
    private val entitlementMutex = Mutex()

    internal val reconnectCallback: MultiActionHandler2 = MultiActionHandler2(3, this)

    /** Source of the current product list with purchase state */
    @JvmField val premiumStateFlow = MutableSharedFlow<List<ProductItem>>(replay = 1)

    /** Product list with purchase state, shared with a replay of one */
    val premiumState: SharedFlow<List<ProductItem>> =
        merge(channelFlow<List<ProductItem>> { connectWithRetry(3, 1000L) }, premiumStateFlow)
            .shareIn(managerScope, SharingStarted.Eagerly, replay = 1)

    init {
        // Runs once per instance, launched in managerScope as soon as the object is built.
        PremiumStateManager.getInstance().setUpdater(this)
        managerScope.launch { connectWithRetry(3, 1000L) }
    }

    /**
     * Launches the Google Play purchase dialog for [productDetails] on the main thread.
     */
    suspend fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) {
        // Dispatchers.Main.immediate runs the launch without re-dispatching when the caller is
        // already on the main thread.
        withContext(Dispatchers.Main.immediate) { PurchaseLauncher(this@PremiumBillingManager, productDetails, activity).run() }
    }

    /**
     * Handles the purchases delivered by Google Play:
     * - skips purchases with an invalid signature,
     * - acknowledges premium purchases that are not acknowledged yet,
     * - consumes coffee purchases so they can be bought again.
     */
    suspend fun processPurchases(list: List<Purchase>) {
        // Purchases are dropped, not queued, when the client is not ready.
        if (!getBillingClient().isReady) {
            Logger3.error(TAG, "processPurchases: BillingClient not ready")
            return
        }

        for (purchase in list) {

            val isValidSignature = this.verifyPurchaseSignature(purchase)
            if (!isValidSignature) {
                Logger3.error(TAG, "⚠️ Skipping purchase due to invalid signature")

                val productIdString = purchase.products.joinToString()
                val orderId = purchase.orderId ?: "unknown"
                mapOf(
                    "product_id" to productIdString, "order_id" to orderId, "downgrade_reason" to "invalid_signature",
                    "source" to "processPurchases"
                )
                continue
            }

            // Pending and other non-purchased states get neither acknowledgement nor consumption.
            val purchaseState = purchase.purchaseState

            /**
             * Purchase.PurchaseState.PURCHASED = 1
             */
            if (purchaseState != 1) {
                continue
            }

            /** Is this one of the premium products? */
            val isPremiumProduct = purchase.products.any {
                listOf(
                    PRODUCT_ID_MONTHLY_SUBSCRIPTION, PRODUCT_ID_YEARLY_SUBSCRIPTION, PRODUCT_ID_LIFETIME_PURCHASE,
                    PRODUCT_ID_COUPON_LIFETIME_PURCHASE
                ).contains(it)
            }

            /** Is this one of the coffee products? */
            val isSponsorProduct = purchase.products.any {
                it == PRODUCT_ID_SPONSOR_COFFEE || it == PRODUCT_ID_INSTANT_COFFEE
            }

            /** A premium purchase that is not acknowledged yet gets acknowledged. */
            if (isPremiumProduct && !purchase.isAcknowledged) {
                acknowledgePurchase(purchase.purchaseToken)

                val productIdString = purchase.products.joinToString()
                val source = PremiumAnalytics.source
                val originalId = purchase.orderId ?: "unknown"
                mapOf(
                    "product_id" to productIdString, "source" to source, "order_id" to originalId,
                )
            } else {
                /** A coffee purchase is consumed so it can be bought again later. */
                if (isSponsorProduct) {
                    val params = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    val source = PremiumAnalytics.source

                    // The consume result is handled in the callback, which receives the purchase
                    // and the source read above.
                    getBillingClient().consumeAsync(params, ConsumeResponseListener { result, _ ->
                        Logger3.debug(TAG, "consume ${purchase.products} (source $source): ${result.responseCode}")
                        if (result.responseCode == 0) {
                            purchase.products.filter { it == PRODUCT_ID_SPONSOR_COFFEE || it == PRODUCT_ID_INSTANT_COFFEE }
                                .forEach { addConsumedCount(it, purchase.quantity) }
                        }
                    })
                }
            }
        }
    }

    /**
     * Picks the base offer of a subscription and, if present, the offer matching [offerId] (which then takes the base price),
     * reports it through [onOfferFound] and adds it to [list].
     */
    fun processSubscriptionProduct(
        details: ProductDetails,
        productType: OfferType,
        offerId: String,
        list: MutableList<ProductItem>,
        onOfferFound: (ProductItem, String) -> Unit
    ) {

        val offers = details.subscriptionOfferDetails
        if (offers == null || offers.isEmpty()) {
            Logger3.warn(TAG, "processSubscriptionProduct: No subscription offer details for " + details.productId)
            return
        }
        var baseOffer: ProductItem? = null
        var matchedOffer: ProductItem? = null
        for (offer in offers) {

            val pricingPhase = offer.pricingPhases

            val pricingPhaseList = pricingPhase.pricingPhaseList

            if (pricingPhaseList.isNotEmpty()) {
                val item = ProductItem(
                    productId = details.productId,
                    productType = productType,
                    price = pricingPhaseList[0].formattedPrice,
                    offerToken = offer.offerToken,
                    isTrial = offerId.equals(offer.offerId, ignoreCase = true)
                )
                // When several offers match offerId, or several have no offer id, the last one in
                // the list wins; offers without pricing phases are never considered.
                if (item.isTrial) {
                    matchedOffer = item
                    continue
                }
                val currentOfferId = offer.offerId
                if (currentOfferId == null || currentOfferId.isBlank()) {
                    baseOffer = item
                }
            }
        }
        if (matchedOffer != null) {
            // The matched offer keeps its own offer token and isTrial flag but shows the base
            // offer's price; with no base offer the price becomes null and the item is dropped
            // below.
            baseOffer = matchedOffer.copy(price = baseOffer?.price)
        }
        if (baseOffer != null) {
            val c = baseOffer.price
            // Items with a null or empty price are neither reported nor added, so a subscription
            // may contribute nothing to the list.
            if (c != null && c.isNotEmpty()) {
                val e = baseOffer.offerToken
                // A null offer token is reported as an empty string.
                onOfferFound(baseOffer, if (e != null) e else "")
                list.add(baseOffer)
            }
        }
    }

    /**
     * Counts one more clean miss for the given subscription type and returns true while the count stays below
     * [CLEAN_MISS_MAX_COUNT].
     */
    fun isCleanMissBelowLimit(av: SubscriptionType): Boolean {
        val preferences = getPreferences()
        val s = av.label
        // The count is raised and saved before the comparison, so with a limit of 10 the first
        // nine calls return true and the tenth and later return false, until clearCleanMissCount
        // removes the key.
        val i = preferences.getInt("${s}_clean_miss_count", 0) + 1
        this.getPreferences().edit().putInt("${s}_clean_miss_count", i).apply()
        return i < CLEAN_MISS_MAX_COUNT
    }

    /**
     * Starts a grace period for the given subscription type or counts one more use of a running one. Returns true while the
     * period is at most 24 hours old and has been used fewer than 3 times.
     */
    fun tryStartGracePeriod(av: SubscriptionType, l: Long): Boolean {
        val preferences = getPreferences()
        val s = av.label
        val l1 = preferences.getLong("${s}_grace_start", 0L)
        val i = getPreferences().getInt("${s}_grace_count", 0)
        // A stored start of zero or less means no grace period is running; the passed time becomes
        // the start and this call counts as the first use.
        if (l1 <= 0L) {
            getPreferences().edit().putLong("${s}_grace_start", l).putInt("${s}_grace_count", 1).apply()
            return true
        }
        // Example: grace starts at t=0 with count 1; calls at 2 h and 10 h raise the count to 2
        // and 3 and return true, and a fourth call returns false even within 24 h. Once more than
        // 86,400,000 ms (24 h) have passed since the start it returns false whatever the count.
        // The start is only reset by clearGraceState.
        if (l - l1 <= 86_400_000L && i < 3) {
            getPreferences().edit().putInt("${s}_grace_count", i + 1).apply()
            return true
        }
        return false
    }

    /**
     * Returns true for Billing client response codes that indicate a transient problem worth retrying (service disconnect,
     * network error, timeout, service unavailable, general error).
     */
    fun isRetryableBillingError(i: Int): Boolean {
        return i == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ||
                i == BillingClient.BillingResponseCode.NETWORK_ERROR ||
                i == BillingClient.BillingResponseCode.SERVICE_TIMEOUT ||
                i == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ||
                i == BillingClient.BillingResponseCode.ERROR
    }

    /**
     * Runs the entitlement update on [ioDispatcher] while holding [connectionMutex].
     */
    suspend fun updateEntitlementsLocked(
        sponsor: Boolean,
        lifetime: Boolean,
        hasSubscriptions: Boolean,
        yearly: Boolean,
        monthly: Boolean,
        premium: Boolean,
        hasCoupon: Boolean
    ) {
        // The lock is held across the dispatcher switch so entitlement updates run one at a time;
        // finally releases it even when the update throws or is cancelled.
        connectionMutex.lock()
        try {
            withContext(ioDispatcher) {
                updatePremiumStates(sponsor, hasCoupon, premium, lifetime, yearly, hasSubscriptions, monthly)
            }
        } finally {
            connectionMutex.unlock()
        }
    }

    /**
     * RSA-verifies Google Play Billing signatures against the app's Play Console public key.
     */
    fun verifyPurchaseSignature(av: Purchase): Boolean {
        try {
            val originalJson = av.originalJson
            val signature = av.signature

            val publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

            val bs = Base64.decode(publicKey, 0)
            val key: PublicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bs))
            val instance = Signature.getInstance("SHA1withRSA")
            instance.initVerify(key)
            // Strictly use the original UTF-8 encoded bytes of the JSON for verification
            val bytes = originalJson.toByteArray(Charsets.UTF_8)
            instance.update(bytes)
            // Any failure decoding the key or signature, or during verification, is caught below
            // and reported as invalid, so processPurchases skips that purchase.
            val verify = instance.verify(Base64.decode(signature, 0))
            if (!verify) {
                Logger3.error(TAG, "⚠️ Purchase signature verification FAILED!")
            }
            return verify
        } catch (e: Exception) {
            Logger3.error(TAG, "Error verifying purchase signature: ${e.message}")
            return false
        }
    }

    /**
     * Acknowledges the purchase with the given token on [ioDispatcher].
     *
     * @param av purchase token from Google Play
     */
    suspend fun acknowledgePurchase(av: String) {
        withContext(ioDispatcher) { AcknowledgePurchaseJob(this@PremiumBillingManager, av).run() }
    }

    /**
     * Starts a BillingClient connection unless one is already up or in progress. The listener decides whether to retry
     * or give up.
     *
     * @param failureCount       remaining connection attempts
     * @param startWaitRetryTime delay before the next retry
     */
    fun connectWithRetry(failureCount: Int, startWaitRetryTime: Long) {
        val value = connectionState.value
        if (value && this.getBillingClient().isReady) {
            Logger3.debug(TAG, "connectToBillingSafe: Already connected")
            return
        }

        // Only the caller that flips isConnecting from false to true goes on to connect;
        // concurrent callers return at once.
        if (!this.isConnecting.compareAndSet(false, true)) {
            Logger3.debug(TAG, "connectToBillingSafe: Already connected or connecting")
            return
        }

        if (failureCount <= 0) {
            Logger3.error(TAG, "connectToBillingInternal: Max retry attempts reached")
            return
        }

        try {
            val client = this.getBillingClient()
            val l1 = BillingRetryListener()
            l1.holder = this
            l1.nextRetryTime = startWaitRetryTime
            l1.failureCount = failureCount
            client.startConnection(l1)
        } catch (e: SecurityException) {
            Logger3.error(TAG, "SecurityException connecting to billing (likely Work Profile): ${e.message}")
            this.isConnecting.set(false)
            this.connectionState.value = false
            this.premiumStateFlow.tryEmit(emptyList())
        }
    }

    /**
     * Connects if needed and waits up to 10 seconds for the connection. Returns whether the BillingClient is ready.
     */
    suspend fun ensureConnected(): Boolean {
        // The flag and the client's isReady must both hold before the connection counts as usable.
        if (connectionState.value && getBillingClient().isReady) {
            return true
        }
        // A new connection is started only when no attempt is running; otherwise the code below
        // just waits on the running one.
        if (!this.isConnecting.get()) {
            try {
                this.connectWithRetry(3, 1000L)

                var waited = 0
                while (true) {
                    // Polls every 100 ms and stops once connected, after 10,000 ms (100 polls), or
                    // as soon as no attempt is in progress any more.
                    if (connectionState.value || waited >= 10_000 || !this.isConnecting.get()) {
                        break
                    }
                    delay(100L)
                    waited += 100
                }
                if (connectionState.value && getBillingClient().isReady) {
                    return true
                }
                val value = connectionState.value
                val ready = getBillingClient().isReady
                Logger3.error(TAG, "BillingClient failed to connect $value $ready")
                return false
            } catch (e: Exception) {
                Logger3.error(TAG, "ensureConnected: Connection failed - ${e.message}")
                return false
            }
        }
        Logger3.debug(TAG, "ensureConnected: Already connecting, waiting...")

        var waited = 0
        while (true) {
            if (connectionState.value || waited >= 10_000 || !this.isConnecting.get()) {
                break
            }
            delay(100L)
            waited += 100
        }
        if (connectionState.value && getBillingClient().isReady) {
            return true
        }
        Logger3.error(TAG, "BillingClient not ready after waiting")
        return false
    }

    /**
     * Reloads products and purchases and emits them. If a refresh is already running, waits for it to finish and returns.
     */
    suspend fun refreshPurchases(z: Boolean) {
        val u = entitlementMutex
        // If another refresh holds the lock, this waits for it to finish by locking and unlocking
        // at once, then returns without fetching again, so callers arriving during a refresh get
        // that refresh's emitted result instead of starting a second one.
        if (!u.tryLock()) {
            u.lock()
            u.unlock()
            return
        }
        try {
            val b = coroutineScope { fetchProductDetailsWithPurchases(this@PremiumBillingManager, z, false, this) }
            premiumStateFlow.emit(b)
        } finally {
            u.unlock()
        }
    }

    fun getBillingClient(): BillingClient {
        return billingClientLazy.value as BillingClient
    }

    fun getPreferences(): SharedPreferences {
        return prefsLazy.value as SharedPreferences
    }

    /** Adds consumed tips of one product to its count (read by the paywall through MainSuspendAction 14/15). */
    fun addConsumedCount(productId: String, quantity: Int) {
        val prefs = getPreferences()
        prefs.edit().putInt("consumed_$productId", prefs.getInt("consumed_$productId", 0) + quantity).apply()
    }

    fun clearCleanMissCount(av: SubscriptionType) {
        getPreferences().edit().remove("${av.label}_clean_miss_count").apply()
    }

    fun clearGraceState(av: SubscriptionType) {
        getPreferences().edit().remove("${av.label}_grace_start")
            .remove("${av.label}_grace_count")
            .apply()
    }

    /**
     * Fetches product details and current purchases then updates the UI flow. While a stored entitlement says premium but
     * Play reports no purchase of that kind, the purchased state is restored from the cached list.
     */
    suspend fun updatePremiumData(forceRefresh: Boolean, userInitiated: Boolean) {

        val a1 = YearlyPlan
        val a2 = MonthlyPlan

        // Without a ready client nothing is fetched or emitted.
        if (!this.ensureConnected()) {
            Logger3.error(TAG, "updatePremiumData: BillingClient not ready")
            return
        }
        try {
            val list = coroutineScope { fetchProductDetailsWithPurchases(this@PremiumBillingManager, forceRefresh, userInitiated, this) }
            // A guard is on when the stored state says subscribed (or lifetime) but Play's fresh
            // list has no purchased item of that kind.
            val subscriptionGuard = productRepository.getStoredSubscriptionState() == 1 &&
                    !list.any { it.isPurchased && (it.productType == a2 || it.productType == a1) }
            val lifetimeGuard = entitlementEvaluator.getStoredLifetimeState() == 1 &&
                    !list.any { it.isPurchased && it.productType == LifetimePlan }
            val finalList = if (subscriptionGuard || lifetimeGuard) {
                // The last list emitted on premiumStateFlow serves as the cache; with no cache
                // nothing is emitted, so collectors keep the previous value.
                val cached = premiumStateFlow.replayCache.firstOrNull()
                if (cached == null) {
                    Logger3.warn(TAG, "updatePremiumDataSuspend: anti-piracy guard active but no cache, skipping emit")
                    return
                }
                Logger3.warn(TAG, "updatePremiumDataSuspend: anti-piracy guard active, restoring purchased state from cache")
                list.map { item ->
                    val cachedItem = cached.find { it.productId == item.productId }
                    // Only items of a guarded type that were purchased in the cache and are not
                    // purchased now take purchased, selected and expiry from the cache; every
                    // other item passes through unchanged.
                    if ((subscriptionGuard && (item.productType == a2 || item.productType == a1)
                                || lifetimeGuard && item.productType == LifetimePlan) &&
                        cachedItem != null &&
                        cachedItem.isPurchased &&
                        !item.isPurchased
                    ) {
                        item.copy(
                            isPurchased = cachedItem.isPurchased,
                            isSelected = cachedItem.isSelected,
                            expiry = cachedItem.expiry
                        )
                    } else {
                        item
                    }
                }
            } else {
                list
            }
            premiumStateFlow.emit(finalList)
        } catch (e: Exception) {
            Logger3.error(TAG, "Error in updatePremiumData: ${e.message}")
        }
    }

    /** A foreground refresh (the state-check worker's): listeners hear the settled state at its end. */
    override fun update(timeoutMillis: Long) {
        managerScope.launch {
            try {
                withTimeoutOrNull(timeoutMillis) { updatePremiumData(true, true) }
            } finally {
                PremiumStateManager.getInstance().notifyListeners(
                    productRepository.getStoredSubscriptionState() == 1,
                    entitlementEvaluator.getStoredLifetimeState() == 1
                )
            }
        }
    }

    companion object {
        @JvmField
        val TAG = PremiumBillingManager::class.simpleName

        /** Google Play Billing product IDs */
        const val PRODUCT_ID_MONTHLY_SUBSCRIPTION: String = "premium_month"
        const val PRODUCT_ID_YEARLY_SUBSCRIPTION: String = "premium_year"
        const val PRODUCT_ID_LIFETIME_PURCHASE: String = "com.obvania.buttonmasterpaid.premium_lifetime2"
        const val PRODUCT_ID_COUPON_LIFETIME_PURCHASE: String = "premium_lifetime_sale2"

        /** Coffee donation, consumed after purchase */
        const val PRODUCT_ID_SPONSOR_COFFEE: String = "com.obvania.buttonmasterpaid.sponsor_coffee"

        /** Second coffee donation, consumed after purchase */
        const val PRODUCT_ID_INSTANT_COFFEE: String = "instant_coffee"

        /** Clean misses allowed per subscription type before the limit is reached. */
        const val CLEAN_MISS_MAX_COUNT: Int = 10

        /** Opens the Play Store subscription settings for the given product. */
        @JvmStatic
        fun openSubscriptionSettings(activity: Activity, productDetails: ProductDetails) {
            val url = "https://play.google.com/store/account/subscriptions?sku=" + productDetails.productId +
                    "&package=" + activity.packageName
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets the subscription page open in its own task; CLEAR_TOP reuses an
            // existing instance of the target activity if one is on the stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }
}
