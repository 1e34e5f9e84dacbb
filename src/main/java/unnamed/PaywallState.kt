package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** What the paywall shows. */
sealed class ScreenState

object LoadingState : ScreenState()

enum class PurchaseStatus { NOT_SUPPORT, NO_NETWORK, NO_PURCHASE }

data class UiState(val status: PurchaseStatus, val info: PurchaseInfo) : ScreenState()

/** The paywall's products, prices and switches; the remote flags decide which offers show. */
data class PurchaseInfo(
    val yearly: ProductItem? = null,
    val monthly: ProductItem? = null,
    val lifetime: ProductItem? = null,
    val sponsor: ProductItem? = null,
    val coffee: ProductItem? = null,
    val isSubscribed: Boolean = false,
    val isLifetimeOwned: Boolean = false,
    val isLifetimeSupported: Boolean = false,
    val isSponsorEnabled: Boolean = false,
    val isCoffeeEnabled: Boolean = false,
    val yearlyPrice: String = "",
    val monthlyPrice: String = "",
    val lifetimePrice: String = "",
    val lifetimePriceDetail: String? = null,
    val sponsorPrice: String = "",
    val coffeePrice: String = "",
    val canRetry: Boolean = false,
    val trialDays: Long = 7L,
    val isSponsorOwned: Boolean = false,
    val isCoffeeOwned: Boolean = false,
    val isDonationEnabled: Boolean = false,
    val sponsorCount: Int = 0,
    val coffeeCount: Int = 0,
    val accessGranted: Boolean = false,
    val accessTimestamp: Long = 0L,
    val uiFlagPrimary: Boolean = false,
    val uiFlagSecondary: Boolean = false,
    val uiFlagTertiary: Boolean = false,
)

object PurchaseInfoDefaults {
    /** The store can't sell here: nothing to offer. */
    fun unsupported() = PurchaseInfo()

    /** No network: nothing to offer, with a retry when canRetry. */
    fun offline(canRetry: Boolean) = PurchaseInfo(canRetry = canRetry)
}

/** What the user asks of the paywall. */
sealed class UiIntent

class PurchaseIntent(val activity: Activity) : UiIntent()
class LifetimeIntent(val activity: Activity) : UiIntent()
class SponsorIntent(val activity: Activity) : UiIntent()
class RestoreIntent(val activity: Activity) : UiIntent()
class ManageIntent(val activity: Activity) : UiIntent()
class YearlyIntent(val activity: Activity) : UiIntent()
class MonthlyIntent(val activity: Activity) : UiIntent()
object RetryIntent : UiIntent()
object NetworkRetryIntent : UiIntent()
class DismissIntent : UiIntent()
class CloseIntent : UiIntent()

/**
 * The paywall's background jobs: 0 shows the product lists that billing reports, 1 and 2 show
 * changes of the temporary access, 3 keeps the loading flag while nothing is shown, 4 asks billing
 * for the products.
 */
class SubscriptionTask(private val model: SubscriptionViewModel, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> model.billingManager.premiumState.collect { model.buildUiState(it) }
            1 -> model.repository.accessGranted.collect { rebuild() }
            2 -> model.repository.accessTimestamp.collect { rebuild() }
            3 -> model._uiState.collect { model._isLoading.value = it is LoadingState }
            else -> model.billingManager.refreshPurchases(false)
        }
    }

    private suspend fun rebuild() {
        model.billingManager.premiumState.replayCache.firstOrNull()?.let { model.buildUiState(it) }
    }
}

/**
 * A purchase action: 0 lifetime, 1 sponsor, 2 the subscription plan selected in the last product
 * list (yearly when none is), 3 restore, 4 manage subscriptions.
 */
class PurchaseFlowTask(private val manager: PremiumBillingManager, private val activity: Activity, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> manager.launchPurchaseFlow(activity, manager.lifetimeProductDetails)
            1 -> manager.launchPurchaseFlow(activity, manager.sponsorProductDetails)
            2 -> {
                val selected = manager.premiumState.replayCache.firstOrNull()?.firstOrNull { it.isSelected }
                if (selected?.productType == MonthlyPlan) {
                    SubscribePlanContinuation(manager, manager.monthlyOfferToken, manager.monthlyProductDetails, activity).run(manager.managerScope)
                } else {
                    SubscribePlanContinuation(manager, manager.yearlyOfferToken, manager.yearlyProductDetails, activity).run(manager.managerScope)
                }
            }
            3 -> manager.updatePremiumData(true, true)
            else -> activity.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.packageName)))
        }
    }
}

/** Billing upkeep asked for by the paywall: a fresh connection and product load. */
class BillingTask(private val manager: PremiumBillingManager) {
    suspend fun run() {
        manager.updatePremiumData(true, true)
    }
}
