package unnamed

class SubscriptionViewModel(
    val billingManager: PremiumBillingManager,
    entitlementService: EntitlementEvaluator,
    val repository: BackupManager2,
    val networkChecker: NetworkConnectivityChecker,
) : BaseViewModel() {

    // ── StateFlow ─────────────────────────────────────────────────────────────
    val _uiState = StateFlows.create<ScreenState>(LoadingState)
    val uiState = CollectableFlow(_uiState)

    val _isLoading = StateFlows.create(true)
    val isLoading = CollectableFlow(_isLoading)

    val events = ReadOnlyEventFlow(ChannelFactory.create(extraBufferCapacity = 1))

    // ── Init ──────────────────────────────────────────────────────────────────

    init {
        // Запускаем фоновые задачи экрана
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, SubscriptionTask(this, null, 0))
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, SubscriptionTask(this, null, 4))
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, SubscriptionTask(this, null, 1))
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, SubscriptionTask(this, null, 2))
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, SubscriptionTask(this, null, 3))
    }

    // ── Построение UI state ───────────────────────────────────────────────────

    suspend fun buildUiState(allProducts: List<ProductItem>) {
        // An empty product list with the network up means purchases are unsupported. Without
        // network it is shown as offline instead.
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

        for (item in allProducts) {
            when (item.offer) {
                // If several items share an offer type, the last one in the list wins.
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
            _uiState.value = UiState(PurchaseStatus.NOT_SUPPORT, PurchaseInfoDefaults.unsupported())
            return
        }

        var isSponsorEnabled = false
        var isCoffeeEnabled = false
        var isSponsorOwned = false
        var isCoffeeOwned = false
        var sponsorPrice = ""
        var coffeePrice = ""

        // This falls back to 7 days when the config has no value.
        val trialDays = ConfigStore.getInstance().getLong("v1_subscription_free_trial_days", 7L)
        // Lifetime is shown if a lifetime product exists and the in-app flag is on. The out-of-app
        // flag turns it on by itself, even with no product.
        val isLifetimeSupported =
            (lifetime != null && ConfigStore.getInstance().getBoolean("v1_premium_purchase_support", false)) ||
                ConfigStore.getInstance().getBoolean("v1_premium_out_app_lifetime_purchase_support", false)

        val lifetimePrice = lifetime?.price ?: ""
        val lifetimeDetail = lifetime?.priceDetail

        val sponsorItem = sponsor
        if (sponsorItem != null) {
            isSponsorEnabled = ConfigStore.getInstance().getBoolean("v1_coffee_purchase_support", false)
            sponsorPrice = sponsorItem.price.toString()
            isSponsorOwned = sponsorItem.isOwned
        }
        val coffeeItem = coffee
        if (coffeeItem != null) {
            isCoffeeEnabled = ConfigStore.getInstance().getBoolean("v1_coffee_purchase_support", false)
            coffeePrice = coffeeItem.price.toString()
            isCoffeeOwned = coffeeItem.isOwned
        }

        // Both counts are read on the IO dispatcher. This function suspends until each read
        // finishes.
        val sponsorCount = CoroutineBuilders.withContext(AppDispatchers.IO, MainSuspendAction(2, null, 15)) as Int
        val coffeeCount = CoroutineBuilders.withContext(AppDispatchers.IO, MainSuspendAction(2, null, 14)) as Int

        // UI flags carry over from the previous UiState. They fall back to false when the state is
        // anything else, such as LoadingState.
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
        when (intent) {
            is PurchaseIntent -> CoroutineLauncher.launch(manager.managerScope, null, null, PurchaseFlowTask(manager, intent.activity, null, 2))
            is LifetimeIntent -> CoroutineLauncher.launch(manager.managerScope, null, null, PurchaseFlowTask(manager, intent.activity, null, 0))
            is SponsorIntent -> CoroutineLauncher.launch(manager.managerScope, null, null, PurchaseFlowTask(manager, intent.activity, null, 1))
            is RestoreIntent -> CoroutineLauncher.launch(manager.managerScope, null, null, PurchaseFlowTask(manager, intent.activity, null, 3))
            is ManageIntent -> CoroutineLauncher.launch(manager.managerScope, null, null, PurchaseFlowTask(manager, intent.activity, null, 4))
            is YearlyIntent -> {
                // This does nothing until product details for the plan are loaded.
                manager.yearlyProductDetails?.let { PremiumBillingManager.launchSubscriptionManagement(intent.activity, it) }
            }
            is MonthlyIntent -> {
                manager.monthlyProductDetails?.let { PremiumBillingManager.launchSubscriptionManagement(intent.activity, it) }
            }
            RetryIntent -> CoroutineLauncher.launch(manager.managerScope, null, null, BillingTask(manager, null, 7))
            // This sets the offline state at once with offline(false), while buildUiState uses
            // offline(true).
            NetworkRetryIntent -> _uiState.value = UiState(PurchaseStatus.NO_NETWORK, PurchaseInfoDefaults.offline(false))
            is DismissIntent -> {}
            is CloseIntent -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
