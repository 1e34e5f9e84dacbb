package unnamed

/** What a paywall product is: a subscription plan or a one-time item. */
sealed class OfferType

object MonthlyPlan : OfferType()

object YearlyPlan : OfferType()

/** The lifetime purchase, at its regular or its sale price. */
object FreeOffer : OfferType()

object SponsorOffer : OfferType()

object CoffeeOffer : OfferType()

typealias LifetimePlan = FreeOffer
typealias LifetimeOffer = FreeOffer
typealias MonthlyOffer = MonthlyPlan
typealias YearlyOffer = YearlyPlan

object ProductType {
    val FREE = FreeOffer
    val SPONSOR = SponsorOffer
    val COFFEE = CoffeeOffer
}

/**
 * One product as the paywall lists it, with the purchase state Play reported for it. basePrice is
 * the regular price shown beside a sale price; expiry holds the time of the purchase that owns it.
 */
data class ProductItem(
    @JvmField val productId: String,
    @JvmField val productType: OfferType,
    val price: String?,
    val basePrice: String? = null,
    val offerToken: String? = null,
    val isPurchased: Boolean = false,
    val isAutoRenewing: Boolean = false,
    val isTrial: Boolean = false,
    val isSelected: Boolean = false,
    val expiry: Long = 0L,
) {
    val offer: OfferType get() = productType
    val isOwned: Boolean get() = isPurchased
    val priceDetail: String? get() = basePrice

    companion object {
        /** For Java callers: the item with the purchase that Play reported for it, or none. */
        @JvmStatic
        fun copy(item: ProductItem, unused: Any?, purchased: Boolean, autoRenewing: Boolean, purchaseTime: Long, mask: Int) =
            item.copy(isPurchased = purchased, isAutoRenewing = autoRenewing, expiry = purchaseTime)
    }
}

/** A purchase that Play reports in the PURCHASED state. */
class PurchaseRecord(
    @JvmField val quantity: Int,
    @JvmField val purchaseTime: Long,
    @JvmField val productId: String,
    isAutoRenewing: Boolean,
) {
    @JvmField val autoRenewing = isAutoRenewing
    @JvmField val purchased = true
}
