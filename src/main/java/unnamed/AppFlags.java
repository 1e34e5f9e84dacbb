package unnamed;

import android.content.Context;
import android.media.CamcorderProfile;
import android.util.Log;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.tracing.ComponentMonitor;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class AppFlags implements
        ComponentRegistrarProcessor,
        Arrangement.HorizontalOrVertical,
        CamcorderProfileProvider,
        Runnable {
    public static final AppFlags TYPE_1 = new AppFlags(1),
    TYPE_2 = new AppFlags(2),
    TYPE_3 = new AppFlags(3),
    TYPE_4 = new AppFlags(4),

    TYPE_6 = new AppFlags(6),
    TYPE_7 = new AppFlags(7),
    TYPE_8 = new AppFlags(8),
    TYPE_9 = new AppFlags(9);

    public final int kind;

    public AppFlags(int kind) {
        this.kind = kind;
    }

    // Default settings, valid for one hour.
    public static Settings buildDefaultSettings(CurrentTimeProvider source) {
        Settings.SessionData serviceLocator = new Settings.SessionData(8, 4);
        Settings.FeatureFlagData featureFlags = new Settings.FeatureFlagData(true, false, false);
        long expiresAt = System.currentTimeMillis() + 3600000L;
        return new Settings(expiresAt, serviceLocator, featureFlags, 0, 3600, 10.0, 1.2, 60);
    }

    public Settings parseRemoteConfig(CurrentTimeProvider source, JSONObject json) {
        // The JSON is ignored. Every parse yields the same one-hour defaults.
        return buildDefaultSettings(source);
    }

    public static int getSwipeSensitivity(Context context) {
        // A SwipeSensitivity that has never been stored reads as 95.
        return AppFlags.getPrefs(context, 1).store.prefs.getInt("SwipeSensitivity", 95);
    }

    /**
     * One AppState per id is cached for the life of the process in AppState.instances. Id 0 is
     * rejected, and the rethrow passes that exception to the caller unwrapped.
     */
    public static AppState getPrefs(Context context, int id) {
        try {
            AppState prefs;
            if (id == 0) {
                throw new Exception("unknown id");
            }
            ConcurrentHashMap<Integer, AppState> prefsMap = AppState.instances;
            prefs = prefsMap.get(id);
            if (prefs == null) {
                Context appContext;
                // With no context, or a context without an application context, the shared
                // ButtonMasterUtils.appContext is used. If that is also null, getClass throws a
                // NullPointerException.
                if (context == null || (appContext = context.getApplicationContext()) == null) {
                    appContext = ButtonMasterUtils.appContext;
                    appContext.getClass();
                }
                // Id 1 uses the base preference file name. Every other id gets a name built from
                // the "FloatingBtnSettings_" prefix and the id, so each id has its own file.
                String prefName = "FloatingBtnSettings";
                if (id != 1) {
                    prefName = ExceptionUtils.prefixed(id, "FloatingBtnSettings_");
                }
                prefs = new AppState(appContext, prefName);
                prefsMap.put(id, prefs);
            }
            return prefs;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Bit 0 of maskBit0 forces id 1. For example, (0, 3) and (1, 2) both resolve to id 1. Without
     * bit 0, an id of 0 reaches getPrefs and throws.
     */
    public static AppState getPrefsFor(AppFlags flags, int id, int maskBit0) {
        if ((maskBit0 & 1) != 0) {
            id = 1; // default value
        }
        // A null receiver fails here, before any preferences are touched.
        flags.getClass(); // null check
        // The context is always null on this path, so the application-wide fallback context is
        // used.
        return getPrefs(null, id);
    }

    // readPreferences: copy of DataStore's PreferencesSerializer.readFrom (androidx.datastore.preferences.core), never called

    // writePreferences: copy of DataStore's PreferencesSerializer.writeTo, never called

    public boolean isHideToNotification() {
        return getPrefsFor(this, 1, 2).store.prefs.getBoolean("HideToNotification", false);
    }

    public boolean isOverlappingSystemUi() {
        return getPrefsFor(this, 0, 3).store.prefs.getBoolean("OverlappingSystemUI", false);
    }

    public boolean isUpdatePositionConfirmDlg() {
        return getPrefsFor(this, 0, 3).store.prefs.getBoolean("UpdatePositionConfirmDlg", true);
    }

    public boolean isSeparatePosOnRotation() {
        return getPrefsFor(this, 0, 3).store.prefs.getBoolean("SeparatePosOnRotation", false);
    }

    public void setOverlappingSystemUi(boolean value) {
        getPrefsFor(this, 0, 3).store.putBoolean("OverlappingSystemUI", value);
    }

    /** Floating buttons drawn by the accessibility service instead of an overlay window. */
    public boolean isAccessibilityMode() {
        return getPrefsFor(this, 0, 3).store.prefs.getBoolean("AccessibilityMode", false);
    }

    // isLayoutDebugEnabled: copy of Compose's debug.layout system-property check, never called

    // updateSnapshotState: copy of a Compose persistent-ordered-set removal, never called

    // createColorScheme: copy of material3 TextFieldDefaults.colors; the real androidx.compose.material3.TextFieldDefaults serves its callers

    @Override
    public void run() {

    }

    public float getFlingFriction() {
        return 0.0f;
    }

    public void logVerbose(String message) {
        if (isLoggable(2)) {
            android.util.Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String s, Exception e) {
        if (isLoggable(5)) {
            android.util.Log.w("FirebaseCrashlytics", s, e);
        }
    }

    // renderToggle: copy of material3 TextFieldDefaults.Container; the real androidx.compose.material3.TextFieldDefaults serves its callers

    // renderTextField: copy of material3 TextFieldDefaults.DecorationBox; the real androidx.compose.material3.TextFieldDefaults serves its callers

    /**
     * Levels 4 and above (INFO, WARN, ERROR) are always logged. Verbose and debug messages appear
     * only when the tag is enabled through Log.isLoggable.
     */
    public boolean isLoggable(int level) {
        return 4 <= level || android.util.Log.isLoggable("FirebaseCrashlytics", level);
    }

    public int identity(int i) { return i; }

    @Override
    public void arrange(Density density, int i, int[] sizes, LayoutDirection direction, int[] outPositions) {
        // In a right-to-left layout the same centred placement is computed in reverse order.
        if (direction == LayoutDirection.Ltr) {
            Arrangement.INSTANCE.placeCenter$androidx_compose_foundation_foundation_layout(i, sizes, outPositions, false);
        } else {
            Arrangement.INSTANCE.placeCenter$androidx_compose_foundation_foundation_layout(i, sizes, outPositions, true);
        }
    }

    public void noOp() { /* No-op */ }

    @Override
    public void arrange(Density scope, int i, int[] sizes, int[] outPositions) {
        Arrangement.INSTANCE.placeCenter$androidx_compose_foundation_foundation_layout(i, sizes, outPositions, false);
    }

    @Override
    public boolean isProfileSupported(int quality, int id) { return CamcorderProfile.hasProfile(quality, id); }

    @Override
    public CamcorderProfile getCamcorderProfile(int quality, int id) { return CamcorderProfile.get(quality, id); }

    // isEmptyValue/getValueCount: copy of a library's empty-list mapping, never called

    /**
     * Threads come from a cached pool and are named with an increasing number. Idle threads are
     * reclaimed by the pool.
     */
    public Object newExecutor() { return Executors.newCachedThreadPool(new ThreadFactoryBuilder().setDaemon(true).setNameFormat("grpc-default-executor-%d").build()); }

    /**
     * shutdown stops new tasks from being accepted but lets running and queued tasks finish. It
     * does not wait for them.
     */
    public void shutdownExecutor(Object executor) { ((ExecutorService) ((Executor) executor)).shutdown(); }

    /**
     * Components keep their order. Only named components are rebuilt with a factory that traces
     * the original one (Firebase's ComponentMonitor), and unnamed ones pass through unchanged.
     */
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        return new ComponentMonitor().processRegistrar(registrar);
    }

    public int identityInt(int i) { return i; }

    // createComponent (kinds 3, 7, 8 and default): copies of Firebase component factories, never constructed

    public void noOpWithArgs(int methodId, Object argument) { /* No-op */ }

    // castToInterface/createPolicy: copies of library internals, never called

    /**
     * Throws the given Throwable unchanged, checked or not, through an unchecked generic cast. It
     * never returns; the RuntimeException return type only lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Uses the width ratio for both axes.
    public long divideColors(long srcSize, long dstSize) {
        // Each size packs two floats, with the width in the high 32 bits. A source width of 200
        // and a destination width of 100 give 0.5 in both halves. A source width of 0 gives
        // Infinity or NaN.
        float ratio = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        long packed = ((long) Float.floatToRawIntBits(ratio)) << 32 | (Float.floatToRawIntBits(ratio) & 4294967295L);
        return packed;
    }

    @Override
    public String toString() {
        // Only kinds 11, 21 and 22 have a name. Any other kind falls back to Object's default
        // string.
        int i = this.kind;
        if (i == 11) return "Arrangement#Center";
        if (i == 21) return "EmptyAction";
        if (i == 22) return "grpc-default-executor";
        return super.toString();
    }

    public void logDebug(String message) {
        if (isLoggable(3)) {
            android.util.Log.d("FirebaseCrashlytics", message, null);
        }
    }
}
