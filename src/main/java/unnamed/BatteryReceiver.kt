package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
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
import kotlinx.coroutines.launch

/**
 * The type picks which broadcasts are handled and what target must be: 0 to 17 are cast to one
 * owner class each; the library-copy kinds are removed (see below).
 */
class BatteryReceiver : BroadcastReceiver {
    val type: Int
    var target: Any? = null

    // () constructor (type 19, FirebaseMessaging connectivity receiver): library copy, never constructed

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    // (AnalyticsService) constructor (type 20, Analytics app receiver): library copy, never constructed

    // The type selects which owner the target is and which broadcasts are handled
    override fun onReceive(context: Context, intent: Intent) {
        val type = this.type
        var s: String? = null
        val z = true
        var i = 0
        when (type) {
            0 -> {
                val activity = target as ActivityAppIntro
                val action = intent.action
                // finalPageReached is cleared before advancing, so a repeated FINISH_INTRO
                // broadcast moves the intro forward only once.
                if (!TextUtils.isEmpty(action)
                        && "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_INTRO".equals(action, ignoreCase = true)
                        && activity.finalPageReached
                ) {
                    activity.finalPageReached = false
                    activity.goToNextSlide()
                    AppGlobals.instance.setEnabled(1, true)
                    FloatingButtonUtils.startFloatingButtons(activity, null, false, 0, 0)
                    val item = ButtonActionStore(activity).getSingleItem(1, 1)
                    // An unset item leaves the label empty. Custom ids 31 and 78 show the action
                    // name with item.activityName in parentheses, e.g. "<open website text>
                    // (name)". Any other id uses displayName.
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
                // Only the STATE_CHANGED action with a state extra of 12 passes. A missing extra
                // reads as Int.MIN_VALUE and never matches.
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
                    val scope = LifecycleScopes.lifecycleScope(activity)
                    val dispatcher = gt1.a
                    // The picker job starts only after this receiver is unregistered, so one state
                    // change starts at most one job.
                    scope.launch(AppScope.instance) { BluetoothPickerJob(activity).awaitReady() }
                }
            }

            2 -> {
                if (intent != null && intent.action != null && intent.action == "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CHANGE_BUTTON_POS") {
                    val intExtra = intent.getIntExtra("fromFbButtonId", 0)
                    val settings = target as ActivityButtonSettings
                    // A missing button id reads as 0. Only the settings screen for the same button
                    // refreshes its sliders.
                    if (intExtra == settings.buttonId) {
                        settings.updateSliderValues()
                    }
                }
            }

            3 -> {
                val activity = target as ActivityFakeScreenOff
                if (intent != null && "com.obvania.buttonmasterpaid.ActivityFakeScreenOff.action.FINISH_ACTIVITY".equals(intent.action)) {
                    val classHashCode = ActivityFakeScreenOff.classHashCode
                    // The view is hidden and the screen-off timeout restored before the listener
                    // is dropped and the activity finishes.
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
                        // Adding an item reloads every page with false. A bulk change reloads with
                        // true. The editor refreshes once after all pages.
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
                            val parcelableExtra = intent.getParcelableExtra("buttonItem") as ButtonItem?
                            if (parcelableExtra != null) {
                                // A missing page or item index reads as -1. No change is made when
                                // no page is found for the index.
                                val page = editor.findMenuPage(intent.getIntExtra("fromMenuPageIndex", -1))
                                if (page != null) {
                                    val intExtra = intent.getIntExtra("fromMenuPageItemIndex", -1)
                                    // The item is set, the adapter refreshed and the menu saved
                                    // before the editor refreshes.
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
                        // A missing key reads as -1.
                        val intExtra = intent.getIntExtra("iconKey", -1)
                        val adapter = (target as ActivityMultipleIconsSetting).iconAdapter
                        if (adapter != null) {
                            // Item removal happens under the adapter lock. Only the first item
                            // whose key matches is removed, and the loop stops after it.
                            synchronized(adapter) {
                                var i1 = 0
                                while (i1 < adapter.items.size) {
                                    if ((adapter.items[i1] as ButtonIcon).key != intExtra) {
                                        i1++
                                        continue
                                    }
                                    adapter.items.removeAt(i1)
                                    // Saving and notifying happen only while the settings activity
                                    // is still reachable from the adapter.
                                    val setting = adapter.settingRef.get() as ActivityMultipleIconsSetting?
                                    if (setting != null) {
                                        val intervalOptions = ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS
                                        setting.saveIconKeyList()
                                        FloatingButtonUtils.sendUpdateButtonSettings(setting.fromButtonId, 0)
                                        adapter.refresh()
                                    }
                                    break
                                }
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
                    if (action != null && action.equals("com.obvania.buttonmasterpaid.action.CREATE_APP_SHORTCUT", ignoreCase = true)) {
                        val tag = ActivityPickerAction.TAG
                        activity.unregisterShortcutReceiver()
                        val shortcutIntent = IntentCompat.getParcelableExtra(intent, "shortcutIntent", Intent::class.java)
                        if (shortcutIntent != null) {
                            LifecycleScopes.lifecycleScope(activity).launch(gt1.a) { ShortcutIconLoader(shortcutIntent, activity).load() }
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
                        activity.refreshState()
                    }
                }
            }

            8 -> {
                val view = target as AnimatedCatView
                val action = intent.action
                if (action != null) {
                    val hashCode = action.hashCode()
                    if (hashCode != -2128145023) {
                        // The hash comparison only pre-filters. The string equality still decides,
                        // so another action with the same hash does nothing.
                        if (hashCode == -1454123155 && action == "android.intent.action.SCREEN_ON") {
                            view.isEnabled = true
                            // The state is re-applied on screen-on only while the view is attached
                            // and visible. Screen-off always cancels animations.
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

            // kind 9: copy of a library text segmenter's receiver, never constructed
            10 -> {
                val view = target as BatteryIndicatorView
                val action = intent.action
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
                        owner.keyCode = intent.getIntExtra("keyCode", -1)
                        owner.clearPending()
                        // handleDetectedKey gets true only when a key code arrived and the
                        // physical-button settings hold no mapping for it. A missing key code
                        // reads as -1 and gives false.
                        owner.handleDetectedKey(if (owner.keyCode == -1 || AppPreferences.getPhysicalButtonInstance().hasMappingKey(owner.keyCode)) false else z)
                    }
                }
            }

            12 -> {
                val manager = target as FloatingBallManager
                val hideRunnable = manager.hideRunnable
                val handler = manager.hideHandler
                val suppressed = manager.suppressed
                if (intent != null) {
                    val action = intent.action
                    // HIDE_ICON acts only while already suppressed or while a screenshot runs.
                    // COUNT_DOWN_START always acts.
                    if (!"com.obvania.buttonmasterpaid.FloatingBallBuilder.action.HIDE_ICON".equals(action)
                            && !"com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START".equals(action)
                    ) {
                        if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.SHOW_ICON".equals(action)
                                || "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_SCREENSHOT".equals(action)
                        ) {
                            // SHOW_ICON and FINISH_SCREENSHOT cancel the pending hide runnable
                            // before clearing the flag, so a delayed run cannot follow a show.
                            handler.removeCallbacks(hideRunnable)
                            suppressed.set(false)
                            FloatingBallManager.runOnMainThread(manager, SystemServiceSupplier(manager, 4))
                        }
                    } else if (suppressed.get() || ServiceScreenshot.isRunning() || ServiceAppAccessibility.screenshotInProgress.get()
                            || "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START".equals(action)
                    ) {
                        // hidden for a while; the runnable shows the icon again
                        suppressed.set(true)
                        // Removing before posting keeps at most one delayed runnable queued, so
                        // each hide restarts the 6000 ms wait.
                        handler.removeCallbacks(hideRunnable)
                        handler.postDelayed(hideRunnable, 6000L)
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
                if (s != null) {
                    val hashCode = s.hashCode()
                    if (hashCode != -2128145023) {
                        // The attached flag pairs the post and the remove. Screen-on posts only
                        // when the flag was cleared and the view is visible. Screen-off removes
                        // only when it was set.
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
                if (!TextUtils.isEmpty(action) && "com.obvania.buttonmasterpaid.ActivityBase.action.UPDATE_PREMIUM_STATE".equals(action, ignoreCase = true)) {
                    val session = target as FloatingButtonSession
                    val scope = session.sessionScope
                    val dispatcher = gt1.a
                    // The premium state update runs in the session scope on the IO dispatcher.
                    CoroutineBuilders.launch(scope, IoDispatcher.instance, block = PremiumStateAction(session, null, 14))
                }
            }

            // kind 15: copy of a library screen-state receiver, never constructed

            16 -> {
                val service = target as ServiceBackground
                val action = intent.action
                if ("android.intent.action.USER_PRESENT" == action) {
                    val foregroundNotificationId = ServiceBackground.foregroundNotificationId
                    // Unlock sends message 101. Screen on and screen off both only request a
                    // notification update.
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
                    if ("com.obvania.buttonmasterpaid.action.ServiceScreenshot.START_COUNT_DOWN".equals(action, ignoreCase = true)) {
                        val countDownEnabled = ServiceScreenshot.countDownEnabled
                        // Both screenshot actions pass false. Any other action is ignored.
                        service.startCountDown(false)
                    } else if ("com.obvania.buttonmasterpaid.action.ServiceScreenshot.START_CAPTURE".equals(action, ignoreCase = true)) {
                        val countDownEnabled = ServiceScreenshot.countDownEnabled
                        service.startCapture(intent, false)
                    }
                }
            }

            // kind 18: copy of a library connectivity worker's receiver, never constructed
            // kind 19: copy of FirebaseMessaging's connectivity receiver, never constructed
            // else: copy of Analytics' app receiver, never constructed
        }
    }

    // register(): kind 19's FirebaseMessaging registration, never called
}
