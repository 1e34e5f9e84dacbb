@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.service.ServiceFloatingBall
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings
import com.obvania.buttonmaster.ui.FragmentOtherInfo
import com.obvania.buttonmasterpaid.R

import java.io.IOException

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

/**
 * One class for many small suspend tasks; [initialValue] selects the task body.
 * The invocation argument is the receiver of the task (a scope, channel or collector).
 */
class CoroutineTaskLambda : suspend (Any?) -> Any? {

    /**
     * Selects the branch run by invoke; the casts in each branch fix the types this_Core and
     * this_Status must have.
     */
    val initialValue: Int
    var this_Core: Any?
    val this_Status: Any?
    val count: Int

    constructor(this_Core: Any?, this_Status: Any?, initialValue: Int) {
        this.initialValue = initialValue
        this.this_Core = this_Core
        this.this_Status = this_Status
        count = 0
    }

    constructor(this_Status: Any?, initialValue: Int) : this(null, this_Status, initialValue)

    constructor(this_Core: Any?, this_Status: Any?, completion: Continuation<*>?, initialValue: Int) : this(this_Core, this_Status, initialValue)

    // constructor for kind 25 (copy of a Firebase Sessions idle check): never constructed

    override suspend fun invoke(scope: Any?): Any? {
        return when (initialValue) {
            // kind 0: copy of a kotlinx.coroutines flow-to-channel producer, never constructed

            1 -> {
                val info = this_Core as FragmentOtherInfo
                val booleanValue = CoroutineBuilders.withContext(
                    IoDispatcher.INSTANCE,
                    StatelessTaskLambda(2, null, 9)
                ) as Boolean
                val view = this_Status as RecyclerView
                CoroutineBuilders.withContext(
                    MainDispatcherHolder.dispatcher,
                    ViewTaskLambda(info, booleanValue, view, null, 2)
                )
                Unit
            }

            2 -> {
                val manager = this_Core as PremiumBillingManager
                val updating = manager.isConnected
                // The updating flag is cleared in finally so a failure in processing or fetching
                // cannot leave it set and block later updates.
                try {
                    manager.processPurchases(this_Status as List<com.android.billingclient.api.Purchase>)
                    manager.refreshPurchases(true)
                    AppLog.d(PremiumBillingManager.TAG, "PurchasesUpdatedListener: fetch and emit complete")
                } finally {
                    updating.set(false)
                }
                Unit
            }

            // kind 3: copy of DataStore internals, never constructed

            // kind 4: copy of a coroutines await-forever helper, never constructed

            // kind 5: copy of Compose intrinsics internals, never constructed

            // kind 6: copy of Compose gesture internals, never constructed

            // kind 7: copy of Compose gesture internals, never constructed

            8 -> {
                val target = this_Core as androidx.compose.foundation.gestures.ScrollableState
                target.scroll(androidx.compose.foundation.MutatePriority.UserInput, this_Status as suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit)
                Unit
            }

            // kind 9: copy of coroutines flow combinators, never constructed

            // kind 10: copy of a coroutines state-flow producer, never constructed

            // kind 11: copy of a coroutines flow producer, never constructed

            // kind 12: copy of a library settings collector, never constructed

            // kind 13: copy of an image-request runner, never constructed

            // kind 14: copy of image memory-cache internals, never constructed

            // kind 15: copy of a library URI loader, never constructed

            16 -> {
                val preferences = (this_Core as PremiumBillingManager).getPreferences() as SharedPreferences?
                val l = preferences?.getLong(this_Status as String, 0L) ?: 0L
                l
            }

            17 -> {
                val accessibility = this_Core as ServiceAppAccessibility
                val intent = this_Status as Intent
                // The handler is created once and reused for later intents.
                if (accessibility.floatingButtons == null) {
                    accessibility.floatingButtons = AccessibilityIntentHandler(accessibility, accessibility.serviceScope)
                }
                accessibility.floatingButtons?.handleIntent(intent, accessibility.connected)
                Unit
            }

            18 -> {
                val enabledFlow = (this_Core as ViewHolderBinding).callAdapters as kotlinx.coroutines.flow.Flow<Any?>
                // Suspends until the flow emits its first value; nothing happens when it is false.
                val enabled = FlowOps.first(enabledFlow) as Boolean
                if (enabled) {
                    val ball = this_Status as ServiceFloatingBall
                    if (AccessibilityUtils.isEnabled(ball)) {
                        ball.floatingController?.enable(ball.serviceScope)
                        ball.floatingController?.refreshWithScope(ball.serviceScope)
                        FloatingButtonUtils.accessibilityServiceActive = true
                    } else {
                        ServiceFloatingBall.shutdown(ball, false)
                    }
                }
                Unit
            }

            19 -> {
                val ball = this_Status as ServiceFloatingBall
                val intent = this_Core as Intent?
                if (intent != null) {
                    ServiceFloatingBall.handleIntent(ball, intent)
                    return Unit
                }

                val allowed = CoroutineBuilders.withContext(
                    IoDispatcher.INSTANCE,
                    StatelessTaskLambda(2, null, 17)
                ) as Boolean
                if (!allowed) {
                    ball.hideBall(false)
                    return Unit
                }

                // Any exception while toggling counts as failure and leads to the prompt below.
                val booleanValue = try {
                    ball.showBall(true, false, 0, 0) as Boolean
                } catch (e: Exception) {
                    false
                }

                if (!booleanValue) {
                    // getIconSpec(1) chooses between opening the settings screen and re-sending
                    // the enable action to the service.
                    if (ActivityFunctionPermissionRequester.needsPermission(1)) {
                        val settingsIntent = Intent(ball, ActivityMultipleFloatingButtonsSettings::class.java)
                        ButtonMasterUtils.showNotification(
                            ball,
                            R.string.lec_title_floating_button,
                            ball.getString(R.string.lec_title_floating_button),
                            settingsIntent,
                            false
                        )
                    } else {
                        val serviceIntent = Intent(ball, ServiceFloatingBall::class.java)
                        serviceIntent.action = "com.obvania.buttonmasterpaid.ServiceFloatingBall.action.ENABLE_SERVICE"
                        serviceIntent.putExtra("intro", false)
                        ButtonMasterUtils.showNotification(
                            ball,
                            R.string.lec_title_floating_button,
                            ball.getString(R.string.lec_title_floating_button),
                            serviceIntent,
                            true
                        )
                    }
                    ball.hideBall(false)
                }
                Unit
            }

            // kind 20: copy of Firebase Sessions session-id write, never constructed

            // kind 21: copy of Firebase Sessions lifecycle client, never constructed

            // kind 22: copy of DataStore preferences internals, never constructed

            // kind 23: copy of coroutines channel internals, never constructed

            // kind 24: copy of coroutines channel producer, never constructed

            // kind 25: copy of Firebase Sessions idle check, never constructed

            // kind 26: copy of Firebase Sessions session-id write, never constructed

            // kind 27: copy of Firebase Sessions session write, never constructed

            28 -> {
                val animator = this_Core as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                animator.animateTo(1.0f, this_Status as androidx.compose.animation.core.AnimationSpec<Float>)
                Unit
            }

            // else: copy of a kotlinx.coroutines shared-flow collector, never constructed
            else -> Unit
        }
    }
}
