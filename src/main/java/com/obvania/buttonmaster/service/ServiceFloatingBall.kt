/*
 * A started, unbound foreground service that puts the floating buttons on screen and keeps them in
 * step with accessibility, premium and configuration changes. onStartCommand first promotes the
 * service to the foreground with a loading notification. It then passes the intent to handleIntent
 * on the main dispatcher, which either shows the ball through showBall, or releases the session
 * and may stop the service through hideBall. State is shared through the companion's instance,
 * premiumState and appSettings and through the FloatingButtonUtils flags, which nearly every path
 * rewrites. Receivers are registered in onCreate and unregistered in onDestroy.
 */
package com.obvania.buttonmaster.service

import android.app.Activity
import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.os.Build
import android.os.IBinder
import android.os.ResultReceiver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccessibilityChecker
import unnamed.AccessibilityUtils
import unnamed.AppGlobals
import unnamed.BallLauncher
import unnamed.BaseService
import unnamed.ButtonMasterUtils
import unnamed.MappingFlow
import unnamed.FloatingBallManager
import unnamed.FloatingButtonSession
import unnamed.FloatingButtonUtils
import unnamed.ServiceEventReceiver
import unnamed.Side
import unnamed.ViewHolderBinding

class ServiceFloatingBall : BaseService() {
    
