/*
 * Sets up and tears down process-wide state for the app's Application object. A static block loads
 * a native library and builds the shared main-thread coroutine scope. attachBaseContext applies
 * any pending restore, then wraps the base context and publishes it in
 * ButtonMasterUtils.appContext. onCreate brings up WorkManager, deleting its database if it looks
 * corrupted, installs a crash handler, finalizes an applied restore and launches startup
 * coroutines on appScope. initLazily registers receivers and settings observers, which onTerminate
 * unregisters before it cancels the scope and closes the settings channel.
 */
package com.obvania.buttonmaster.ui;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkManager;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityTracker;
import unnamed.AppCompanion;
import unnamed.AppSettings;
import unnamed.BaseApplication;
import unnamed.BillingStateListener;
import unnamed.ButtonMasterUtils;
import unnamed.IllegalStateFailures;
import unnamed.ApplicationLazyValue;
import unnamed.ContextWrapperHelper;
import unnamed.CrashHandler;
import unnamed.Deinitializable;
import unnamed.DisplayUtils;
import unnamed.EntitlementEvaluator;
import unnamed.FeatureCheck;
import unnamed.FloatingBallController;
import unnamed.GlideCacheClearJob;
import unnamed.LazyClientProvider;
import unnamed.LogUtils;
import unnamed.Logger2;
import unnamed.PremiumStateHolder;
import unnamed.PremiumStateRepository;
import unnamed.ProductRepository;
import unnamed.ProvidersFactory;
import unnamed.RemoteConfig;
import unnamed.ReminderScheduler;
import unnamed.RestoreRecovery;
import unnamed.RestoreState;
import unnamed.SettingsObserver;
import unnamed.SignatureConfig;
import unnamed.SlowJoggingSettingsRepository;
import unnamed.StartupTask;
import unnamed.StartupTask2;
import unnamed.SystemEventReceiver;
import unnamed.ThemeStyleHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.SendChannel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlinx.coroutines.CoroutineScope;
import com.google.common.util.concurrent.ListeningExecutorService;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CoroutineLauncher;

public final class MainApplication extends BaseApplication {
    /**
     * Shared helper object, passed to initProcess in attachBaseContext and to shouldInitialize in
     * onCreate.
     */
    public static final AppCompanion Companion = new AppCompanion();
    /**
     * Uses the Main dispatcher with a SupervisorJob, so a failing child coroutine does not cancel
     * its siblings; onTerminate cancels it, and nothing launched on it runs after that.
     */
    public static final CoroutineScope appScope;

    /**
     * Gets lifecycle callbacks only when onCreate's shouldInitialize result is true; its
     * activityCount and foregroundActivityName back isAppInBackground and getForegroundActName.
     */
    public final ActivityTracker activityTracker = new ActivityTracker();
    /**
     * Registered for CONNECTIVITY_CHANGE in initLazily and unregistered in onTerminate.
     */
    public final SystemEventReceiver connectivityReceiver = new SystemEventReceiver(3);

    /**
     * Built only on the first getExecutorService call, then reused.
     */
    public final Lazy executorService = LazyKt.lazy(new ProvidersFactory(15));
    /**
     * Registered with LocalBroadcastManager rather than the system, so it only sees in-process
     * floating-ball enable/disable broadcasts.
     */
    public final SystemEventReceiver floatingBallReceiver = new SystemEventReceiver(2);

    /**
     * Holds the UI_MODE_NIGHT_YES bit (0x20) of uiMode; onConfigurationChanged compares against it
     * to detect a theme flip.
     */
    public boolean isNightMode;

    public final Lazy listeningExecutorService;
    /**
     * Last value from DisplayUtils.getOrientation; onConfigurationChanged broadcasts only when a
     * new value differs from this one.
     */
    public int mOrientation;
    /**
     * This class never assigns these four repositories; the provide methods and isPremiumState
     * read whatever has been stored, which may be null.
     */
    public EntitlementEvaluator mOneTimePremiumStateRepository;
    public BillingStateListener mPremiumBillingRepository2;
    public PremiumStateRepository mPremiumStateRepository;
    public LazyClientProvider mSecureStorageManager;
    public ProductRepository mSubPremiumStateRepository;
    /**
     * Registered for PROVIDERS_CHANGED only on API 28 and above.
     */
    public final SystemEventReceiver providersReceiver = new SystemEventReceiver(1);

