/*
 * Receives broadcasts for many unrelated owners through one BroadcastReceiver class. The integer
 * type fixed by the constructor picks a branch of onReceive, and target holds the owner that
 * branch casts to and calls back into. The no-argument constructor gives kind 19, and the
 * AnalyticsService constructor gives 20, which falls to the else branch. Kinds 0–18 come from the
 * (type, target) constructor, which must pair the number with a target of the matching class or
 * the branch's cast throws. Most branches check the intent's action first and ignore anything
 * else, then update the owner or post work to its handler, executor or coroutine scope; register()
 * needs target already set to a MessagingSyncState.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.IntentCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.obvania.base.icon.ButtonIcon
import com.obvania.buttonmaster.intro.ActivityAppIntro
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.screenshot.ServiceScreenshot
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.service.ServiceBackground
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker
import com.obvania.buttonmaster.ui.ActivityButtonSettings
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff
import com.obvania.buttonmaster.ui.ActivityMenuEditor
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting
import com.obvania.buttonmaster.ui.ActivityPickerAction
import com.obvania.buttonmaster.ui.ActivityQuickSettings
import com.obvania.buttonmasterpaid.R

import java.util.Locale
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatteryReceiver : BroadcastReceiver {
    /**
     * Fixed per instance; onReceive copies it into a local and dispatches on it, and any value
     * outside 0–19 reaches the else branch.
     */
    val type: Int
    /**
     * Nullable and mutable: kind 19 sets it to null after unregistering, and that branch's null
     * check then turns every later broadcast into a no-op.
     */
    var target: Any? = null

    /**
     * Kind 19 with no target: until target is set to a MessagingSyncState, kind 19 of onReceive
     * does nothing and register() throws on its cast.
     */
    constructor() {
        type = 19
    }

    /**
     * General form for kinds 0–18; target must be an instance of the class the matching branch
     * casts to.
     */
    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Kind 20 has no branch of its own; the else branch casts target back to AnalyticsService.
     */
    constructor(b: AnalyticsService) {
        type = 20
        this.target = b
    }

    // The type selects which owner the target is and which broadcasts are handled
    override fun onReceive(context: Context, intent: Intent) {
        val type = this.type
        // Shared scratch locals: s stays null unless kind 13 reads an action into it, and kind 15
        // falls back to it for a null intent; z is the constant true that kind 11 passes on; i is
        // the page index of kind 4's BUTTON_ITEMS_CHANGED loop.
        var s: String? = null
        val z = true
        var i = 0
        when (type) {
            0 -> {
                val activity = target as ActivityAppIntro
                val action = intent.action
                // Proceeds only for FINISH_INTRO, compared case-insensitively, while the activity
                // has reached its final page; clearing finalPageReached before advancing means a
                // repeated broadcast cannot move the intro on a second time.
                if (!TextUtils.isEmpty(action)
                        && "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_INTRO".equals(action, ignoreCase = true)
                        && activity.finalPageReached
                ) {
                    activity.finalPageReached = false
                    activity.goToNextSlide()
                    AppGlobals.instance.setEnabled(1, true)
                    FloatingButtonUtils.startFloatingButtons(activity, null, false, 0, 0)
                    // Reads item (1, 1) from a fresh store to name the configured action in the
                    // toast; an unset item leaves the label empty, custom ids 31 and 78 show a
                    // localized prefix followed by the item's targetName in parentheses, and any
                    // other id shows displayName.
                    val item = ButtonActionStore(activity).getSingleItem(1, 1)
                    var label = ""
                    if (!item.isNotSet()) {
                        if (item.customId == 31) {
                            label = String.format(Locale.getDefault(), "%1\$s (%2\$s)", activity.getString(R.string.lec_open_website), item.targetName)
                        } else if (item.customId == 78) {
                            label = String.format(Locale.getDefault(), "%1\$s (%2\$s)", activity.getString(R.string.lec_open_file), item.targetName)
                        } else {
                            label = item.displayName
                        }
                    }
                    ButtonMasterUtils.showLongToastMessage(activity, activity.getString(R.string.lec_intro_action_success, label))
                }
            }

            1 -> {
                val activity = target as ActivityBTDevicesPicker
                val action = intent.action
                // Acts only on an adapter STATE_CHANGED whose state extra equals 12; a missing
                // extra reads as Int.MIN_VALUE and never matches.
                if (!TextUtils.isEmpty(action)
                        && ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action, ignoreCase = true)
                                && intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Int.MIN_VALUE) == 12)
                ) {
                    val unsetType = ActivityBTDevicesPicker.UNSET_TYPE
                    try {
                        activity.unregisterReceiver(activity.bluetoothStateReceiver)
                    } catch (e: Exception) {
                        // the receiver may already be unregistered
                    }
                    // The activity's bluetoothStateReceiver is unregistered before the job starts;
                    // the job runs in the activity's lifecycle scope with AppScope.instance as its
                    // context.
                    val scope = LifecycleScopes.lifecycleScope(activity)
                    val dispatcher = Dispatchers.Default
                    scope.launch(AppScope.instance) { BluetoothPickerJob(activity).awaitReady() }
                }
            }

            2 -> {
                // Case-sensitive action check; the settings screen refreshes its sliders only when
                // the broadcast's fromFbButtonId equals its own buttonId, and a missing extra
                // reads as 0.
                if (intent != null && intent.action != null && intent.action == "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CHANGE_BUTTON_POS") {
                    val intExtra = intent.getIntExtra("fromFbButtonId", 0)
                    val settings = target as ActivityButtonSettings
                    if (intExtra == settings.buttonId) {
                        settings.updateSliderValues()
                    }
                }
            }

            3 -> {
                val activity = target as ActivityFakeScreenOff
                // Case-sensitive match; the root view is hidden and the screen-off timeout
                // restored before the visibility listener is cleared and the activity finishes.
                if (intent != null && "com.obvania.buttonmasterpaid.ActivityFakeScreenOff.action.FINISH_ACTIVITY".equals(intent.action)) {
                    val classHashCode = ActivityFakeScreenOff.classHashCode
                    activity.hideRootView()
                    activity.restoreScreenOffTimeout()
                    activity.window.decorView.setOnSystemUiVisibilityChangeListener(null)
                    activity.finish()
                }
            }

            4 -> {
                val editor = target as ActivityMenuEditor
                val menuPages = editor.menuPages
                if (intent != null) {
                    val action = intent.action
                    if (!TextUtils.isEmpty(action)) {
                        // ADD_NEW_BUTTON_ITEM reloads every page with false and
                        // BUTTON_ITEMS_CHANGED reloads every page with true, each followed by a
                        // single scheduleSave; every element of menuPages is cast to
                        // MenuPageController, so the list must hold only those.
                        if (action!!.equals("com.obvania.buttonmasterpaid.MenuBuilder.action.ADD_NEW_BUTTON_ITEM", ignoreCase = true)) {
                            var i1 = 0
                            val size = menuPages.size
                            while (i1 < size) {
                                val o = menuPages[i1]
                                i1++
                                (o as MenuPageController).menuItems.reload(false)
                            }
                            editor.scheduleSave()
                        } else if (action.equals("com.obvania.buttonmasterpaid.action.BUTTON_ITEMS_CHANGED", ignoreCase = true)) {
                            val size = menuPages.size
                            while (i < size) {
                                val o = menuPages[i]
                                i++
                                (o as MenuPageController).menuItems.reload(true)
                            }
                            editor.scheduleSave()
                        } else if (action.equals("com.obvania.buttonmasterpaid.action.BUTTON_ITEM_UPDATED", ignoreCase = true)
                                && editor.fromFbButtonId == intent.getIntExtra("fromFbButtonId", 1)
                        ) {
                            // Replaces one item in place: the page is looked up by
                            // fromMenuPageIndex (default -1), and nothing changes when no item is
                            // sent or findMenuPage returns null; after setItem the page refreshes
                            // its adapter and saves before the editor schedules its own save.
                            val parcelableExtra = intent.getParcelableExtra("buttonItem") as ButtonItem?
                            if (parcelableExtra != null) {
                                val page = editor.findMenuPage(intent.getIntExtra("fromMenuPageIndex", -1))
                                if (page != null) {
                                    val intExtra = intent.getIntExtra("fromMenuPageItemIndex", -1)
                                    page.menuItems.setItem(intExtra, parcelableExtra)
                                    page.refreshAdapter()
                                    page.saveMenuWithReset()
                                    editor.scheduleSave()
                                }
                            }
                        }
                    }
                }
            }

            5 -> {
                if (intent != null) {
                    val action = intent.action
                    if (!TextUtils.isEmpty(action)
                            && "com.obvania.base.action.NOTIFY_USER_ICON_REMOVED".equals(action, ignoreCase = true)
                    ) {
                        // A missing iconKey reads as -1.
                        val intExtra = intent.getIntExtra("iconKey", -1)
                        val adapter = (target as ActivityMultipleIconsSetting).iconAdapter
                        if (adapter != null) {
                            // The scan and removal happen while holding the adapter's monitor; the
                            // first item whose key matches is removed and the loop breaks, so at
                            // most one icon goes per broadcast, and saving, notifying the button
                            // and refreshing run only while settingRef still yields an activity.
                            synchronized(adapter) {
                                var i1 = 0
                                while (i1 < adapter.items.size) {
                                    if ((adapter.items[i1] as ButtonIcon).key != intExtra) {
                                        i1++
                                        continue
                                    }
                                    adapter.items.removeAt(i1)
                                    val setting = adapter.settingRef.get() as ActivityMultipleIconsSetting?
                                    if (setting != null) {
                                        val intervalOptions = ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS
                                        setting.saveIconKeyList()
                                        FloatingButtonUtils.sendUpdateButtonSettings(setting.fromButtonId, 0)
                                        adapter.refresh()
                                    }
                                    break
                                }
                                // Leaves onReceive whether or not a matching icon was found.
                                return
                            }
                        }
                    }
                }
            }

            6 -> {
                val activity = target as ActivityPickerAction
                if (intent != null) {
                    val action = intent.action
                    // CREATE_APP_SHORTCUT, compared case-insensitively, unregisters the activity's
                    // shortcut receiver before reading the extra; icon loading then runs on
                    // Dispatchers.Default in the activity's lifecycle scope, and an intent without
                    // shortcutIntent launches nothing.
                    if (action != null && action.equals("com.obvania.buttonmasterpaid.action.CREATE_APP_SHORTCUT", ignoreCase = true)) {
                        val tag = ActivityPickerAction.TAG
                        activity.unregisterShortcutReceiver()
                        val shortcutIntent = IntentCompat.getParcelableExtra(intent, "shortcutIntent", Intent::class.java)
                        if (shortcutIntent != null) {
                            LifecycleScopes.lifecycleScope(activity).launch(Dispatchers.Default) { ShortcutIconLoader(shortcutIntent, activity).load() }
                        }
                    }
                }
            }

            7 -> {
                if (intent != null) {
                    val action = intent.action
                    if (!TextUtils.isEmpty(action)
                            && "com.obvania.buttonmasterpaid.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED".equals(action, ignoreCase = true)
                    ) {
                        val activity = target as ActivityQuickSettings
                        intent.getBooleanExtra("added", false)
                        val defaultMode = ActivityQuickSettings.DEFAULT_MODE
                        // The state is refreshed for every NOTIFY_STATE_CHANGED.
                        activity.refreshState()
                    }
                }
            }

            8 -> {
                val view = target as AnimatedCatView
                val action = intent.action
                if (action != null) {
                    // The hash comparison only narrows the action; the string equality that
                    // follows decides, so a different action with a matching hash does nothing.
                    // SCREEN_ON re-enables the view and restores its animationState only when it
                    // is attached and visible; SCREEN_OFF disables it and cancels its animations.
                    val hashCode = action.hashCode()
                    if (hashCode != -2128145023) {
                        if (hashCode == -1454123155 && action == "android.intent.action.SCREEN_ON") {
                            view.isEnabled = true
                            if (view.isAttachedToWindow && view.visibility == View.VISIBLE) {
                                view.setState(view.animationState)
                            }
                        }
                    } else if (action == "android.intent.action.SCREEN_OFF") {
                        view.isEnabled = false
                        view.cancelAnimations()
                    }
                }
            }

            // Every broadcast, whatever its action, is forwarded to the segmenter.
            9 -> (target as SegmenterBase).onBroadcastReceived()
            10 -> {
                val view = target as BatteryIndicatorView
                val action = intent.action
                // Power connected, power disconnected and battery changed all refresh with the
                // same false argument; BATTERY_LOW and any other action leave the view as it is.
                if ("android.intent.action.ACTION_POWER_CONNECTED".equals(action, ignoreCase = true)) {
                    view.refreshBatteryInfo(false)
                } else if ("android.intent.action.ACTION_POWER_DISCONNECTED".equals(action, ignoreCase = true)) {
                    view.refreshBatteryInfo(false)
                } else if ("android.intent.action.BATTERY_CHANGED".equals(action, ignoreCase = true)) {
                    view.refreshBatteryInfo(false)
                } else if ("android.intent.action.BATTERY_LOW".equals(action, ignoreCase = true)) {
                }
            }

            11 -> {
                val owner = target as KeyDetectionReceiverOwner
                if (intent != null) {
                    val action = intent.action
                    if (!TextUtils.isEmpty(action)
                            && "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.DETECT_PHYSICAL_BUTTON".equals(action)
                    ) {
                        // The action must match exactly, case included. A missing keyCode reads as
                        // -1; the code is stored and pending state cleared before the callback,
                        // which gets true only for a real key code with no existing mapping in the
                        // physical-button preferences.
                        owner.keyCode = intent.getIntExtra("keyCode", -1)
                        owner.clearPending()
                        owner.handleDetectedKey(if (owner.keyCode == -1 || AppPreferences.getPhysicalButtonInstance().hasMappingKey(owner.keyCode)) false else z)
                    }
                }
            }

            12 -> {
                val manager = target as FloatingBallManager
                // HIDE_ICON and NOTIFY_SCREENSHOT_COUNT_DOWN_START take the hide path, SHOW_ICON
                // and FINISH_SCREENSHOT take the show path, and any other action is ignored.
                val hideRunnable = manager.hideRunnable
                val handler = manager.hideHandler
                val suppressed = manager.suppressed
                if (intent != null) {
                    val action = intent.action
                    if (!"com.obvania.buttonmasterpaid.FloatingBallBuilder.action.HIDE_ICON".equals(action)
                            && !"com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START".equals(action)
                    ) {
                        if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.SHOW_ICON".equals(action)
                                || "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_SCREENSHOT".equals(action)
                        ) {
                            // Showing first drops any pending hideRunnable and clears suppressed,
                            // and only then runs the main-thread task with kind 4.
                            handler.removeCallbacks(hideRunnable)
                            suppressed.set(false)
                            FloatingBallManager.runOnMainThread(manager, SystemServiceSupplier(manager, 4))
                        }
                    } else if (suppressed.get() || ServiceScreenshot.isRunning() || ServiceAppAccessibility.screenshotInProgress.get()
                            || "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START".equals(action)
                    ) {
                        // hidden for a while; the runnable shows the icon again
                        suppressed.set(true)
                        // A plain HIDE_ICON acts only while already suppressed or while a
                        // screenshot is running in ServiceScreenshot or the accessibility service;
                        // the countdown start always acts. Removing before postDelayed keeps a
                        // single pending hideRunnable, so repeated hides push its run back to 6000
                        // ms after the latest one.
                        handler.removeCallbacks(hideRunnable)
                        handler.postDelayed(hideRunnable, 6000L)
                        // The edge handle and menu are removed before the main-thread task with
                        // kind 3 runs.
                        manager.removeEdgeHandle()
                        manager.hideMenu(false)
                        FloatingBallManager.runOnMainThread(manager, SystemServiceSupplier(manager, 3))
                    }
                }
            }

            13 -> {
                val view = target as MemoryUsageView
                val updateTask = view.updateTask
                val handler = view.handler
                if (intent != null) {
                    s = intent.action
                }
                // The attached flag gates both directions: SCREEN_ON acts only when it is false
                // and SCREEN_OFF only when it is true, so repeated broadcasts neither post nor
                // remove updateTask twice. SCREEN_ON sets attached even when the view is not
                // visible, in which case nothing is posted.
                if (s != null) {
                    val hashCode = s.hashCode()
                    if (hashCode != -2128145023) {
                        if (hashCode == -1454123155 && (s == "android.intent.action.SCREEN_ON" && !view.attached)) {
                            view.attached = true
                            if (view.visibility == View.VISIBLE) {
                                handler.post(updateTask)
                            }
                        }
                    } else if (s == "android.intent.action.SCREEN_OFF" && view.attached) {
                        view.attached = false
                        handler.removeCallbacks(updateTask)
                    }
                }
            }

            14 -> {
                val action = intent.action
                // Only UPDATE_PREMIUM_STATE, compared case-insensitively, starts
                // PremiumStateAction in the session's scope on IoDispatcher.instance.
                if (!TextUtils.isEmpty(action) && "com.obvania.buttonmasterpaid.ActivityBase.action.UPDATE_PREMIUM_STATE".equals(action, ignoreCase = true)) {
                    val session = target as FloatingButtonSession
                    val scope = session.sessionScope
                    val dispatcher = Dispatchers.Default
                    CoroutineBuilders.launch(scope, IoDispatcher.instance, block = PremiumStateAction(session, null, 14))
                }
            }

            15 -> {
                val owner = target as ScreenStateOwner
                val updateTask = owner.updateTask
                val handler = owner.updateHandler
                // Any action other than SCREEN_ON, including a null intent that falls back to the
                // null s, counts as screen off. The callback is removed first, so at most one
                // updateTask stays queued, and it is posted again only for screen on while
                // visible.
                owner.screenOn = (if (intent != null) intent.action else s) == "android.intent.action.SCREEN_ON"
                handler.removeCallbacks(updateTask)
                if (owner.screenOn && owner.visibility == View.VISIBLE) {
                    handler.post(updateTask)
                }
            }

            16 -> {
                val service = target as ServiceBackground
                val action = intent.action
                // Compared case-sensitively; USER_PRESENT sends message 101, while screen on and
                // screen off both request the same notification update.
                if ("android.intent.action.USER_PRESENT" == action) {
                    val foregroundNotificationId = ServiceBackground.foregroundNotificationId
                    service.sendNoneUiMessage(101)
                } else if ("android.intent.action.SCREEN_ON" == action) {
                    val foregroundNotificationId = ServiceBackground.foregroundNotificationId
                    service.requestNotificationUpdate()
                } else if ("android.intent.action.SCREEN_OFF" == action) {
                    val foregroundNotificationId = ServiceBackground.foregroundNotificationId
                    service.requestNotificationUpdate()
                }
            }

            17 -> {
                val service = target as ServiceScreenshot
                if (intent != null) {
                    val action = intent.action
                    // START_COUNT_DOWN starts the countdown and START_CAPTURE starts capturing
                    // with the received intent, both passing false; other actions are ignored.
                    if ("com.obvania.buttonmasterpaid.action.ServiceScreenshot.START_COUNT_DOWN".equals(action, ignoreCase = true)) {
                        val countDownEnabled = ServiceScreenshot.countDownEnabled
                        service.startCountDown(false)
                    } else if ("com.obvania.buttonmasterpaid.action.ServiceScreenshot.START_CAPTURE".equals(action, ignoreCase = true)) {
                        val countDownEnabled = ServiceScreenshot.countDownEnabled
                        service.startCapture(intent, false)
                    }
                }
            }

            18 -> {
                val worker = target as ConnectivityWorker
                // Runs for every broadcast without looking at the action, handing a
                // ConnectivityTask of kind 2 to the shared executor.
                ConnectivityWorker.executor.execute(ConnectivityTask(worker, 2))
            }

            19 -> {
                val syncState = target as MessagingSyncState?
                if (syncState != null && syncState.isSyncReady()) {
                    if (Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    val currentState = target as MessagingSyncState
                    (currentState.messaging as FirebaseMessaging)
                    FirebaseMessaging.b(0L, currentState)
                    ((target as MessagingSyncState).messaging as FirebaseMessaging).b.unregisterReceiver(this)
                    target = null
                }
            }

            else -> {
                val service = target as AnalyticsService
                // Null intent and null action are logged as errors and dropped; checkInitialized
                // runs on the logger or executor before each use.
                if (intent == null) {
                    val logger = service.logger
                    AnalyticsService.checkInitialized(logger)
                    logger.errorLogger.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = service.logger
                        AnalyticsService.checkInitialized(logger)
                        logger.errorLogger.log("App receiver called with null action")
                    } else if (action == "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        // FlagsInitializer.init() runs before the triggers flag is read; when the
                        // flag is off nothing else happens, and when it is on an EventTask of kind
                        // 0 holding the service is submitted to the service's executor.
                        FlagsInitializer.init()
                        if (service.flags.getBoolean(null, AnalyticsFlags.TRIGGERS_FLAG)) {
                            val logger = service.logger
                            AnalyticsService.checkInitialized(logger)
                            logger.debugLogger.log("App receiver notified triggers are available")
                            val executor = service.executor
                            AnalyticsService.checkInitialized(executor)
                            val task = EventTask(0)
                            task.receiver = service
                            executor.submit(task)
                        }
                    } else if (action == "com.google.android.gms.measurement.BATCHES_AVAILABLE") {
                        // BATCHES_AVAILABLE reads its flag without the init step; when it is on,
                        // an EventTask of kind 1 holding this receiver is submitted.
                        if (service.flags.getBoolean(null, AnalyticsFlags.BATCHES_FLAG)) {
                            val logger = service.logger
                            AnalyticsService.checkInitialized(logger)
                            logger.debugLogger.log("[sgtm] App Receiver notified batches are available")
                            val executor = service.executor
                            AnalyticsService.checkInitialized(executor)
                            val task = EventTask(1)
                            task.receiver = this
                            executor.submit(task)
                        }
                    } else {
                        // Any other action is logged as an error and dropped.
                        val logger = service.logger
                        AnalyticsService.checkInitialized(logger)
                        logger.errorLogger.log("App receiver called with unknown action")
                    }
                }
            }
        }
    }

    fun register() {
        // Logs at debug level when the FirebaseMessaging tag allows it, then registers for
        // CONNECTIVITY_CHANGE on the Context held by target's messaging object; kind 19 of
        // onReceive later unregisters through the same Context.
        if (Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        ((this.target as MessagingSyncState).messaging as FirebaseMessaging).b.registerReceiver(this, filter)
    }

    // Compile-only shapes of what the never-constructed kinds 9, 15, 18, 19 and 20, their
    // constructors and register() name: a library text segmenter and screen-state receiver, a
    // connectivity worker, FirebaseMessaging's connectivity sync (R8 names b) and Analytics' app
    // receiver, private to their libraries or made up by the build. Inside this class
    // FirebaseMessaging is this shape, not the library's class. Nothing creates them; their members
    // throw if run.
    interface SegmenterBase {
        fun onBroadcastReceived()
    }

    /**
     * Used by kind 15: screenOn is rewritten on each broadcast, and visibility gates reposting
     * updateTask on updateHandler.
     */
    abstract class ScreenStateOwner {
        abstract val updateTask: Runnable
        abstract val updateHandler: Handler
        abstract var screenOn: Boolean
        abstract val visibility: Int
    }

    abstract class ConnectivityWorker {
        companion object {
            val executor: Executor get() = throw UnsupportedOperationException()
        }
    }

    class ConnectivityTask(worker: ConnectivityWorker, kind: Int) : Runnable {
        override fun run(): Unit = throw UnsupportedOperationException()
    }

    abstract class MessagingSyncState {
        /**
         * Cast to FirebaseMessaging by register() and by kind 19 of onReceive.
         */
        abstract val messaging: Any?
        abstract fun isSyncReady(): Boolean
    }

    abstract class FirebaseMessaging {
        /**
         * The Context that register() and kind 19 register and unregister this receiver on.
         */
        abstract val b: Context

        companion object {
            fun b(delayMillis: Long, state: MessagingSyncState): Unit = throw UnsupportedOperationException()
        }
    }

    abstract class AnalyticsService {
        abstract val logger: Logger
        abstract val flags: Flags
        abstract val executor: TaskExecutor

        abstract class Logger {
            abstract val errorLogger: Sink
            abstract val debugLogger: Sink
        }

        abstract class Sink {
            abstract fun log(message: String)
        }

        abstract class Flags {
            abstract fun getBoolean(packageName: String?, flag: Any?): Boolean
        }

        abstract class TaskExecutor {
            abstract fun submit(task: Runnable)
        }

        companion object {
            fun checkInitialized(component: Any?): Unit = throw UnsupportedOperationException()
        }
    }

    object FlagsInitializer {
        fun init(): Unit = throw UnsupportedOperationException()
    }

    object AnalyticsFlags {
        val TRIGGERS_FLAG: Any? get() = throw UnsupportedOperationException()
        val BATCHES_FLAG: Any? get() = throw UnsupportedOperationException()
    }

    class EventTask(kind: Int) : Runnable {
        /**
         * Set after construction by the else branch of onReceive: to the service for kind 0, to
         * the receiver itself for kind 1.
         */
        var receiver: Any? = null

        override fun run(): Unit = throw UnsupportedOperationException()
    }
}
