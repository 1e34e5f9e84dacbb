/*
 * Keeps at most one overlay strip per screen side in the window manager. The strips are built from
 * the BallConfig list that refreshViews loads from configStore and then installs on the main
 * thread. updateVisibility walks every config and asks isShown whether its strip belongs on
 * screen, weighing suppression, preview, enablement, orientation and the foreground package. It
 * then adds, relays out or removes that strip's window. Gesture callbacks on each strip go through
 * perform, which looks up the side's current config when the gesture fires. enable and disable
 * each toggle the broadcast receiver at most once via compareAndSet.
 */
package unnamed

import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.service.ServiceFloatingBall
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper
import com.obvania.buttonmasterpaid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The edge gestures of ServiceFloatingBall: one EdgeTriggerPreviewView per switched-on edge,
 * added to the window manager as an overlay strip, whose gestures run the actions stored in
 * that edge's BallConfig. The strips follow the foreground app, the orientation and the
 * screenshot hide/show broadcasts.
 */
class FloatingBallManager(@JvmField val service: ServiceFloatingBall, @JvmField val configStore: ViewHolderBinding) {

    /**
     * Changed only by compareAndSet in enable and disable, so the receiver is registered at most
     * once and unregistered only after a registration; while false, isShown hides every strip
     * except a preview.
     */
    @JvmField val enabled = AtomicBoolean(false)

    /** Set while a screenshot hides the strips; hideRunnable clears it after 6 s. */
    @JvmField val suppressed = AtomicBoolean(false)

    /**
     * runOnMainThread posts off-main-thread actions here, and disable removes pending hideRunnable
     * posts from this same handler.
     */
    @JvmField val hideHandler = Handler(Looper.getMainLooper())

    /**
     * Suppression is cleared before the main-thread pass is requested, so that pass no longer
     * rejects every strip.
     */
    @JvmField val hideRunnable = Runnable {
        suppressed.set(false)
        runOnMainThread(this, SystemServiceSupplier(this, 3))
    }

    /**
     * Null skips all app filtering: isShown returns true before reaching the auto-hide and
     * auto-show lists.
     */
    @JvmField var foregroundPackage: String? = null

    /**
     * When non-null, used instead of the resource configuration's orientation for the portrait and
     * landscape hide checks.
     */
    @JvmField var orientationOverride: Int? = null

    @JvmField var floatingScope: CoroutineScope? = null

    @JvmField var edgeMenuView: EdgeSlideMenuView? = null

    @JvmField var activeMenu: Any? = null

    private var configs: List<BallConfig> = emptyList()
    /**
     * Keyed by side, so two configs with the same side share one strip: the second finds the
     * first's view and updates or removes it.
     */
    private val strips = EnumMap<Side, EdgeTriggerPreviewView>(Side::class.java)
    private var previewOn = false
    private var previewSide: Side? = null
    /**
     * Registered in enable for the four actions built there and unregistered in disable.
     */
    private val iconReceiver = BatteryReceiver(12, this)

    /** The settings screen previews the strip of side while it is open. */
    fun configurePreview(on: Boolean, side: Side?, unused: Any?) {
        // Stored before the redraw so isShown and setPreviewMode see the new side; a preview strip
        // shows even when disabled or inactive, but not while suppressed.
        previewOn = on
        previewSide = side
        runOnMainThread(this, SystemServiceSupplier(this, 3))
    }

    fun enable(scope: CoroutineScope) {
        floatingScope = scope
        // Only the false-to-true change registers, so repeated enable calls just replace
        // floatingScope.
        if (enabled.compareAndSet(false, true)) {
            val filter = IntentFilter()
            for (name in listOf("HIDE_ICON", "SHOW_ICON", "NOTIFY_SCREENSHOT_COUNT_DOWN_START", "FINISH_SCREENSHOT")) {
                filter.addAction("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.$name")
            }
            LocalBroadcastManager.getInstance(service).registerReceiver(iconReceiver, filter)
        }
    }