    /**
     * Holds only observers whose registration succeeded, so onTerminate unregisters exactly those.
     */
    public final ArrayList settingsObservers = new ArrayList();

    public final Lazy slowJoggingSettings;
    /**
     * Created with capacity -1 (Channel.CONFLATED), so only the latest unread value is kept; three
     * sends before a read leave just the third.
     */
    public final Channel systemSettingsChangeChannel;

    private static final String CLASSNAME = "MainApplication";
    public static final int $stable = 8;

    static {
        try {
            System.loadLibrary("integrity_check");
        } catch (UnsatisfiedLinkError error) {
            Log.e("MainApplication", "Failed to load integrity_check library: " + error.getMessage());
        }
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        appScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    }

    public MainApplication() {
        // Both suppliers take this application; the int selects which value each lazy builds on
        // first access.
        ApplicationLazyValue supplier = new ApplicationLazyValue(this, 0);
        this.slowJoggingSettings = LazyKt.lazy(supplier);
        ApplicationLazyValue supplier2 = new ApplicationLazyValue(this, 1);
        this.listeningExecutorService = LazyKt.lazy(supplier2);
        Channel channelCreateChannel = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);
        this.systemSettingsChangeChannel = channelCreateChannel;
    }

    public static final CoroutineScope access$getAppScopeMain$cp() {
        return appScope;
    }

    public static final String access$getCLASSNAME$cp() {
        return CLASSNAME;
    }

    /**
     * Gives other classes the sending side of the private channel; it is typed as SendChannel.
     */
    public static final SendChannel access$getSystemSettingsChangeChannel$p(MainApplication application) {
        return application.systemSettingsChangeChannel;
    }

    /**
     * Creates a SettingsObserver tagged with key whose callbacks post to handler.
     * notifyForDescendants is false, so only the exact uri triggers it. On failure the error is
     * logged and the observer is not kept.
     */
    public final void addSystemSettingsObserver(String key, Uri uri, Handler handler) {
        SettingsObserver observer = new SettingsObserver(handler, this, key);
        try {
            getContentResolver().registerContentObserver(uri, false, observer);
            this.settingsObservers.add(observer);
        } catch (Exception e) {
            Logger2.logError("MainApplication", "addSystemSettingsObserver failed for key: " + key + " " + e);
        }
    }

    /**
     * Registers all runtime receivers and settings observers and starts one cache job; each
     * registration is guarded separately, so one failure does not skip the rest.
     */
    public static final void initLazily(MainApplication application) {
        // Example: uiMode 0x21 gives 0x21 & 32 = 32, so night; 0x11 gives 0, so day.
        boolean nightMode = (application.getResources().getConfiguration().uiMode & 32) > 0;
        application.isNightMode = nightMode;
        // The keep-screen-on notification is shown only when the timeout is "never" and that
        // notification is not already active, so repeated calls do not post it twice.
        if (ButtonMasterUtils.isScreenTimeoutNever() && !ButtonMasterUtils.isNotificationActive(R.string.lec_click_to_turn_off_feature)) {
            ButtonMasterUtils.showKeepScreenOnNotification(application);
        }
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.obvania.buttonmasterpaid.FloatingBallHelper.action.NOTIFY_FB_SERVICE_ENABLED");
            intentFilter.addAction("com.obvania.buttonmasterpaid.FloatingBallHelper.action.NOTIFY_FB_SERVICE_DISABLED");
            LocalBroadcastManager.getInstance(application).registerReceiver(application.floatingBallReceiver, intentFilter);
        } catch (IllegalArgumentException unused) {
        }
        int i = Build.VERSION.SDK_INT;
        if (i >= 28) {
            try {
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.location.PROVIDERS_CHANGED");
                SystemEventReceiver systemEventReceiver = application.providersReceiver;
                // Flag 2 is Context.RECEIVER_EXPORTED; from API 34 runtime receivers must declare
                // an export flag, and older versions use the two-argument overload.
                if (i >= 34) {
                    application.registerReceiver(systemEventReceiver, intentFilter2, 2);
                } else {
                    application.registerReceiver(systemEventReceiver, intentFilter2);
                }
            } catch (Exception unused2) {
                Logger2.logError("MainApplication", "registerReceiver PROVIDERS_CHANGED_ACTION");
            }
        }
        try {
            IntentFilter intentFilter3 = new IntentFilter();
            intentFilter3.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            application.registerReceiver(application.connectivityReceiver, intentFilter3);
        } catch (Exception unused3) {
            Logger2.logError("MainApplication", "registerReceiver CONNECTIVITY_ACTION");
        }
        // Main-looper handler, so every settings observer callback runs on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // Five keys span the System, Secure and Global tables; each needs the matching getUriFor
        // or the observer never fires.
        Uri uriFor = Settings.System.getUriFor("accelerometer_rotation");
        application.addSystemSettingsObserver("accelerometer_rotation", uriFor, handler);
        Uri uriFor2 = Settings.Secure.getUriFor("location_providers_allowed");
        application.addSystemSettingsObserver("location_providers_allowed", uriFor2, handler);
        Uri uriFor3 = Settings.Global.getUriFor("airplane_mode_on");
        application.addSystemSettingsObserver("airplane_mode_on", uriFor3, handler);
        Uri uriFor4 = Settings.Global.getUriFor("bluetooth_on");
        application.addSystemSettingsObserver("bluetooth_on", uriFor4, handler);
        Uri uriFor5 = Settings.Global.getUriFor("wifi_on");
        application.addSystemSettingsObserver("wifi_on", uriFor5, handler);
        // Launched on appScope with no dispatcher argument, unlike the IO launches in onCreate.
        CoroutineLauncher.launch(appScope, null, null, new GlideCacheClearJob(application, null, 1), 3);
    }

    /**
     * Resolved through JNI, so it needs the library loaded in the static block.
     */
    public final native boolean verifySignature(Context context, boolean strict);

    @Override
    public final void attachBaseContext(Context base) {
        if (base != null) {
            try {
                RestoreRecovery.applyPendingRestore(base);
            } catch (Exception e) {
                Logger2.logError(CLASSNAME, "Failed to apply pending restore in attachBaseContext: " + e.getMessage());
                IllegalStateFailures.reportError("Pending restore could not preserve a consistent live state.", e);
                return;
            }
        }
        // Gives appContext the raw base when unset, so a context is available while wrap runs;
        // after super.attachBaseContext it is replaced by the wrapped one.
        if (ButtonMasterUtils.appContext == null && base != null) {
            ButtonMasterUtils.appContext = base;
        }
        Context context = ContextWrapperHelper.wrap(base);
        super.attachBaseContext(context);
        ButtonMasterUtils.appContext = context;

        // Application.getProcessName and WebView.setDataDirectorySuffix need API 28. The branch is
        // skipped while UiFirstLaunch is true, its default, which onCreate clears after a restore.
        if (Build.VERSION.SDK_INT >= 28 && !AppSettings.INSTANCE.store.preferences.getBoolean("UiFirstLaunch", true)) {
            String currentProcessName = Application.getProcessName();
            String packageName = getPackageName();
            try {
                // Secondary processes need their own WebView data directory
                if (!Intrinsics.areEqual(packageName, currentProcessName)) {
                    // An empty process name falls back to a fixed suffix so setDataDirectorySuffix
                    // still gets a usable value.
                    if (TextUtils.isEmpty(currentProcessName)) {
                        currentProcessName = "buttonmaster";
                    }
                    // Must run before any WebView use in this process, or the platform throws
                    // IllegalStateException, which the catch below logs.
                    WebView.setDataDirectorySuffix(currentProcessName);
                    AppCompanion.initProcess(Companion, this, currentProcessName);
                }
            } catch (Exception e) {
                Logger2.logError(CLASSNAME, e.getMessage());
            }
        }
        // Lets the wrapped context load code and resources from installed feature splits.
        SplitCompat.install(context);
    }

    public final ExecutorService getExecutorService() {
        return (ExecutorService) this.executorService.getValue();
    }

    public final String getForegroundActName() {
        return this.activityTracker.foregroundActivityName;
    }

    public final ListeningExecutorService getListeningExecutorService() {
        return (ListeningExecutorService) this.listeningExecutorService.getValue();
    }

    public final int getMOrientation() {
        return this.mOrientation;
    }

    public final SlowJoggingSettingsRepository getSlowJoggingSettingsRepository() {
        return (SlowJoggingSettingsRepository) this.slowJoggingSettings.getValue();
    }

    /**
     * True while activityTracker counts zero started activities.
     */
    public final boolean isAppInBackground() {
        return this.activityTracker.activityCount == 0;
    }

    /**
     * Returns true when the repository or its state holder is null; otherwise it returns the
     * holder's current premiumState value.
     */
    public final boolean isPremiumState() {
        PremiumStateRepository premiumStateRepository = this.mPremiumStateRepository;
        if (premiumStateRepository != null) {
            PremiumStateHolder stateHolder = ((ReminderScheduler) premiumStateRepository).stateHolder;
            if (stateHolder != null) {
                return (Boolean) stateHolder.premiumState.getValue();
            }
        }
        return true;
    }

    @Override // android.app.Application, android.content.ComponentCallbacks, android.content.ComponentCallbacks2
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Starts as night and flips to day when the 0x20 night bit of the new uiMode is clear.
        boolean nightMode = true;
        int orientation = DisplayUtils.getOrientation(this);
        if ((newConfig.uiMode & 32) <= 0) {
            nightMode = false;
        }
        boolean orientationChanged = orientation != this.mOrientation;
        this.mOrientation = orientation;
        // Re-wraps on every change so appContext reflects the new configuration.
        ButtonMasterUtils.appContext = ContextWrapperHelper.wrap(this);
        if (nightMode != this.isNightMode) {
            this.isNightMode = nightMode;
            // Services are refreshed only when night mode actually flips, not on each
            // configuration change.
            ButtonMasterUtils.updateServicesState(CLASSNAME, true);
        }
        if (orientationChanged) {
            int orientation2 = this.mOrientation;
            RelativeLayout.LayoutParams params = FloatingBallController.menuLayoutParams;
            // Sends the new orientation to the floating-ball UI under the "menuOrientation" extra,
            // through the in-process broadcast manager.
            Intent intent = new Intent("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.UPDATE_ORIENTATION");
            intent.putExtra("menuOrientation", orientation2);
            LocalBroadcastManager.getInstance(ButtonMasterUtils.appContext).sendBroadcast(intent);
        }
    }

    @Override
    public void onCreate() {
        try {
            WorkManager.Companion.getInstance(this);
            Logger2.logInfo("WorkManagerSafeHelper", "WorkManager initialized successfully.");
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            // A corrupted WorkManager database is deleted so that it is recreated on next access
            boolean isCorruptionError = e instanceof IllegalArgumentException || e instanceof IllegalStateException || StringsKt.contains(message, "column", true);
            if (isCorruptionError) {
                Logger2.logError("WorkManagerSafeHelper", "Detected WorkManager database corruption: " + e.getClass().getSimpleName() + " - " + message);
                String dbName = "androidx.work.workdb";
                Logger2.logWarn("WorkManagerSafeHelper", "Attempting to delete WorkManager database: " + dbName);
                boolean deleted = true;
                // deleteDatabase is tried first. If it returns false, the file is renamed to a
                // timestamped name and then deleted; if the rename fails, the file is deleted
                // directly.
                if (deleteDatabase(dbName)) {
                    Logger2.logInfo("WorkManagerSafeHelper", "WorkManager database deleted successfully via context.deleteDatabase().");
                } else {
                    File dbFile = getDatabasePath(dbName);
                    if (dbFile != null && dbFile.exists()) {
                        try {
                            File corruptedFile = new File(dbFile.getPath() + ".corrupted_" + System.currentTimeMillis());
                            if (dbFile.renameTo(corruptedFile)) {
                                Logger2.logWarn("WorkManagerSafeHelper", "Database renamed to corrupted placeholder. Attempting final deletion.");
                                corruptedFile.delete();
                                deleted = true;
                            } else {
                                deleted = dbFile.delete();
                            }
                        } catch (Exception cleanupException) {
                            Logger2.logError("WorkManagerSafeHelper", "Critical failure during manual DB cleanup: " + cleanupException);
                            deleted = false;
                        }
                    }
                }
                // One re-initialization is tried after cleanup; if it fails too, it is only logged
                // and startup continues.
                if (deleted) {
                    Logger2.logInfo("WorkManagerSafeHelper", "Successfully deleted corrupted WorkManager database. It will be recreated on next access.");
                    try {
                        WorkManager.Companion.getInstance(this);
                        Logger2.logInfo("WorkManagerSafeHelper", "WorkManager re-initialized successfully after cleanup.");
                    } catch (Exception reinitException) {
                        Logger2.logError("WorkManagerSafeHelper", "Failed to re-initialize WorkManager even after cleanup: " + reinitException);
                    }
                } else {
                    Logger2.logError("WorkManagerSafeHelper", "Failed to delete corrupted WorkManager database files.");
                }
            } else {
                Logger2.logError("WorkManagerSafeHelper", "WorkManager initialization failed with non-corruption error: " + e);
            }
        }

        // The theme is applied before super.onCreate.
        ThemeStyleHelper.applyTheme(this);

        // Reset the cached result when the expected hash differs
        synchronized (SignatureConfig.lock) {
            // The hash is compared and cachedResult cleared under the same lock, so readers
            // holding the lock never see a new hash paired with an old cached result.
            if (!SignatureConfig.expectedHash.equals("1364581BD5B39BFB27F86555A3AFEB90E879B6AADAA68D3799717187C3DDF574")) {
                SignatureConfig.expectedHash = "1364581BD5B39BFB27F86555A3AFEB90E879B6AADAA68D3799717187C3DDF574";
                SignatureConfig.cachedResult = null;
            }
        }
        super.onCreate();

        CoroutineScope scope = appScope;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Startup task mode 4 runs on the IO dispatcher so it does not block the main thread.
        CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new StartupTask(this, null, 4), 2);
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is passed into CrashHandler rather than discarded.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultHandler));
        // appContext is replaced only with a non-null context.
        Context appContext = getApplicationContext();
        if (appContext != null) {
            ButtonMasterUtils.appContext = appContext;
        }
        try {
            // State 3 means a restore has been applied and still has to be finalized
            if (RestoreState.getState(this) == 3) {
                // Each step below must succeed before the next. Any failure logs the same message
                // and leaves restore state 3 in place, so finalization is tried again on a later
                // launch.
                if (FeatureCheck.isAvailable()) {
                    SharedPreferences.Editor editor = AppSettings.INSTANCE.store.preferences.edit();
                    // Clearing UiFirstLaunch also lets attachBaseContext take its per-process
                    // WebView branch on later starts.
                    editor.putBoolean("UiFirstLaunch", false);
                    if (editor.commit()) {
                        SharedPreferences.Editor introEditor = AppSettings.getInstance().store.preferences.edit();
                        introEditor.putBoolean("Intro", false);
                        if (introEditor.commit()) {
                            File stagingDir = new File(getFilesDir(), "restore_staging");
                            boolean completed;
                            // State is re-read after both commits. The pending flag is deleted
                            // only once restore_staging is gone; while it still exists, the
                            // APPLIED state is kept.
                            if (RestoreState.getState(this) == 3) {
                                if (!stagingDir.exists()) {
                                    completed = new File(getFilesDir(), "restore_pending.flag").delete();
                                } else {
                                    Log.w("gd8", "markPendingRestoreCompleted: cleanup still pending, keeping APPLIED state.");
                                    completed = false;
                                }
                            } else {
                                completed = false;
                            }
                            if (!completed) {
                                Logger2.logError(CLASSNAME, "Failed to finalize applied restore state.");
                            }
                        } else {
                            Logger2.logError(CLASSNAME, "Failed to finalize applied restore state.");
                        }
                    } else {
                        Logger2.logError(CLASSNAME, "Failed to finalize applied restore state.");
                    }
                } else {
                    Logger2.logError(CLASSNAME, "Failed to finalize applied restore state.");
                }
            }
        } catch (Exception e) {
            // Any exception while finalizing is logged and startup continues.
            LogUtils.logError("Failed to finalize applied restore: ", e.getMessage(), CLASSNAME);
        }
        this.mOrientation = DisplayUtils.getOrientation(this);
        // This result gates lifecycle tracking and the three extra jobs below, and is also passed
        // to StartupTask2.
        boolean safeModeStarted = AppCompanion.shouldInitialize(Companion, appContext);
        CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new StartupTask2(this, appContext, safeModeStarted, null), 2);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // Initialized here; onTerminate deinitializes the client and clears the initialized flag.
        remoteConfig.init(appContext);
        if (safeModeStarted) {
            registerActivityLifecycleCallbacks(this.activityTracker);
            CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new StartupTask(this, null, 3), 2);
            CoroutineLauncher.launch(scope, null, null, new GlideCacheClearJob(this, null, 2), 3);
            CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
            CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new GlideCacheClearJob(this, null, 0), 2);
        }
    }

    @Override
    public void onTerminate() {
        // Teardown undoes initLazily and onCreate; each unregister is guarded separately, so one
        // failure does not skip the rest.
        super.onTerminate();

        try {
            ContentResolver resolver = getContentResolver();
            ArrayList observers = this.settingsObservers;
            for (Object obj : observers) {
                resolver.unregisterContentObserver((ContentObserver) obj);
            }

        } catch (Exception unused) {
        }
        try {
            unregisterReceiver(this.connectivityReceiver);
        } catch (Exception unused2) {
        }
        try {
            unregisterReceiver(this.providersReceiver);
        } catch (Exception unused3) {
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.floatingBallReceiver);
        } catch (IllegalArgumentException unused4) {
        }
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // Under the RemoteConfig lock, the client is deinitialized and nulled, and the initialized
        // flag is reset, so concurrent callers see a consistent state.
        synchronized (remoteConfig) {
            Deinitializable client = (Deinitializable) remoteConfig.client;
            if (client != null) {
                client.deInit();
                remoteConfig.client = null;
            }

            remoteConfig.initialized.set(false);
        }
        // The scope is cancelled first, then the channel is closed; any later send on the closed
        // channel throws ClosedSendChannelException.
        CoroutineScopeKt.cancel(appScope, null);
        this.systemSettingsChangeChannel.close(null);
    }

    /**
     * Returns the stored field, which may be null.
     */
    public final EntitlementEvaluator provideOneTimePremiumStateRepository() {
        return this.mOneTimePremiumStateRepository;
    }

    public final BillingStateListener providePremiumBillingRepository2() {
        return this.mPremiumBillingRepository2;
    }

    public final PremiumStateRepository providePremiumStateRepository() {
        return this.mPremiumStateRepository;
    }

    public final ProductRepository provideSubPremiumStateRepository() {
        return this.mSubPremiumStateRepository;
    }

    /**
     * Overwrites the value that onConfigurationChanged compares against, so a later change to the
     * same orientation is not broadcast.
     */
    public final void setMOrientation(int orientation) {
        this.mOrientation = orientation;
    }
}