    companion object {
        /**
         * Asks the service to show the buttons; handleIntent reads the resultReceiver, intro,
         * initialX, initialY and arg_force_edge_enabled extras with it.
         */
        private const val ACTION_ENABLE_SERVICE = "com.obvania.buttonmasterpaid.ServiceFloatingBall.action.ENABLE_SERVICE"
        /**
         * Drops the current session and re-enables the edge controller from stored config, without
         * showing the ball.
         */
        private const val ACTION_RESET_DATA = "com.obvania.buttonmasterpaid.ServiceFloatingBall.action.RESET_DATA"
        
        /**
         * Set in onCreate and cleared in onDestroy, so it is non-null only while a service object
         * is alive.
         */
        @JvmField
        var instance: ServiceFloatingBall? = null
        
        /**
         * Only read in onCreate, where it is passed to configurePreview.
         */
        @JvmField
        var premiumState: Boolean = false
        
        /**
         * Like premiumState, only read in onCreate for configurePreview.
         */
        @JvmField
        var appSettings: Side? = null
        
        /**
         * A null intent does nothing, and any action other than the two constants hides the ball,
         * which can stop the service.
         */
        suspend fun handleIntent(service: ServiceFloatingBall, intent: Intent?) {
            if (intent == null) return
            
            when (intent.action) {
                ACTION_ENABLE_SERVICE -> {
                    // API 33 added the typed getParcelableExtra; older releases use the deprecated
                    // untyped form plus a cast.
                    val resultReceiver: ResultReceiver? = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("resultReceiver", ResultReceiver::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra("resultReceiver") as ResultReceiver?
                    }
                    
                    val forceEdgeEnabled = intent.getBooleanExtra("arg_force_edge_enabled", false)
                    val animShow = intent.getBooleanExtra("intro", false)
                    
                    val isPremium = AppGlobals.isPremium()
                    
                    var overlayShown = false
                    // The intro flag lets a non-premium user see the ball; without premium or
                    // intro nothing is shown and overlayShown stays false.
                    val canShowNonPremium = animShow
                    
                    if (!canShowNonPremium && !isPremium) {
                        FloatingButtonUtils.floatingServiceActive = false
                    } else {
                        val initialX = intent.getIntExtra("initialX", 0)
                        val initialY = intent.getIntExtra("initialY", 0)
                        // showBall returns false when accessibility is off, and the branches below
                        // then decide what happens.
                        overlayShown = service.showBall(false, animShow, initialX, initialY)
                    }
                    
                    // Edge mode counts as enabled when the caller forces it; otherwise
                    // MappingFlow.runHelper decides, and a missing helper or any exception gives
                    // false.
                    val prefsEdgeEnabled = if (forceEdgeEnabled) {
                        true
                    } else {
                        try {
                            service.serviceHelper?.callAdapters?.let { helper ->
                                MappingFlow.runHelper(helper)
                            } ?: false
                        } catch (e: Exception) {
                            false
                        }
                    }
                    
                    val accessibilityOk = AccessibilityUtils.isAccessibilityEnabled(service)
                    
                    // Every outcome reports RESULT_OK. If the ball was shown, nothing else
                    // happens. If edge mode is usable, only the session is released and the
                    // service keeps running. Otherwise hideBall can also stop the service.
                    if (overlayShown) {
                        resultReceiver?.send(Activity.RESULT_OK, null)
                    } else if (accessibilityOk && prefsEdgeEnabled) {
                        FloatingButtonUtils.floatingServiceActive = false
                        service.release()
                        resultReceiver?.send(Activity.RESULT_OK, null)
                    } else {
                        FloatingButtonUtils.floatingServiceActive = false
                        service.release()
                        service.hideBall(false)
                        resultReceiver?.send(Activity.RESULT_OK, null)
                    }
                }
                ACTION_RESET_DATA -> {
                    // The old session is dropped first, and this action never shows the ball
                    // again.
                    service.release()
                    
                    // Unlike ACTION_ENABLE_SERVICE, an exception from runHelper is not caught here
                    // and leaves handleIntent.
                    val prefsEdgeEnabled = service.serviceHelper?.callAdapters?.let { helper ->
                        MappingFlow.runHelper(helper)
                    } ?: false
                    
                    val accessibilityOk = AccessibilityUtils.isAccessibilityEnabled(service)
                    
                    if (prefsEdgeEnabled && accessibilityOk) {
                        // The edge controller is enabled before it is refreshed, and both calls
                        // receive serviceScope.
                        service.floatingController?.enable(service.serviceScope)
                        service.floatingController?.refreshWithScope(service.serviceScope)
                        
                        // Overlay visibility follows hasActiveEntries: some stored entry must
                        // auto-show or auto-hide in a non-empty list of apps.
                        ServiceAppAccessibility.overlayVisible = service.hasActiveEntries()
                        if (ServiceAppAccessibility.overlayVisible) {
                            AccessibilityChecker.refreshState()
                        }
                        
                        FloatingButtonUtils.floatingServiceActive = false
                        FloatingButtonUtils.accessibilityServiceActive = true
                        FloatingButtonUtils.overlayActive = true
                    } else {
                        FloatingButtonUtils.floatingServiceActive = false
                        FloatingButtonUtils.accessibilityServiceActive = false
                        FloatingButtonUtils.overlayActive = false
                        // hideBall stops the service here when the edge controller is not enabled.
                        service.hideBall(false)
                    }
                }
                else -> {
                    service.hideBall(false)
                }
            }
        }
        
        /**
         * Disables the edge controller and clears the accessibility flags; only when
         * updatePreference is true is the ball also hidden, switched onto Dispatchers.Main.
         */
        suspend fun shutdown(service: ServiceFloatingBall, updatePreference: Boolean) {
            service.floatingController?.disable()
            FloatingButtonUtils.accessibilityServiceActive = false
            ServiceAppAccessibility.overlayVisible = false
            
            if (updatePreference) {
                withContext(Dispatchers.Main) {
                    service.hideBall(false)
                }
            }
        }
    }
    
    /**
     * Created in onCreate and nulled in onDestroy; it supplies the stored entries to
     * hasActiveEntries and the adapters to MappingFlow.runHelper.
     */
    var serviceHelper: ViewHolderBinding? = null

    /**
     * Edge controller; in hideBall its enabled flag decides whether the service stops.
     */
    @JvmField
    var floatingController: FloatingBallManager? = null

    /**
     * Floating button session; release() stops it and nulls it, and showBall recreates it on
     * demand.
     */
    var overlayController: FloatingButtonSession? = null
    
    /**
     * The receivers differ only by the integer argument; per onCreate, 1 gets foreground-app
     * changes, 0 configuration changes and 2 premium updates.
     */
    val foregroundReceiver = ServiceEventReceiver(this, 1)
    
    val configReceiver = ServiceEventReceiver(this, 0)
    
    val premiumReceiver = ServiceEventReceiver(this, 2)
    
