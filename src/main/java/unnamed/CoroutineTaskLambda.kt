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

    // constructor for kind 25 (copy of Firebase Sessions idle check): never constructed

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

            // kinds 3-7: copies of DataStore, coroutines and Compose gesture internals, never constructed

            8 -> {
                val target = this_Core as androidx.compose.foundation.gestures.ScrollableState
                target.scroll(androidx.compose.foundation.MutatePriority.UserInput, this_Status as suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit)
                Unit
            }

            // kinds 9-15: copies of coroutines flow, Compose and image-cache internals, never constructed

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
                val enabledFlow = (this_Core as PanelBinder).backdropResult as MappedFlow
                // Suspends until the flow emits its first value; nothing happens when it is false.
                val enabled = FlowOps.first(enabledFlow) as Boolean
                if (enabled) {
                    val ball = this_Status as ServiceFloatingBall
                    if (AccessibilityUtils.isEnabled(ball)) {
                        ball.buttonController?.toggleActions(ball.breakPoint)
                        ball.buttonController?.abbreviate(ball.breakPoint)
                        FloatingBallState.attached = true
                    } else {
                        ServiceFloatingBall.refreshFloatingBall(ball, false)
                    }
                }
                Unit
            }

            19 -> {
                val ball = this_Status as ServiceFloatingBall
                val intent = this_Core as Intent?
                if (intent != null) {
                    ServiceFloatingBall.bindButtonTouchListener(ball, intent)
                    return Unit
                }

                val allowed = CoroutineBuilders.withContext(
                    IoDispatcher.INSTANCE,
                    StatelessTaskLambda(2, null, 17)
                ) as Boolean
                if (!allowed) {
                    ball.cousinsAtBatchLaunch(false)
                    return Unit
                }

                // Any exception while toggling counts as failure and leads to the prompt below.
                val booleanValue = try {
                    ball.toggleActionReactions(true, false, 0, 0) as Boolean
                } catch (e: Exception) {
                    false
                }

                if (!booleanValue) {
                    // getIconSpec(1) chooses between opening the settings screen and re-sending
                    // the enable action to the service.
                    if (ActivityFunctionPermissionRequester.getIconSpec(1)) {
                        val settingsIntent = Intent(ball, ActivityMultipleFloatingButtonsSettings::class.java)
                        ButtonMasterUtils.getBroadcastQueue(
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
                        ButtonMasterUtils.getBroadcastQueue(
                            ball,
                            R.string.lec_title_floating_button,
                            ball.getString(R.string.lec_title_floating_button),
                            serviceIntent,
                            true
                        )
                    }
                    ball.cousinsAtBatchLaunch(false)
                }
                Unit
            }

            // kinds 20-25: copies of Firebase Sessions and DataStore internals, never constructed

            // kinds 26-27: copies of Firebase Sessions DataStore writes, never constructed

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