    fun disable() {
        if (enabled.compareAndSet(true, false)) {
            LocalBroadcastManager.getInstance(service).unregisterReceiver(iconReceiver)
        }
        // Cancelled even when already disabled, so a pending un-suppress cannot run after disable.
        hideHandler.removeCallbacks(hideRunnable)
        runOnMainThread(this, SystemServiceSupplier(this, 0))
    }

    /** Reads the stored strips again and redraws them. */
    fun refreshWithScope(scope: CoroutineScope) {
        floatingScope = scope
        scope.launch { SuspendWorker(this@FloatingBallManager, 0).run() }
    }

    fun rebuildViews() {
        // Removing everything first makes updateVisibility build fresh views, so colour, alpha and
        // thickness from reloaded configs are applied; a plain update would only relay out old
        // views.
        removeEdgeHandle()
        updateVisibility()
    }

    /** Takes every strip off the screen. */
    fun removeEdgeHandle() {
        val windowManager = SystemServiceSupplier(this, 1).invoke() as WindowManager
        for (view in strips.values) {
            // removeView throws for a view the window manager no longer holds; it is ignored so
            // every strip is tried and the map is always cleared.
            try {
                windowManager.removeView(view)
            } catch (e: RuntimeException) {
            }
        }
        strips.clear()
    }

    fun hideMenu(immediately: Boolean) {
        edgeMenuView?.close(immediately)
        activeMenu = null
    }

    fun removeMenuPanel(menu: Any?) {
        // Identity check: a stale menu reference cannot close a newer menu.
        if (menu != null && menu === activeMenu) hideMenu(false)
    }

    /** Adds the strips that should show now and removes the others. */
    fun updateVisibility() {
        val windowManager = SystemServiceSupplier(this, 1).invoke() as WindowManager
        for (config in configs) {
            val side = config.side
            val shown = strips[side]
            if (!isShown(config)) {
                if (shown != null) {
                    strips.remove(side)
                    try {
                        windowManager.removeView(shown)
                    } catch (e: RuntimeException) {
                    }
                }
                continue
            }
            // Layout params are recomputed on every pass because rotation, margins and lengths may
            // have changed.
            val view = shown ?: createStrip(config)
            val params = layoutParams(config)
            try {
                if (shown == null) {
                    windowManager.addView(view, params)
                    // Tracked only after addView succeeds, so a failed add is retried with a new
                    // view on the next pass.
                    strips[side] = view
                } else {
                    windowManager.updateViewLayout(view, params)
                }
            } catch (e: RuntimeException) {
                // A failed add or update skips the preview-mode step for that strip.
                continue
            }
            view.setPreviewMode(previewOn && previewSide == side)
        }
    }