    /**
     * True when any entry has auto-show or auto-hide on with a non-empty app list; a missing
     * helper or null list gives false. Example: one entry with auto-hide on and one app listed
     * gives true, even if every other entry is empty.
     */
    suspend fun hasActiveEntries(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val items = serviceHelper?.fetchItems() as List<unnamed.BallConfig>?
        val hasAnyEnabled = items?.any { entry ->
            (entry.isAutoShowInApps() && !entry.getAutoShowApps().isNullOrEmpty()) ||
            (entry.isAutoHideInApps() && !entry.getAutoHideApps().isNullOrEmpty())
        } ?: false
        return hasAnyEnabled
    }
    
    override fun onCreate() {
        super.onCreate()
        // The flags start in a known state: overlay on, both service flags off until showBall or
        // ACTION_RESET_DATA sets them.
        FloatingButtonUtils.overlayActive = true
        FloatingButtonUtils.floatingServiceActive = false
        FloatingButtonUtils.accessibilityServiceActive = false
        overlayController = FloatingButtonSession(this, Dispatchers.IO, serviceScope)
        instance = this
        
        // The helper has to exist before the controller, which is built around it; config loading
        // is launched but not awaited, so onCreate returns before it finishes.
        val helper = ViewHolderBinding(this)
        serviceHelper = helper
        floatingController = FloatingBallManager(this, helper)
        floatingController?.configurePreview(premiumState, appSettings, null)
        
        serviceScope.launch { helper.loadConfig(this@ServiceFloatingBall) }
        
        // Foreground-app and premium changes arrive as local broadcasts; the configuration change
        // is a system broadcast, so it goes through the context's registerReceiver, and a failure
        // there is ignored.
        LocalBroadcastManager.getInstance(this).registerReceiver(foregroundReceiver, IntentFilter("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED"))
        LocalBroadcastManager.getInstance(this).registerReceiver(premiumReceiver, IntentFilter("com.obvania.buttonmasterpaid.ActivityBase.action.UPDATE_PREMIUM_STATE"))
        
        try {
            registerReceiver(configReceiver, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED))
        } catch (e: Exception) {}
        
