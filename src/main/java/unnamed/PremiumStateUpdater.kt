/*
 * Reconciles the stored subscription and one-time premium flags with the latest purchase query
 * results, and holds back downgrades while the app is in the background, during a
 * verification-error grace period, or while clean misses stay below a limit. Each product type is
 * decided on its own. A found purchase gives state 1 and clears that type's grace and miss
 * counters; a stored 1 with no purchase goes through the downgrade checks; anything else gives 0.
 * A state is written, with a last-checked time, only when it differs from the stored one, and any
 * write leads to a broadcast of both flags on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlin.Pair as StringPair
import unnamed.Logger2 as Logger3

/**
 * Must run in a coroutine, since it suspends to read the auto-renew flow and to switch to the main
 * dispatcher; states use 1 for premium and 0 for not premium.
 */
internal suspend fun PremiumBillingManager.updatePremiumStates(
    hasSub: Boolean,
    isForeground: Boolean,
    forceSubDowngrade: Boolean,
    wasSubPremium: Boolean,
    subVerError: Boolean,
    hasOneTime: Boolean,
    oneVerError: Boolean,
) {
    // Both casts throw ClassCastException if the manager holds repositories of other types.
    val repo = productRepository as AppRepository
    val oneTimeRepo = entitlementEvaluator as OneTimeRepository
    // A single timestamp, taken before any decision, goes to both grace-period checks, so SUB and
    // ONETIME share one start time within a run.
    val startTime = System.currentTimeMillis()
    // Set by any repository write below, and it gates the broadcast at the end.
    var needNoti = false

    // SUB 查询
    val subQ = repo.getStoredState()
    val subState = if (hasSub) {
        clearGraceState(SubscriptionType.SUB)
        clearCleanMissCount(SubscriptionType.SUB)
        1
    } else if (subQ == 1) {
        // An empty flow counts as auto-renewing.
        val autoRenewing = repo.autoRenewingFlow.firstOrNull() ?: true
        // Order matters: a background run keeps a stored 1 before the grace, forced-downgrade or
        // clean-miss checks are ever called.
        if (!isForeground) {
            Logger3.warn(PremiumBillingManager.Companion.TAG, "updatePremiumStates: background query, skipping SUB downgrade")
            1
        } else if (subVerError) {
            // While tryStartGracePeriod returns true, premium is kept. Once it returns false, the
            // grace state is cleared so that a later error starts a fresh period, and SUB drops to
            // 0.
            if (tryStartGracePeriod(SubscriptionType.SUB, startTime)) {
                // 宽限期内保持
                Logger3.warn(PremiumBillingManager.Companion.TAG, "updatePremiumStates: keep SUB=YES due to verification error grace")
                val count = getPreferences().getInt("sub_grace_count", 0)
                mapOf(
                    StringPair("purchase_type", "subscription"),
                    StringPair("downgrade_reason", "verification_error"),
                    StringPair("downgrade_miss_count", count.toString()),
                    StringPair("downgrade_is_auto_renewing", autoRenewing.toString())
                )
                1
            } else {
                // 连续失败达到阈值，降级
                clearGraceState(SubscriptionType.SUB)
                mapOf(
                    StringPair("purchase_type", "subscription"),
                    StringPair("downgrade_reason", "verification_error_final"),
                    StringPair("downgrade_miss_count", "3"),
                    StringPair("downgrade_is_auto_renewing", autoRenewing.toString())
                )
                0
            }
        } else if (forceSubDowngrade) {
            // A forced downgrade bypasses the clean-miss check, resets its counter and drops to 0
            // on this run.
            clearCleanMissCount(SubscriptionType.SUB)
            Logger3.info(PremiumBillingManager.Companion.TAG, "updatePremiumStates: foreground query, immediate SUB downgrade")
            mapOf(
                StringPair("purchase_type", "subscription"),
                StringPair("downgrade_reason", "foreground_immediate"),
                StringPair("downgrade_miss_count", "1"),
                StringPair("downgrade_is_auto_renewing", autoRenewing.toString())
            )
            0
        } else if (isCleanMissBelowLimit(SubscriptionType.SUB)) {
            // 未达到连续未命中次数，暂缓降级
            val count = getPreferences().getInt("sub_clean_miss_count", 0)
            Logger3.warn(PremiumBillingManager.Companion.TAG, "updatePremiumStates: delay SUB downgrade until 10 consecutive clean misses")
            mapOf(
                StringPair("purchase_type", "subscription"),
                StringPair("downgrade_reason", "clean_miss"),
                StringPair("downgrade_miss_count", count.toString()),
                StringPair("downgrade_is_auto_renewing", autoRenewing.toString())
            )
            1
        } else {
            // 达到阈值，最终降级
            clearCleanMissCount(SubscriptionType.SUB)
            val reason = if (autoRenewing) "clean_miss_final" else "expired"
            mapOf(
                StringPair("purchase_type", "subscription"),
                StringPair("downgrade_reason", reason),
                StringPair("downgrade_miss_count", "10"),
                StringPair("downgrade_is_auto_renewing", autoRenewing.toString())
            )
            0
        }
    } else {
        clearGraceState(SubscriptionType.SUB)
        clearCleanMissCount(SubscriptionType.SUB)
        0
    }

    // Example: stored 1, no purchase, foreground, no error or force, and isCleanMissBelowLimit
    // returning true give subState 1, so nothing is saved and nothing is broadcast. When it later
    // returns false, subState becomes 0, differs from 1, is saved and triggers the broadcast.
    if (subQ != subState) {
        needNoti = true
        // The second argument is true only when the result is premium and wasSubPremium is true,
        // so a downgrade always passes false.
        repo.saveSubState(subState, subState == 1 && wasSubPremium)
        repo.saveLastCheckedAt(System.currentTimeMillis())
    } else if (hasSub) {
        // 状态未变时只同步自动续订标记
        val storedAutoRenewing = repo.autoRenewingFlow.firstOrNull() ?: true
        // With an unchanged state and a purchase present, wasSubPremium is compared with the
        // stored auto-renew flag (a missing value reads as true) and saved only when the two
        // differ.
        if (storedAutoRenewing != wasSubPremium) {
            needNoti = true
            repo.saveAutoRenewing(wasSubPremium)
            repo.saveLastCheckedAt(System.currentTimeMillis())
        }
    }

    // ONETIME 查询
    val oneQ = oneTimeRepo.getStoredState()
    // Follows the same decision as SUB, except that there is no forced-downgrade path and no
    // auto-renew flag.
    val oneState = if (hasOneTime) {
        clearGraceState(SubscriptionType.ONETIME)
        clearCleanMissCount(SubscriptionType.ONETIME)
        1
    } else if (oneQ == 1) {
        if (!isForeground) {
            Logger3.warn(PremiumBillingManager.Companion.TAG, "updatePremiumStates: background query, skipping ONETIME downgrade")
            1
        } else if (oneVerError) {
            if (!tryStartGracePeriod(SubscriptionType.ONETIME, startTime)) {
                // 连续失败达到阈值，降级
                clearGraceState(SubscriptionType.ONETIME)
                val reason = "verification_error_final"
                mapOf(
                    StringPair("purchase_type", "onetime"),
                    StringPair("downgrade_reason", reason),
                    StringPair("downgrade_miss_count", "3")
                )
                // hasOneTime is false on every path that reaches here, so this yields 0.
                if (hasOneTime) 1 else 0
            } else {
                // 宽限期内保持
                Logger3.warn(PremiumBillingManager.Companion.TAG, "updatePremiumStates: keep ONETIME=YES due to verification error grace")
                val count = getPreferences().getInt("onetime_grace_count", 0)
                mapOf(
                    StringPair("purchase_type", "onetime"),
                    StringPair("downgrade_reason", "verification_error"),
                    StringPair("downgrade_miss_count", count.toString())
                )
                1
            }
        } else {
            if (!isCleanMissBelowLimit(SubscriptionType.ONETIME)) {
                // 达到阈值，最终降级
                clearCleanMissCount(SubscriptionType.ONETIME)
                mapOf(
                    StringPair("purchase_type", "onetime"),
                    StringPair("downgrade_reason", "clean_miss_final"),
                    StringPair("downgrade_miss_count", "10")
                )
                // hasOneTime is false in this branch, so the result is 0.
                if (hasOneTime) 1 else 0
            } else {
                // 未达到连续未命中次数，暂缓降级
                val count = getPreferences().getInt("onetime_clean_miss_count", 0)
                Logger3.warn(PremiumBillingManager.Companion.TAG, "updatePremiumStates: delay ONETIME downgrade until 10 consecutive clean misses")
                mapOf(
                    StringPair("purchase_type", "onetime"),
                    StringPair("downgrade_reason", "clean_miss"),
                    StringPair("downgrade_miss_count", count.toString())
                )
                1
            }
        }
    } else {
        clearGraceState(SubscriptionType.ONETIME)
        clearCleanMissCount(SubscriptionType.ONETIME)
        // hasOneTime is false here as well, so a stored non-1 state stays 0.
        if (hasOneTime) 1 else 0
    }

    // Unlike SUB, an unchanged ONETIME state causes no write at all.
    if (oneQ != oneState) {
        needNoti = true
        oneTimeRepo.saveOneTimeState(oneState)
        oneTimeRepo.saveLastCheckedAt(System.currentTimeMillis())
    }

    Logger3.debug(
        PremiumBillingManager.Companion.TAG,
        "updatePremiumStates: hasSub=$hasSub, hasOne=$hasOneTime, subVerErr=$subVerError, oneVerErr=$oneVerError, finalSub=$subState, finalOne=$oneState, changed=$needNoti"
    )

    if (subState != 1 && oneState != 1) {
        // 仅读取当前状态值
        premiumState.replayCache
    }

    if (needNoti) {
        val isPrem = true
        val subP = subState == 1
        val onetimeP = oneState == 1
        Logger3.debug(
            PremiumBillingManager.Companion.TAG,
            "updatePremiumStates: broadcasting isPremium=$isPrem, isSub=$subP, isOnetime=$onetimeP"
        )
        // The broadcast runs on the main dispatcher, and the function resumes only after it
        // returns, so the info log below follows it.
        withContext(Dispatchers.Main) {
            broadcastPremiumState(subP, onetimeP)
        }
        Logger3.info(PremiumBillingManager.Companion.TAG, "updatePremiumStates: broadcast sent")
    }
}
