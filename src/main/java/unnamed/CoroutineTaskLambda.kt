/*
 * Runs one of many small suspend jobs through a single callable class. The kind number fixed at
 * construction picks a branch in invoke, which casts the two stored operands and the call argument
 * to the types that branch needs and then runs it. The branches cover several jobs: collecting
 * flows into collectors, hopping between the IO dispatcher and the main dispatcher, handling
 * billing purchase updates, showing or hiding the floating ball service, writing session data and
 * sending lifecycle messages, looping over pointer events, and draining a queue. The operands
 * carry no static types, so each kind must get matching operands or its cast throws
 * ClassCastException. Most branches return Unit; kinds 4, 6, 12, 13 and 16 and the else branch
 * return what their final call yields.
 */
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
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

/**
 * One class for many small suspend tasks; [initialValue] selects the task body.
 * The invocation argument is the receiver of the task (a scope, channel or collector).
 */
class CoroutineTaskLambda : suspend (Any?) -> Any? {

    /**
     * Picks the branch that invoke runs; values 0 through 28 have their own branches, and any
     * other value falls to the else branch, which collects a SharedState.
     */
    val initialValue: Int
    /**
     * First operand, cast differently by each branch; the two-argument constructor leaves it null,
     * and kind 19 treats null as having no intent to handle.
     */
    var this_Core: Any?
    val this_Status: Any?
    val count: Int

    /**
     * Primary constructor; count is fixed at 0 here, so a task built this way never passes kind
     * 25's count > 0 test.
     */
    constructor(this_Core: Any?, this_Status: Any?, initialValue: Int) {
        this.initialValue = initialValue
        this.this_Core = this_Core
        this.this_Status = this_Status
        count = 0
    }

    /**
     * For kinds that read only the second operand; this_Core becomes null.
     */
    constructor(this_Status: Any?, initialValue: Int) : this(null, this_Status, initialValue)

    /**
     * The completion argument is accepted and ignored, so the object holds no reference to a
     * continuation.
     */
    constructor(this_Core: Any?, this_Status: Any?, completion: Continuation<*>?, initialValue: Int) : this(this_Core, this_Status, initialValue)

    /**
     * Builds a kind-25 task: the manager goes in this_Core, the idle callback in this_Status, and
     * count is kept for the idle test in invoke.
     */
    constructor(manager: SessionManager, count: Int, onIdle: () -> Any?) {
        initialValue = 25
        this_Core = manager
        this_Status = onIdle
        this.count = count
    }