        // Applies the premium state once at start; updatePremium re-shows the ball only when a
        // session is already running.
        serviceScope.launch { 
            updatePremium() 
        }
    }
    
    override fun onDestroy() {
        // Each unregister is guarded on its own, so one failure does not skip the rest of
        // teardown.
        try { LocalBroadcastManager.getInstance(this).unregisterReceiver(foregroundReceiver) } catch (e: Exception) {}
        try { LocalBroadcastManager.getInstance(this).unregisterReceiver(premiumReceiver) } catch (e: Exception) {}
        try { unregisterReceiver(configReceiver) } catch (e: Exception) {}
        
        // The controller is disabled and dropped before release(); the flags and instance are
        // cleared before super.onDestroy.
        floatingController?.disable()
        floatingController = null
        serviceHelper = null
        release()
        
        FloatingButtonUtils.overlayActive = false
        FloatingButtonUtils.accessibilityServiceActive = false
        FloatingButtonUtils.floatingServiceActive = false
        instance = null
        super.onDestroy()
    }
    
    /**
     * Started-only service; binding is refused.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        overlayController?.onOrientationChanged(orientation)
        floatingController?.let { controller ->
            controller.edgeMenuView?.onConfigurationChanged(newConfig)
            val newOrientation = newConfig.orientation
            val lastOrientation = controller.orientationOverride
            // Rebuild the edge views only when the orientation actually changed
            if (lastOrientation == null || newOrientation != lastOrientation) {
                controller.orientationOverride = newConfig.orientation
                // The rebuild runs on the main dispatcher in the controller's own scope; if
                // floatingScope is null it is skipped, yet the new orientation is still recorded.
                controller.floatingScope?.launch(Dispatchers.Main) {
                    controller.rebuildViews()
                }
            }
        }
        // The refresh runs on every configuration change, whether or not the orientation changed.
        floatingController?.refreshWithScope(serviceScope)
        
        overlayController?.let { controller ->
            if (controller.currentSession != null) {
                // Open menus of each ball view get the new configuration, but only while a session
                // is active.
                for ((_, ballView) in controller.ballViews) {
                    ballView.currentMenu?.onConfigurationChanged(newConfig)
                }
            }
        }
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // From API 26 a service started with startForegroundService must call startForeground
        // promptly, so the notification is posted before the intent is handled.
        if (Build.VERSION.SDK_INT >= 26) {
            val loadingNotification = ButtonMasterUtils.createLoadingNotification(this)
            if (loadingNotification != null) {
                val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                
                // The previous id is read before a new one is taken, and that notification is
                // cancelled afterwards, so the one from the last start is removed.
                val previousId = ButtonMasterUtils.foregroundIdCounter.get()
                val fgId = ButtonMasterUtils.nextNotificationId()
                
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        startForegroundCompat(fgId, loadingNotification)
                    } catch (e: ForegroundServiceStartNotAllowedException) {
                        BallLauncher.launchFallback(this, null, false, 0, 0)
                    }
                } else {
                    startForegroundCompat(fgId, loadingNotification)
                }
                
                try {
                    notificationManager.cancel(previousId)
                } catch (e: Exception) {}
            }
        }
        
        // Main.immediate runs handleIntent without a re-dispatch when already on the main thread.
        serviceScope.launch(Dispatchers.Main.immediate) {
            handleIntent(this@ServiceFloatingBall, intent)
        }
        // START_STICKY lets the system recreate the service with a null intent, which handleIntent
        // ignores.
        return Service.START_STICKY
    }
    
    override fun foregroundServiceType(): Int {
        // API 34 requires a declared foreground type, so special use is returned there; older
        // releases take the type from the manifest.
        return if (Build.VERSION.SDK_INT >= 34) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        } else {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
        }
    }
    
    /**
     * Takes the buttons off screen; with nothing left to show (no edge strip either) the service
     * ends.
     */
    fun hideBall(updatePreference: Boolean) {
        release()
        // A null controller or null flag also counts as disabled, so the service stops.
        if (floatingController?.enabled?.get() != true) {
            // The foreground notification is removed before stopSelf.
            stopForegroundNotification(true)
            stopSelf()
        }
    }

    /** The premium state changed: buttons 3 to 10 come or go with it. */
    suspend fun updatePremium() {
        // takeIf skips the call when no session is running; show runs on the main dispatcher with
        // premium false, no animation and position 0,0.
        withContext(Dispatchers.Main) {
            overlayController?.takeIf { it.currentSession != null }?.show(false, false, false, 0, 0)
        }
    }

    /**
     * The state machine behind FloatingBallContinuation: a fresh call runs updatePremium; a resumed
     * one (sign bit of state set) has finished.
     */
    fun handleContinuation(continuation: unnamed.FloatingBallContinuation): Any? {
        // Int.MIN_VALUE is the sign bit, and subtracting it clears that bit. Example: state
        // 0x80000001 becomes 1 and the call returns Unit.
        if (continuation.state and Int.MIN_VALUE != 0) {
            continuation.state -= Int.MIN_VALUE
            return Unit
        }
        // Otherwise updatePremium starts on this continuation, returning COROUTINE_SUSPENDED if it
        // suspends, or its result if not.
        @Suppress("UNCHECKED_CAST")
        return (suspend { updatePremium() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    /** Clears session state. */
    fun release() {
        // Stopping and nulling the session makes the next showBall build a fresh one; a second
        // release finds null and only resets the flag.
        overlayController?.stop()
        overlayController = null
        FloatingButtonUtils.floatingServiceActive = false
    }
    
    suspend fun showBall(premiumState: Boolean, animShow: Boolean, initialX: Int, initialY: Int): Boolean {
        // Without accessibility the ball is never shown and the flags are left untouched.
        if (!AccessibilityUtils.isAccessibilityEnabled(this)) {
            return false
        }
        
        if (overlayController == null) {
            overlayController = FloatingButtonSession(this, Dispatchers.IO, serviceScope)
        }
        
        // The floating-service flag mirrors whether show succeeded; a null session gives false.
        val show = overlayController?.show(premiumState, false, animShow, initialX, initialY) ?: false
        FloatingButtonUtils.floatingServiceActive = show
        return show
    }
}