    private fun isShown(config: BallConfig): Boolean {
        // Order matters: suppression beats preview, and preview beats the enabled, active and
        // orientation checks.
        if (suppressed.get()) return false
        if (previewOn && previewSide == config.side) return true
        if (!enabled.get() || !config.isActive()) return false
        val orientation = orientationOverride ?: service.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT && config.isHideInPortrait) return false
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && config.isHideInLandscape) return false
        val pkg = foregroundPackage ?: return true
        if (config.isAutoHideInApps && config.autoHideApps?.contains(pkg) == true) return false
        val showApps = config.autoShowApps
        // With auto-show on and list [a]: foreground b is hidden, foreground a is shown; an empty
        // or null list shows everywhere.
        return !(config.isAutoShowInApps && !showApps.isNullOrEmpty() && !showApps.contains(pkg))
    }

    /**
     * Truncates; for example 24 dp at density 2.75 gives 66 px.
     */
    private fun dp(value: Int): Int = (value * service.resources.displayMetrics.density).toInt()

    /** Length and distance from the top: per orientation with a separate position, else shared. */
    private fun layoutParams(config: BallConfig): WindowManager.LayoutParams {
        // Per display rotation; rotation 2 shares rotation 0's slot.
        val rotation = (SystemServiceSupplier(this, 1).invoke() as WindowManager).defaultDisplay.rotation
        val key = if (rotation == 2) 0 else rotation
        // A rotation without its own stored length falls back to size.
        val length = if (config.isMarginEnabled) config.lengths?.get(key) ?: config.size else config.size
        // A shared position is stored for the longer screen side and scaled to the current height.
        val metrics = service.resources.displayMetrics
        // Example offset 400: portrait 1080x2400 keeps 400*2400/2400 = 400, landscape 2400x1080
        // gives 400*1080/2400 = 180; the 1 in maxOf prevents division by zero.
        val margin = if (config.isMarginEnabled) config.margins?.get(key) ?: config.offset
            else config.offset * metrics.heightPixels / maxOf(metrics.widthPixels, metrics.heightPixels, 1)
        val type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        // Width is the thickness and height the length; not focusable, so key input stays with the
        // app, and no layout limits, so the strip may extend past the screen.
        val params = WindowManager.LayoutParams(dp(config.thickness), dp(length), type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT)
        // Any side other than LEFT is placed on the right.
        params.gravity = (if (config.side == Side.LEFT) Gravity.LEFT else Gravity.RIGHT) or Gravity.TOP
        params.y = dp(margin)
        return params
    }

    private fun createStrip(config: BallConfig): EdgeTriggerPreviewView {
        val side = config.side
        val view = EdgeTriggerPreviewView(service, side, dp(config.thickness))
        // Keeps only the RGB bits, e.g. 0x80FF0000 becomes 0xFF0000; transparency comes from alpha
        // instead.
        view.fillColor = config.color and 0xFFFFFF
        view.fillAlphaPercent = config.alpha
        view.visualWidthPx = dp(config.thickness)
        // Callbacks capture only the side, not the config, so gestures use whatever config list is
        // current.
        view.setOnTap { perform(side, "tap") }
        view.setOnLongPress { perform(side, "long_press") }
        view.setOnSwipeUp { perform(side, "swipe_up") }
        view.setOnSwipeDown { perform(side, "swipe_down") }
        view.setOnSwipeTriggered { perform(side, "swipe_inward") }
        return view
    }

    /** Runs the action that the current config of side stores for gesture. */
    fun perform(side: Side, gesture: String) {
        // The first config for the side wins; no config means the gesture does nothing.
        val config = configs.firstOrNull { it.side == side } ?: return
        // Any other gesture string falls through to the inward item.
        val json = when (gesture) {
            "tap" -> config.tapItem()
            "long_press" -> config.longPressItem()
            "swipe_up" -> config.swipeUpItem()
            "swipe_down" -> config.swipeDownItem()
            else -> config.swipeInwardItem()
        }
        // An item that does not resolve ends the gesture silently.
        val item = ButtonActionStore.getButtonItem(json) ?: return
        ActivityPerformActionHelper.performAction(service, 37, ActivityEdgePanelSettings.gestureActionId(side, gesture, false),
            service.getString(R.string.lec_title_edge_gestures), item, 0)
    }

    companion object {
        @JvmStatic
        fun runOnMainThread(manager: FloatingBallManager, action: CompletionAction) {
            // Runs inline on the main thread, otherwise later via hideHandler, so callers must not
            // expect the action to have finished on return.
            if (Looper.myLooper() == Looper.getMainLooper()) action.invoke() else manager.hideHandler.post { action.invoke() }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun refreshViews(manager: FloatingBallManager) {
            // The fetch runs in the caller's context; the unchecked cast means a wrong element
            // type fails only when an element is used.
            val items = manager.configStore.fetchItems() as List<BallConfig>
            withContext(Dispatchers.Main) {
                // Assigned on the main thread together with the rebuild, so updateVisibility and
                // gesture callbacks never see a half-applied list.
                manager.configs = items
                manager.rebuildViews()
            }
        }
    }
}
