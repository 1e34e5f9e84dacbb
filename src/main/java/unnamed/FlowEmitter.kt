/*
 * Routes each value a flow delivers to one handler, chosen by the integer kind fixed at
 * construction and applied to the single target object. emit is one when over kind that casts
 * target and value to the types its branch expects, so a mismatched target or value fails at the
 * first cast. Several branches hand off to the member helpers below. applyFeatureState switches on
 * kind again to choose between its controller and model forms. The nested types are the shapes the
 * branches cast to.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.service.ServiceNotificationListener
import com.obvania.buttonmaster.ui.FragmentOtherInfo
import com.obvania.buttonmasterpaid.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [FlowCollector] whose behaviour on each emitted value is selected by [kind];
 * [target] is the object that the selected variant acts on.
 */
class FlowEmitter(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Fixes kind 5, so every emitted value is passed on to the channel's send.
     */
    constructor(channel: ValueChannel) : this(5, channel)

    override suspend fun emit(value: Any?) {
        // Kinds 0 through 18 each have a branch, and any other kind falls to the progress branch
        // at the end. Kinds 1 and 9 share applyFeatureState, which tells them apart by kind.
        when (kind) {
            0 -> {
                // The value must be a list whose elements are all ButtonItem; any other element
                // fails at the cast in the loop.
                val list = value as List<*>
                val buttons = (target as ActionPickerViewModel).enabledFlow as kotlinx.coroutines.flow.MutableStateFlow<List<ButtonItem>>

                // Items of type 1 that carry a non-empty value
                val candidates = ArrayList<ButtonItem>()
                for (element in list) {
                    val item = element as ButtonItem
                    // Only items with actionType 1 and a non-null, non-empty packageName qualify.
                    // For example, from [type 1 "a", type 1 "", type 2 "b"] only the "a" item is
                    // kept.
                    if (item.actionType == 1) {
                        val content = item.packageName
                        if (content != null && content.length != 0) {
                            candidates.add(item)
                        }
                    }
                }

                // Append the candidates that are not already present
                if (!candidates.isEmpty()) {
                    // Works on a copy so the flow is assigned at most once, after every candidate
                    // is checked. Candidates appended earlier are compared against later ones, so
                    // a pair repeated within one emission is added once.
                    val merged = buttons.value.toMutableList()
                    var changed = false
                    outer@ for (item in candidates) {
                        for (existing in merged) {
                            // An item is identified by the pair packageName and actName; a match
                            // skips the candidate.
                            if (existing.packageName == item.packageName &&
                                existing.actName == item.actName
                            ) {
                                continue@outer
                            }
                        }
                        merged.add(item)
                        changed = true
                    }
                    // Leaves the flow untouched when every candidate was already present.
                    if (changed) {
                        buttons.value = merged
                    }
                }
            }

            1 -> applyFeatureState(value as Boolean)
            2 -> {
                val state = value as EdgePanelUiState
                // Fallback used when the config reports null sides.
                val set = emptySet<Any?>()

                val settings = target as ActivityEdgePanelSettings

                // Nothing changes until the state is ready and carries a config; earlier states
                // are dropped, not queued.
                if (state.isReady) {
                    val c = state.config
                    if (c != null) {
                        val isEnabledSide = c.isEnabledSide()

                        settings.primarySides = c.primarySides() ?: set
                        settings.secondarySides = c.secondarySides() ?: set

                        // A side group counts as active only when the config says so and it has at
                        // least one side. For example, isPrimaryActive true with null primarySides
                        // gives an empty set and primaryActive false.
                        settings.primaryActive = c.isPrimaryActive() && settings.primarySides.isNotEmpty()
                        settings.secondaryActive = c.isSecondaryActive() && settings.secondarySides.isNotEmpty()

                        // The last* fields keep the most recent non-empty selection, so an empty
                        // update does not erase it.
                        if (settings.primarySides.isNotEmpty()) settings.lastPrimarySides = settings.primarySides
                        if (settings.secondarySides.isNotEmpty()) settings.lastSecondarySides = settings.secondarySides

                        // The feature is active only when it is enabled globally and the config's
                        // isEnabledSide holds.
                        val isFeatureActive = state.isGlobalEnabled && isEnabledSide

                        Log.d("RotateDebug", "UI Combine State ->")
                        Log.d("RotateDebug", "selectedSide: ${state.selectedSide}")
                        Log.d("RotateDebug", "isGlobalEnabled: ${state.isGlobalEnabled}")
                        Log.d("RotateDebug", "isEnabledSide: $isEnabledSide")
                        Log.d("RotateDebug", "isFeatureActive: $isFeatureActive")

                        val binding = settings.binding
                        // The view work is posted to the binding's root view, so it runs from that
                        // view's message queue after this emit returns, not inside the collector.
                        binding.root.post(EdgePanelStateUpdate(binding, isFeatureActive, settings, state, c))
                    }
                }
            }
            3 -> {
                val attachment = target as ViewAttachment
                // Below API 34 this does nothing. The emitted value is never read in this branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34Impl.apply(attachment.host(), attachment.view as View)
                }
            }

            4 -> collectAndPublish(value as ForwardedEvent)
            // Unlike kind 12, nothing here catches an exception from send, so a failure reaches
            // the collecting flow.
            5 -> {
                (target as ValueChannel).send(value)
            }

            6 -> {
                val controller = target as StateController
                // A forced refresh happens only while the controller's current state is not a
                // TerminalState; the emitted value is ignored.
                if (controller.state.peek() !is TerminalState) {
                    controller.refresh(true)
                }
            }

            7 -> handleAppEvent(value as AppEvent)
            8 -> {
                val producer = target as ValueProducerImpl
                // A null value is replaced by NullPlaceholder.VALUE, so this branch never sends
                // null.
                producer.channel.send(value ?: NullPlaceholder.VALUE)
            }

            9 -> applyFeatureState(value as Boolean)
            // Runs OtherInfoUpdate on Dispatchers.Main with the value widened to Long. emit
            // suspends until that update finishes.
            10 -> withContext(
                Dispatchers.Main,
                OtherInfoUpdate(target as FragmentOtherInfo, (value as Number).toLong(), null)
            )
            // Replaces the state; MutableStateFlow does not re-emit a value equal to the current
            // one.
            11 -> (target as DisplayStateHolder).state.value = value as DisplayState
            12 -> sendToChannel(value as QueuedItem)
            13 -> (target as SignalReceiver).onSignal(value as Unit)
            14 -> {
                // The target must be a Context. The toast text comes from a string resource, and
                // the emitted value is not read.
                val context = target as Context

                Toast.makeText(
                    context,
                    context.getString(R.string.lec_premium_reward_ad_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }

            15 -> {
                val listener = target as ServiceNotificationListener

                // Work starts only while the listener is connected, has a base context and
                // notification access is granted; otherwise the emission is dropped.
                if (ServiceNotificationListener.connected && listener.baseContext != null) {
                    val baseContext = listener.baseContext
                    if (NotificationAccess.isGranted(baseContext)) {
                        // Launched in the listener's own scope, so emit returns without waiting
                        // for the count update.
                        listener.scope.launch(block = NotificationCountUpdater(listener, null, 2))
                    }
                }
            }


            // Overwrites the reference, so readers see only the latest event.
            16 -> (target as StoredEventHolder).current.set(value as StoredEvent)
            17 -> {
                // toInt narrows the number, so a Long outside the Int range wraps around.
                val index = (value as Number).toInt()
                (target as IndexStateHolder).state.update { IndexState(index) }
            }
            18 -> {
                val size = value as SizeInfo

                (target as LayoutStateHolder).state.update {
                    // copy keeps the state's other fields and replaces only width and height.
                    // update reruns the lambda if another writer changes the state in between.
                    it.copy(width = size.width, height = size.height)
                }
            }

            else -> (target as ProgressController).animator.setProgress((value as Number).toFloat())
        }
    }

    /**
     * Any Exception from the dispatcher is reported through AppLog and swallowed, so collection
     * goes on with the next event.
     */
    suspend fun handleAppEvent(event: AppEvent) {
        try {
            (target as AppEventDispatcher).handleAppEvent(event)
        } catch (exn: Exception) {
            AppLog.report("xf2", "app event exception from appEventHandler $exn")
        }
    }

    /**
     * The event goes to updates first and then to sink. A failure in the first emit leaves sink
     * without the event.
     */
    suspend fun collectAndPublish(event: ForwardedEvent) {
        val relay = target as EventForwarder
        (relay.updates as UpdateStream).emit(event)
        (relay.sink as EventSink).send(event)
    }

    /**
     * Only ClosedSendChannelException is caught: on a closed channel the item is silently dropped,
     * and other failures propagate.
     */
    suspend fun sendToChannel(item: QueuedItem) {
        try {
            (target as ChannelHolder).channel.send(item)
        } catch (ignored: ClosedSendChannelException) {
            // The channel is closed; the value is dropped
            return
        }
    }

    /**
     * Steps run in order: set the switch or the enabled flow, call onToggleChanged, read two flags
     * on Dispatchers.IO one after the other, then pass all three values to applyState. Kind 1 uses
     * the controller; any other kind, which from emit means 9, uses the model.
     */
    suspend fun applyFeatureState(z: Boolean) {
        when (kind) {
            1 -> {
                val f = target as FeatureToggleController

                f.setSwitchChecked(z)
                f.onToggleChanged(z)

                // Each query must return a Boolean, and the second starts only after the first
                // returns.
                val z2 = withContext(Dispatchers.IO, SettingsFlagQuery(2, null, 1)) as Boolean
                val z3 = withContext(Dispatchers.IO, SettingsFlagQuery(2, null, 0)) as Boolean

                f.applyState(z, z2, z3)
            }
            else -> {
                // The enabled flow is written before onToggleChanged, so a collector of that flow
                // can see the new value before the callback runs.
                val mn = target as FeatureToggleModel
                mn.enabled.value = z
                mn.onToggleChanged(z)

                val z2 = withContext(Dispatchers.IO, SettingsFlagQuery(2, null, 8)) as Boolean
                val z3 = withContext(Dispatchers.IO, SettingsFlagQuery(2, null, 7)) as Boolean

                mn.applyState(z, z2, z3)
            }
        }
    }

    // Compile-only shapes of what the never-constructed kinds 1-13 and 16-18, the else branch, the
    // ValueChannel constructor and their helpers name: library collectors (channel, state-flow,
    // paging refresh, in-app event, transition progress) and an edge panel settings state that the
    // app's own screen does not keep, private to their libraries or made up by the build. Inside this
    // class ActivityEdgePanelSettings, BallConfig, EdgePanelUiState and EventForwarder are these
    // shapes, not the app's classes of those names. Nothing creates them; their members throw if run.
    interface ValueChannel {
        fun send(value: Any?)
    }

    abstract class EdgePanelUiState {
        abstract val isReady: Boolean
        abstract val config: BallConfig?
        abstract val isGlobalEnabled: Boolean
        abstract val selectedSide: Any?
    }

    abstract class BallConfig {
        abstract fun isEnabledSide(): Boolean
        abstract fun primarySides(): Set<Any?>?
        abstract fun secondarySides(): Set<Any?>?
        abstract fun isPrimaryActive(): Boolean
        abstract fun isSecondaryActive(): Boolean
    }

    abstract class ActivityEdgePanelSettings {
        abstract var primarySides: Set<Any?>
        abstract var secondarySides: Set<Any?>
        abstract var primaryActive: Boolean
        abstract var secondaryActive: Boolean
        abstract var lastPrimarySides: Set<Any?>
        abstract var lastSecondarySides: Set<Any?>
        abstract val binding: Binding

        abstract class Binding {
            abstract val root: View
        }
    }

    /**
     * Carries the binding, the computed feature flag, the settings, the state and the config to
     * the posted work on the view's queue.
     */
    class EdgePanelStateUpdate(binding: Any?, featureActive: Boolean, settings: Any?, state: Any?, config: Any?) : Runnable {
        override fun run(): Unit = throw UnsupportedOperationException()
    }

    abstract class ViewAttachment {
        abstract val view: Any?
        abstract fun host(): Any?
    }

    object Api34Impl {
        fun apply(host: Any?, view: View): Unit = throw UnsupportedOperationException()
    }

    interface ForwardedEvent

    abstract class StateController {
        abstract val state: Peekable
        abstract fun refresh(force: Boolean)

        abstract class Peekable {
            abstract fun peek(): Any?
        }
    }

    interface TerminalState

    interface AppEvent

    abstract class ValueProducerImpl {
        abstract val channel: ValueChannel
    }

    /**
     * Value that kind 8 sends in place of null.
     */
    object NullPlaceholder {
        val VALUE: Any get() = throw UnsupportedOperationException()
    }

    /**
     * The Long from kind 10 and a null completion are its inputs; it runs inside withContext on
     * the main dispatcher.
     */
    class OtherInfoUpdate(fragment: FragmentOtherInfo, value: Long, completion: Any?) : suspend (CoroutineScope) -> Any? {
        override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException()
    }

    abstract class DisplayStateHolder {
        abstract val state: MutableStateFlow<DisplayState>
    }

    interface DisplayState

    interface QueuedItem

    interface SignalReceiver {
        fun onSignal(signal: Unit)
    }

    abstract class StoredEventHolder {
        abstract val current: AtomicReference<StoredEvent>
    }

    interface StoredEvent

    abstract class IndexStateHolder {
        abstract val state: MutableStateFlow<IndexState>
    }

    /**
     * Kind 17 builds a new instance for each index instead of changing the old one.
     */
    class IndexState(index: Int)

    abstract class SizeInfo {
        abstract val width: Int
        abstract val height: Int
    }

    abstract class LayoutStateHolder {
        abstract val state: MutableStateFlow<LayoutState>
    }

    /**
     * A data class, so kind 18 can use copy to change only the size.
     */
    data class LayoutState(val width: Int, val height: Int)

    abstract class ProgressController {
        abstract val animator: Animator

        abstract class Animator {
            abstract fun setProgress(progress: Float)
        }
    }

    interface AppEventDispatcher {
        fun handleAppEvent(event: AppEvent)
    }

    abstract class EventForwarder {
        abstract val updates: Any?
        abstract val sink: Any?
    }

    interface UpdateStream {
        fun emit(event: Any?)
    }

    interface EventSink {
        fun send(event: Any?)
    }

    abstract class ChannelHolder {
        abstract val channel: ValueChannel
    }

    abstract class FeatureToggleController {
        abstract fun setSwitchChecked(checked: Boolean)
        abstract fun onToggleChanged(enabled: Boolean)
        abstract fun applyState(enabled: Boolean, first: Boolean, second: Boolean)
    }

    abstract class FeatureToggleModel {
        abstract val enabled: MutableStateFlow<Boolean>
        abstract fun onToggleChanged(enabled: Boolean)
        abstract fun applyState(enabled: Boolean, first: Boolean, second: Boolean)
    }

    /**
     * applyFeatureState passes 2, a null completion and a flag number, and casts the result to
     * Boolean.
     */
    class SettingsFlagQuery(kind: Int, completion: Any?, flag: Int) : suspend (CoroutineScope) -> Any? {
        override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException()
    }
}