    /**
     * Runs the branch for initialValue; scope is the receiver the caller supplies, which kinds 0,
     * 3, 6, 7, 9 and 14 and the else branch use and the other branches ignore.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (initialValue) {
            // Collects the DataFlow into a kind-8 collector that wraps the producer channel passed
            // as scope.
            0 -> {
                (this_Status as DataFlow).collect(FlowMapTaskLambda(8, scope as ProducerChannel))
                Unit
            }

            1 -> {
                val info = this_Core as FragmentOtherInfo
                // Computes a Boolean on the IO dispatcher first, then switches to the main
                // dispatcher to work with the RecyclerView; the second withContext starts only
                // after the first returns its value.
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
                // isConnected is used as a settable flag; clearing it in finally resets it even
                // when processing or refreshing the purchases throws.
                val updating = manager.isConnected
                try {
                    // Purchases are processed before refreshPurchases(true) runs, and the log line
                    // is reached only when both calls return normally.
                    manager.processPurchases(this_Status as List<com.android.billingclient.api.Purchase>)
                    manager.refreshPurchases(true)
                    AppLog.d(PremiumBillingManager.TAG, "PurchasesUpdatedListener: fetch and emit complete")
                } finally {
                    updating.set(false)
                }
                Unit
            }

            3 -> {
                val store = (this_Status as PremiumDataStores).dataStore
                // The Runnable is queued on the store's executor, and this branch returns Unit
                // without waiting for the Runnable to run.
                store.executor.execute(StoreTaskLambda(store, scope as StoreScope, null, 3))
                Unit
            }

            4 -> {
                // Returns whatever awaitForever returns, with the task host and the paired task
                // from the operands.
                AwaitHelpers.awaitForever(this_Core as TaskHost, this_Status as PairedTaskLambda)
            }

            5 -> {
                val estimator = (this_Core as IntrinsicsState).rawEstimator
                estimator.persistAndNotify(this_Status as Uri)
                Unit
            }

            6 -> {
                // Starts a side job in the given scope, then waits for a single pointer event;
                // finally asks for the side job to be cancelled whether the wait returns the
                // event, which is this branch's result, or throws.
                val job = CoroutineBuilders.launch(
                    scope as CoroutineScope,
                    block = FlagTaskLambda(2, null, 3, false)
                )
                try {
                    (this_Status as EventSource).awaitEvent() as PointerEvent
                } finally {
                    job.cancel(null)
                }
            }

            7 -> {
                val host = this_Status as ActionHost
                val coroutineScope = scope as CoroutineScope
                try {
                    // Loops while the scope is active, taking one event from the host's channel on
                    // each pass and handing it to handleEvent along with the scroll target.
                    while (coroutineScope.coroutineContext.isActive) {
                        val event = EventChannel.receive(host.eventChannel as EventChannel) as PointerEvent
                        // Both pixel values are converted from the fixed dp amounts 6 and 1
                        // through the host's density on every pass, so a change of density takes
                        // effect on the next event.
                        val threshold = (host.density as PixelDensity).toPx(6.0f)
                        val slop = (host.density as PixelDensity).toPx(1.0f)
                        ActionHost.handleEvent(host, host.scrollTarget as FlingAnimationStep, event, threshold, slop)
                    }
                } finally {
                    // Clearing activeJob in finally resets it whether the loop ends through
                    // cancellation or through an exception from receive or handleEvent.
                    host.activeJob = null
                }
                Unit
            }

            8 -> {
                val target = this_Core as androidx.compose.foundation.gestures.ScrollableState
                // In Compose, scrolling at UserInput priority cancels any scroll already running
                // on the same state whose priority is lower or equal; if the running scroll has a
                // higher priority, this call is the one cancelled.
                target.scroll(androidx.compose.foundation.MutatePriority.UserInput, this_Status as suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit)
                Unit
            }

            9 -> {
                val settings = this_Status as PremiumSettings
                val source = settings.state.source as FlowWrapper
                // The chain is built from the inside out: the settings source is filtered, paired
                // with a settings task, wrapped and mapped, then given to a flow builder together
                // with a second settings task.
                val filtered = FilteredFlow(FlagTaskLambda(2, null, 4, false), source)
                val paired = PairedTaskLambda(filtered, SettingsTaskLambda(settings, null, 5), null, 5)
                val mapped = MappedFlow(FlowWrapper(7, paired), 8)
                val flow = FlowBuilders.create(FlowTaskLambda(mapped, SettingsTaskLambda(null, settings, 6), null, 1))
                // Collection happens only on this line, into a kind-1 collector over the SendScope
                // passed as scope.
                flow.collect(ChannelCollector(1, scope as SendScope))
                Unit
            }

            10 -> {
                // Turns the repository's state flow into a Flow and forwards each value to the
                // SendScope held in this_Status.
                val flow = FlowOps.asFlow((this_Core as StateRepository).stateFlow)
                flow.collect(FlowMapTaskLambda(12, this_Status as SendScope))
                Unit
            }

            11 -> {
                val updates = (this_Core as StateRepository).updates
                // Same pattern as kind 10, but it collects the update flow into an EventChannel
                // taken from this_Status.
                updates.collect(FlowMapTaskLambda(13, this_Status as EventChannel))
                Unit
            }

            12 -> {
                val settings = (this_Core as ActivityHost).analysisSettings
                // Returns the result of collect; the Context in this_Status goes to the kind-14
                // collector.
                settings.events.collect(FlowMapTaskLambda(14, this_Status as Context))
            }

            13 -> {
                // Returns the runner's result for the given spec, with flags set to 1.
                RequestRunner.run(this_Core as RequestRunner, this_Status as RequestSpec, 1)
            }

            14 -> {
                val cache = this_Status as MemoryCache
                // The collector receives the cache, the kind 9 and the scope; this branch lasts as
                // long as the token's update flow is collected.
                cache.generationToken.updates.collect(ScopedCollector(cache, 9, scope as CoroutineScope))
                Unit
            }

            15 -> {
                val handler = this_Core as UriResultHandler
                val uri = this_Status as Uri
                // Reads a String on the IO dispatcher and then calls onResult back on the caller's
                // dispatcher; a null result skips the callback.
                val s = CoroutineBuilders.withContext(
                    IoDispatcher.INSTANCE,
                    ValueTaskLambda(handler, uri, null, 19)
                ) as String?
                if (s != null) {
                    handler.onResult(s)
                }
                Unit
            }

            16 -> {
                // A null preferences object and a missing key both give 0L, so a stored zero looks
                // the same as a key that was never set.
                val preferences = (this_Core as PremiumBillingManager).getPreferences() as SharedPreferences?
                val l = preferences?.getLong(this_Status as String, 0L) ?: 0L
                l
            }

            17 -> {
                val accessibility = this_Core as ServiceAppAccessibility
                val intent = this_Status as Intent
                // Creates the intent handler on first use and stores it on the service, so later
                // intents reuse the same handler.
                if (accessibility.floatingButtons == null) {
                    accessibility.floatingButtons = AccessibilityIntentHandler(accessibility, accessibility.serviceScope)
                }
                // The handler receives the intent together with the service's current connected
                // state.
                accessibility.floatingButtons?.handleIntent(intent, accessibility.connected)
                Unit
            }

            18 -> {
                val enabledFlow = (this_Core as ViewHolderBinding).callAdapters as kotlinx.coroutines.flow.Flow<Any?>
                // Takes only the first value of the enabled flow; if that value is false, nothing
                // else runs.
                val enabled = FlowOps.first(enabledFlow) as Boolean
                if (enabled) {
                    val ball = this_Status as ServiceFloatingBall
                    // With the accessibility service on, the controller is enabled and refreshed
                    // in the service scope and the shared flag is set; with it off, the floating
                    // ball service is shut down without re-enabling anything.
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
                // A non-null intent is handled directly and ends the task; only the null case goes
                // on to the checks below.
                val intent = this_Core as Intent?
                if (intent != null) {
                    ServiceFloatingBall.handleIntent(ball, intent)
                    return Unit
                }

                // A Boolean computed on the IO dispatcher gates the rest; false hides the ball and
                // returns.
                val allowed = CoroutineBuilders.withContext(
                    IoDispatcher.INSTANCE,
                    StatelessTaskLambda(2, null, 17)
                ) as Boolean
                if (!allowed) {
                    ball.hideBall(false)
                    return Unit
                }

                // An exception from showBall counts the same as a false return, so either case
                // leads to the notification path below.
                val booleanValue = try {
                    ball.showBall(true, false, 0, 0) as Boolean
                } catch (e: Exception) {
                    false
                }

                if (!booleanValue) {
                    // needsPermission(1) picks the notification: true opens the multiple-buttons
                    // settings screen, false sends an ENABLE_SERVICE intent back to this service
                    // with intro set to false, and the last argument is false or true to match.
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
                    // The ball is hidden after either notification.
                    ball.hideBall(false)
                }
                Unit
            }

            20 -> {
                try {
                    val holder = this_Core as SessionDetailsHolder
                    // The data store comes from the delegate, using the first delegated property
                    // as the key; only an IOException from the lookup or the edit is caught and
                    // logged, and any other exception propagates.
                    val dataStore = SessionDetailsHolder.dataStoreDelegate.getValue(
                        holder.context,
                        SessionDetailsHolder.Companion.delegatedProperties[0]
                    )
                    PreferencesEditor.edit(dataStore, SessionIdTaskLambda(this_Status as String, null, 1))
                } catch (e: IOException) {
                    Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
                }
                Unit
            }

            21 -> {
                val messages = this_Status as ArrayList<*>
                val client = this_Core as ClientState
                // Three outcomes are possible: with no subscribers the messages are dropped with a
                // log line, with at least one subscriber collecting data they are sent, and when
                // every subscriber has collection off they are dropped with a different log line.
                val subscribers = DependencyRegistry.INSTANCE.getSubscribers() as Map<*, *>
                if (subscribers.isEmpty()) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent."
                    )
                } else if (subscribers.values.any { (it as SubscriberEntry).subscriber.isDataCollectionEnabled() }) {
                    // Takes the latest message with what 2 and the latest with what 1, drops
                    // whichever is missing and sorts the rest with comparator kind 26, so zero,
                    // one or two messages go out.
                    val pending = listOf(
                        ClientState.latestMessage(client, messages, 2),
                        ClientState.latestMessage(client, messages, 1)
                    ).filterNotNull().sortedWith(CompareByLambda(26) as Comparator<Message>)

                    for (message in pending) {
                        // A message is queued instead of sent when no Messenger is set, and also
                        // when send throws RemoteException.
                        if (client.target as Messenger? != null) {
                            try {
                                Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service")
                                (client.target as Messenger?)?.send(message)
                            } catch (e: RemoteException) {
                                Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e)
                                client.queueMessage(message)
                            }
                        } else {
                            client.queueMessage(message)
                        }
                    }
                } else {
                    Log.d(
                        "SessionLifecycleClient",
                        "Data Collection is disabled for all subscribers. Skipping this Event"
                    )
                }
                Unit
            }

            22 -> {
                val store = this_Status as PreferenceStore
                // Reads the current snapshot once, copies its entries into a LinkedHashMap that
                // keeps their iteration order, and writes them back as a snapshot built with true,
                // leaving the stored values unchanged.
                val snapshot = FlowOps.first(store.dataStore.getData()) as PreferenceSnapshot
                val values = LinkedHashMap(snapshot.asMap())
                PreferenceStore.update(store, PreferenceSnapshot(values, true))
                Unit
            }

            23 -> {
                val queue = this_Status as ClientState
                // check throws IllegalStateException when the counter is zero or less on entry,
                // because the loop below takes at least one element before it tests the counter.
                check((queue.counter as PendingCounter).count.get() > 0)
                // Deliver queued elements until the pending counter drops to zero.
                do {
                    (queue.scope as CoroutineScope).coroutineContext.ensureActive()
                    // The loop ends only when decrementAndGet returns exactly 0, so a count of 3
                    // on entry handles three elements, each passed to the consumer in the order
                    // received.
                    val consumer = queue.target as suspend (Any?) -> Any?
                    val element = EventChannel.receive(queue.channel as EventChannel)
                    consumer(element)
                } while ((queue.counter as PendingCounter).count.decrementAndGet() != 0)
                Unit
            }

            24 -> {
                // The channel is closed normally if the scoped block finishes and failed with the
                // caught error otherwise; because Throwable is caught, a cancelled block also
                // fails the channel.
                val channel = this_Core as EventChannel
                try {
                    ScopeBuilders.runScoped(
                        ChannelTaskLambda(channel, this_Status as suspend (Any?) -> Any?, null, 9)
                    )
                    channel.close(null)
                } catch (e: Throwable) {
                    channel.fail(false, e)
                }
                Unit
            }

            25 -> {
                val manager = this_Core as SessionManager
                // The callback runs only when no listeners remain, the task was built with a
                // positive count and the app is not in the foreground; tasks built by the other
                // constructors have count 0 and never call it.
                if (manager.listenerCount == 0 && count > 0 && !manager.isAppInForeground) {
                    (this_Status as () -> Any?).invoke()
                }
                Unit
            }

            26 -> {
                // Writes the session id to the session data store reached through the engine's
                // context, using edit kind 0, whereas branch 20 uses kind 1.
                val engine = (this_Core as SearchEngineHolder).searchEngine
                PreferencesEditor.edit(
                    SessionDataStores.get((engine as ContextHolder).context),
                    SessionIdTaskLambda(this_Status as String, null, 0)
                )
                Unit
            }

            27 -> {
                // Uses the same store as kind 26, but the edit block writes a SessionRecord.
                val engine = (this_Core as SearchEngineHolder).searchEngine
                PreferencesEditor.edit(
                    SessionDataStores.get((engine as ContextHolder).context),
                    ValueTaskLambda(this_Status as SessionRecord, null, 8)
                )
                Unit
            }

            28 -> {
                val animator = this_Core as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                // Animates from the current value to 1.0 with the given spec; animateTo suspends
                // until the animation ends and throws CancellationException if another animation
                // interrupts it.
                animator.animateTo(1.0f, this_Status as androidx.compose.animation.core.AnimationSpec<Float>)
                Unit
            }

            else -> {
                (this_Status as SharedState).collect(ScopedCollector(ValueRef(), scope as ValueCollector))
            }
        }
    }

    // Compile-only shapes of what the never-constructed kinds 0, 3-7, 9-15 and 20-27, the else branch
    // and the kind-25 constructor name: coroutines flow, channel and producer internals, DataStore and
    // Firebase Sessions internals, Compose's gesture and intrinsics internals and an image loader's
    // request and memory-cache internals, private to their libraries or made up by the build. Inside
    // this class ActivityHost, MappedFlow and PremiumDataStores are these shapes, not the app's classes
    // of those names. Nothing creates them; their members throw if run.
    abstract class SessionManager {
        /**
         * Kind 25 reads this together with isAppInForeground; both must allow it before the idle
         * callback runs.
         */
        abstract val listenerCount: Int
        abstract val isAppInForeground: Boolean
    }

    interface DataFlow {
        fun collect(collector: Any?): Any?
    }

    /**
     * Kinds 0, 10, 11 and 12 create it with kinds 8, 12, 13 and 14 and different targets.
     */
    class FlowMapTaskLambda(kind: Int, target: Any?) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException()
    }

    interface ProducerChannel

    abstract class PremiumDataStores {
        abstract val dataStore: Store

        abstract class Store {
            abstract val executor: Executor
        }
    }

    class StoreTaskLambda(store: Any?, scope: StoreScope, completion: Any?, kind: Int) : Runnable {
        override fun run(): Unit = throw UnsupportedOperationException()
    }

    interface StoreScope

    object AwaitHelpers {
        fun awaitForever(host: TaskHost, block: PairedTaskLambda): Any? = throw UnsupportedOperationException()
    }

    interface TaskHost

    class PairedTaskLambda(first: Any?, second: Any?, completion: Any?, kind: Int)

    abstract class IntrinsicsState {
        abstract val rawEstimator: Estimator

        abstract class Estimator {
            abstract fun persistAndNotify(uri: Uri)
        }
    }

    /**
     * Kind 6 launches one with flags 3, and kind 9 uses one with flags 4 as its filter.
     */
    class FlagTaskLambda(kind: Int, completion: Any?, flags: Int, flag: Boolean) :
        Function2<CoroutineScope, Continuation<Unit>, Any?> {
        override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = throw UnsupportedOperationException()
    }

    interface EventSource {
        fun awaitEvent(): Any?
    }

    interface PointerEvent

    /**
     * Kind 7 reads all four members, and activeJob is the only one it writes.
     */
    abstract class ActionHost {
        abstract val eventChannel: Any?
        abstract val density: Any?
        abstract val scrollTarget: Any?
        abstract var activeJob: Any?

        companion object {
            fun handleEvent(host: ActionHost, target: FlingAnimationStep, event: PointerEvent, threshold: Float, slop: Float): Unit =
                throw UnsupportedOperationException()
        }
    }

    /**
     * Kinds 7, 23 and 24 use it; kind 24 calls close with null on success and fail with false and
     * the error on failure.
     */
    abstract class EventChannel {
        abstract fun close(cause: Throwable?)
        abstract fun fail(closed: Boolean, cause: Throwable)

        companion object {
            fun receive(channel: EventChannel): Any? = throw UnsupportedOperationException()
        }
    }

    interface PixelDensity {
        fun toPx(dp: Float): Float
    }

    interface FlingAnimationStep

    abstract class PremiumSettings {
        abstract val state: State

        abstract class State {
            abstract val source: Any?
        }
    }

    class FlowWrapper(kind: Int, source: Any?)

    class FilteredFlow(predicate: Any?, source: Any?)

    class SettingsTaskLambda(settings: Any?, other: Any?, kind: Int)

    class MappedFlow(source: Any?, kind: Int)

    class FlowTaskLambda(source: Any?, block: Any?, completion: Any?, kind: Int) :
        Function2<FlowCollector<Any?>, Continuation<Unit>, Any?> {
        override fun invoke(p1: FlowCollector<Any?>, p2: Continuation<Unit>): Any? = throw UnsupportedOperationException()
    }

    class ChannelCollector(kind: Int, target: Any?) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException()
    }

    interface SendScope

    abstract class StateRepository {
        abstract val stateFlow: Flow<Any?>
        abstract val updates: Flow<Any?>
    }

    abstract class ActivityHost {
        abstract val analysisSettings: Settings

        abstract class Settings {
            abstract val events: Flow<Any?>
        }
    }

    abstract class RequestRunner {
        companion object {
            fun run(runner: RequestRunner, spec: RequestSpec, flags: Int): Any? = throw UnsupportedOperationException()
        }
    }

    interface RequestSpec

    abstract class MemoryCache {
        abstract val generationToken: Token

        abstract class Token {
            abstract val updates: Flow<Any?>
        }
    }

    /**
     * Accepts any arguments: kind 14 passes the cache, 9 and a scope, and the else branch passes a
     * ValueRef and the collector.
     */
    class ScopedCollector(vararg args: Any?) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException()
    }

    interface UriResultHandler {
        fun onResult(value: String)
    }

    /**
     * Kind 15 builds it from a handler, a uri, null and 19, and kind 27 from a record, null and 8.
     */
    class ValueTaskLambda(vararg args: Any?) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = throw UnsupportedOperationException()
    }

    abstract class SessionDetailsHolder {
        abstract val context: Context

        companion object Companion {
            /**
             * Kind 20 reads this together with the first entry of delegatedProperties to locate
             * its data store.
             */
            val dataStoreDelegate: Delegate get() = throw UnsupportedOperationException()
            val delegatedProperties: Array<Any?> get() = throw UnsupportedOperationException()
        }

        abstract class Delegate {
            abstract fun getValue(context: Context, property: Any?): Any?
        }
    }

    object PreferencesEditor {
        fun edit(store: Any?, block: Any?): Any? = throw UnsupportedOperationException()
    }

    class SessionIdTaskLambda(sessionId: String, completion: Any?, kind: Int)

    /**
     * Kind 21 uses target as the Messenger and queueMessage as the fallback, while kind 23 uses
     * target as the consumer together with counter, scope and channel.
     */
    abstract class ClientState {
        abstract val target: Any?
        abstract val counter: Any?
        abstract val scope: Any?
        abstract val channel: Any?
        abstract fun queueMessage(message: Message)

        companion object {
            fun latestMessage(client: ClientState, messages: List<*>, what: Int): Message? = throw UnsupportedOperationException()
        }
    }

    abstract class DependencyRegistry {
        abstract fun getSubscribers(): Any?

        companion object {
            val INSTANCE: DependencyRegistry get() = throw UnsupportedOperationException()
        }
    }

    abstract class SubscriberEntry {
        abstract val subscriber: Subscriber

        interface Subscriber {
            fun isDataCollectionEnabled(): Boolean
        }
    }

    class CompareByLambda(kind: Int)

    abstract class PreferenceStore {
        abstract val dataStore: Store

        abstract class Store {
            abstract fun getData(): Flow<Any?>
        }

        companion object {
            fun update(store: PreferenceStore, snapshot: PreferenceSnapshot): Unit = throw UnsupportedOperationException()
        }
    }

    /**
     * Kind 22 builds one from the copied map with true.
     */
    class PreferenceSnapshot(values: Map<Any?, Any?>, mutable: Boolean) {
        fun asMap(): Map<Any?, Any?> = throw UnsupportedOperationException()
    }

    abstract class PendingCounter {
        /**
         * Kind 23 decrements this once per element handled and stops when it reaches zero.
         */
        abstract val count: AtomicInteger
    }

    class ChannelTaskLambda(channel: Any?, block: Any?, completion: Any?, kind: Int) :
        Function2<CoroutineScope, Continuation<Any?>, Any?> {
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = throw UnsupportedOperationException()
    }

    abstract class SearchEngineHolder {
        abstract val searchEngine: Any?
    }

    object SessionDataStores {
        fun get(context: Context): Any? = throw UnsupportedOperationException()
    }

    abstract class ContextHolder {
        abstract val context: Context
    }

    interface SessionRecord

    interface SharedState {
        fun collect(collector: Any?): Any?
    }

    class ValueRef

    interface ValueCollector
}
