/*
 * Gathers subscription, premium and floating-button icon state at startup, then passes it on in
 * order. It builds an analytics bundle for an IO task, sets up crash reporting and its custom
 * keys, optionally sends a purchase label, and finally starts at most one follow-up StartupTask.
 * Every withContext call suspends until its block finishes, so these hand-offs happen one after
 * another in the order written. The scope given to invoke is not used.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.obvania.buttonmaster.ui.MainApplication
import com.obvania.buttonmasterpaid.R
import com.obvania.crash.firebase.FirebaseCrashMgrProxy
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class StartupTask2(
    val application: MainApplication,
    val context: Context,
    val bool2: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    private suspend fun run() {

        // ---------------- SecureStorage Manager ----------------
        application.mSecureStorageManager?.getClient()

        // ---------------- Is Sub ----------------
        var isSub = false
        if (ButtonMasterUtils.isSubPremiumActive()) {
            isSub = true
        }

        // ---------------- Is Premium ----------------
        var isPremium = false
        if (AppGlobals.instance.isPremium()) {
            isPremium = true
        }

        // ---------------- Funcs ----------------
        var funcs = -1
        // Takes the first level in allLevels order that is enabled. When none is, icons is null
        // and funcs stays -1.
        val icons: Int? = FloatingBallController.allLevels
            .asSequence()
            .firstOrNull { AppGlobals.instance.isLevelEnabled(it) }

        if (icons != null) {
            // The icon key of that floating button's item (display place 1, the level as mode).
            funcs = ButtonActionStore(context).getSingleItem(1, icons)?.getOrCreateCustomIcon(true)?.key ?: -1
            // Keys at or below -10000 are raised to the nearest multiple of 10000 at or above
            // them, and anything lower than -40000 becomes -40000. For example, -25000 becomes
            // -20000 and -45000 becomes -40000, while -1 and positive keys pass through unchanged.
            funcs = when {
                funcs <= -40000 -> -40000
                funcs <= -30000 -> -30000
                funcs <= -20000 -> -20000
                funcs <= -10000 -> -10000
                else -> funcs
            }
        }

        val isPurchased = true

        val bundle = Bundle()
        bundle.putString("trackId", "")
        bundle.putString("channel", "Google Play")
        bundle.putString("package_name", application.packageName)
        bundle.putString("fb_icon_key", funcs.toString())
        // A subscription takes precedence over the premium label, both here and in the crash keys
        // below.
        if (isSub) {
            bundle.putString("payment", "sub")
        } else if (isPurchased) {
            bundle.putString("payment", "premium")
        } else {
            bundle.putString("payment", "paid")
        }
        bundle.putString("version_name", "5.6")
        bundle.putLong("version_code", 325)

        // Hands the finished bundle to the mode-15 action on the IO dispatcher and waits for it
        // before crash reporting is set up.
        CoroutineBuilders.withContext(
            IoDispatcher.dispatcher,
            ActionSuspendLambda(context, bundle, null, 15)
        )

        // ---------------- Crash reporting ----------------
        val crashBundle = Bundle()
        val crashManager = CrashlyticsComponent.getDefault()

        // The proxy is created by reflection only when the default component holds none, so later
        // runs reuse the first one. If init throws, the error is logged and the component is left
        // empty, yet the custom keys below are still set on it.
        if (crashManager.value == null) {
            try {
                val proxy = FirebaseCrashMgrProxy::class.java.newInstance()
                proxy.init(context, crashBundle)
                crashManager.value = proxy
            } catch (ex: Exception) {
                LogUtils.logError(ex, StringBuilder("fail to init FirebaseCrash "), "md1")
            }
        }

        CrashlyticsComponent.getDefault().setCustomKey("package_name", application.packageName)
        CrashlyticsComponent.getDefault().setCustomKey(
            "lang",
            application.getString(R.string.lec_resource_language)
        )
        if (isSub) {
            CrashlyticsComponent.getDefault().setCustomKey("payment", "sub")
        } else if (isPurchased) {
            CrashlyticsComponent.getDefault().setCustomKey("payment", "premium")
        } else {
            CrashlyticsComponent.getDefault().setCustomKey("payment", "paid")
        }

        if (bool2) {
            // The Ref carries the label into the mode-16 block; its initial "free" is always
            // overwritten by one of the three branches.
            val purchaseInfo = Ref.ObjectRef<String>()
            purchaseInfo.element = "free"
            if (isSub) {
                purchaseInfo.element = "sub"
            } else if (isPurchased) {
                purchaseInfo.element = "onetime"
            } else {
                purchaseInfo.element = "paid"
            }

            CoroutineBuilders.withContext(
                IoDispatcher.dispatcher,
                ActionSuspendLambda(context, purchaseInfo, null, 16)
            )
        }

        when {

            // Only the first matching branch runs: mode 1 when the startup task is enabled,
            // otherwise mode 2 on a supported device for premium users only, and nothing in any
            // other case.
            AppGlobals.instance.isStartupTaskEnabled() -> {
                CoroutineBuilders.withContext(
                    IoDispatcher.dispatcher,
                    StartupTask(application, null, 1)
                )
            }

            DeviceUtils.isSupported() -> {
                if (isPremium) {
                    CoroutineBuilders.withContext(
                        IoDispatcher.dispatcher,
                        StartupTask(application, null, 2)
                    )
                }
            }
        }
    }
}
