/*
 * Holds the subscription screen state for a UI to observe, starting from LoadingState with
 * isLoading true. The init block launches five SubscriptionTask jobs in viewModelScope, with codes
 * 0, 4, 1, 2 and 3 in that order, which end when that scope is cancelled. buildUiState turns a
 * product list plus remote config values into a whole new UiState. onIntent routes each user
 * intent to a task on the billing manager's own scope, opens subscription settings or swaps the
 * state directly.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    val billingManager: PremiumBillingManager,
    entitlementService: EntitlementEvaluator,
    val repository: BackupManager2,
    val networkChecker: NetworkConnectivityChecker,
) : ViewModel() {

    // ── StateFlow ─────────────────────────────────────────────────────────────
    val _uiState = MutableStateFlow<ScreenState>(LoadingState)
    val uiState = _uiState.asStateFlow()

    val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1).asSharedFlow()

    // ── Init ──────────────────────────────────────────────────────────────────

    init {
        // Запускаем фоновые задачи экрана
        viewModelScope.launch { SubscriptionTask(this@SubscriptionViewModel, 0).run() }
        viewModelScope.launch { SubscriptionTask(this@SubscriptionViewModel, 4).run() }
        viewModelScope.launch { SubscriptionTask(this@SubscriptionViewModel, 1).run() }
        viewModelScope.launch { SubscriptionTask(this@SubscriptionViewModel, 2).run() }
        viewModelScope.launch { SubscriptionTask(this@SubscriptionViewModel, 3).run() }
    }

    // ── Построение UI state ───────────────────────────────────────────────────

    suspend fun buildUiState(allProducts: List<ProductItem>) {
        // An empty product list is split by connectivity: with a network the purchase is marked
        // unsupported, without one the offline info is built with true.
        if (allProducts.isEmpty()) {
            if (networkChecker.isNetworkAvailable()) {
                _uiState.value = UiState(PurchaseStatus.NOT_SUPPORT, PurchaseInfoDefaults.unsupported())
                return
            }
            _uiState.value = UiState(PurchaseStatus.NO_NETWORK, PurchaseInfoDefaults.offline(true))
            return
        }

        var yearly   : ProductItem? = null
        var monthly  : ProductItem? = null
        var lifetime : ProductItem? = null
        var sponsor  : ProductItem? = null
        var coffee   : ProductItem? = null

        // When several items share an offer kind, the last one wins; LifetimeOffer is matched by
        // equality, the rest by type, and any other offer throws NoWhenBranchMatchedException.
        for (item in allProducts) {
            when (item.offer) {
                LifetimeOffer -> lifetime = item
                is YearlyOffer -> yearly = item
                is MonthlyOffer -> monthly = item
                is SponsorOffer -> sponsor = item
                is CoffeeOffer -> coffee = item
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Без товара-спонсорства покупки считаются неподдерживаемыми
        if (sponsor == null) {
            // A missing sponsor item ends here with NOT_SUPPORT even when the other products were
            // found.
            _uiState.value = UiState(PurchaseStatus.NOT_SUPPORT, PurchaseInfoDefaults.unsupported())
            return
        }

        var isSponsorEnabled = false
        var isCoffeeEnabled = false
        var isSponsorOwned = false
        var isCoffeeOwned = false
        var sponsorPrice = ""
        var coffeePrice = ""

        // The free trial length comes from remote config, with 7 passed as the default.
        val trialDays = RemoteConfig.getInstance().getLong("v1_subscription_free_trial_days", 7L)
        // Example: no lifetime item but the out-of-app flag on still makes lifetime supported,
        // with an empty price and a null detail from the next two lines.
        val isLifetimeSupported =
            (lifetime != null && RemoteConfig.getInstance().getBoolean("v1_premium_purchase_support", false)) ||
                RemoteConfig.getInstance().getBoolean("v1_premium_out_app_lifetime_purchase_support", false)

        val lifetimePrice = lifetime?.price ?: ""
        val lifetimeDetail = lifetime?.priceDetail

        val sponsorItem = sponsor
        if (sponsorItem != null) {
            isSponsorEnabled = RemoteConfig.getInstance().getBoolean("v1_coffee_purchase_support", false)
            sponsorPrice = sponsorItem.price.toString()
            isSponsorOwned = sponsorItem.isOwned
        }
        val coffeeItem = coffee
        if (coffeeItem != null) {
            isCoffeeEnabled = RemoteConfig.getInstance().getBoolean("v1_coffee_purchase_support", false)
            coffeePrice = coffeeItem.price.toString()
            isCoffeeOwned = coffeeItem.isOwned
        }

        // The two counts are fetched on the IO dispatcher one after the other, sponsor first, and
        // each result is cast to Int, which throws ClassCastException for any other type.
        val sponsorCount = CoroutineBuilders.withContext(AppDispatchers.IO, MainSuspendAction(2, null, 15)) as Int
        val coffeeCount = CoroutineBuilders.withContext(AppDispatchers.IO, MainSuspendAction(2, null, 14)) as Int

        // The three UI flags are carried over from the current UiState, read after the suspending
        // fetches above; if the state is LoadingState or any other kind, they reset to false.
        val previous = (_uiState.value as? UiState)?.info
        _uiState.value = UiState(
            PurchaseStatus.NO_PURCHASE,
            PurchaseInfo(
                yearly,
                monthly,
                lifetime,
                sponsor,
                coffee,
                false,
                false,
                isLifetimeSupported,
                isSponsorEnabled,
                isCoffeeEnabled,
                "",
                "",
                lifetimePrice,
                lifetimeDetail,
                sponsorPrice,
                coffeePrice,
                false,
                trialDays,
                isSponsorOwned = isSponsorOwned,
                isCoffeeOwned = isCoffeeOwned,
                isDonationEnabled = isSponsorEnabled || isCoffeeEnabled,
                sponsorCount = sponsorCount,
                coffeeCount = coffeeCount,
                accessGranted = repository.accessGranted.value,
                accessTimestamp = repository.accessTimestamp.value,
                uiFlagPrimary = previous?.uiFlagPrimary ?: false,
                uiFlagSecondary = previous?.uiFlagSecondary ?: false,
                uiFlagTertiary = previous?.uiFlagTertiary ?: false,
            )
        )
    }

    // ── Сброс ─────────────────────────────────────────────────────────────────

    override fun onCleared() {
    }

    // ── Обработка намерений ───────────────────────────────────────────────────

    fun onIntent(intent: UiIntent) {
        val currentState = _uiState.value
        val manager = billingManager
        // Purchase, lifetime, sponsor, restore and manage each launch PurchaseFlowTask with their
        // own code on billingManager.managerScope, not on viewModelScope.
        when (intent) {
            is PurchaseIntent -> manager.managerScope.launch { PurchaseFlowTask(manager, intent.activity, 2).run() }
            is LifetimeIntent -> manager.managerScope.launch { PurchaseFlowTask(manager, intent.activity, 0).run() }
            is SponsorIntent -> manager.managerScope.launch { PurchaseFlowTask(manager, intent.activity, 1).run() }
            is RestoreIntent -> manager.managerScope.launch { PurchaseFlowTask(manager, intent.activity, 3).run() }
            is ManageIntent -> manager.managerScope.launch { PurchaseFlowTask(manager, intent.activity, 4).run() }
            is YearlyIntent -> {
                // Yearly and monthly only open settings once their product details are loaded;
                // otherwise the intent does nothing.
                manager.yearlyProductDetails?.let { PremiumBillingManager.openSubscriptionSettings(intent.activity, it) }
            }
            is MonthlyIntent -> {
                manager.monthlyProductDetails?.let { PremiumBillingManager.openSubscriptionSettings(intent.activity, it) }
            }
            RetryIntent -> manager.managerScope.launch { BillingTask(manager).run() }
            // A network retry only switches to the offline state, built with false, and starts no
            // task.
            NetworkRetryIntent -> _uiState.value = UiState(PurchaseStatus.NO_NETWORK, PurchaseInfoDefaults.offline(false))
            is DismissIntent -> {}
            is CloseIntent -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
