/*
 * Typed access to the app's named SharedPreferences files. Each AppPreferences wraps one
 * SettingsStore, chosen by its constructor, and its getters and setters read or write fixed keys
 * in that file with fixed defaults. Four files are served by lazily built singletons (physical
 * button, shake phone, fake power-off and barcode), and the main app settings come from
 * AppGlobals. Several getters migrate an older key on first read and write the new value back, so
 * later reads skip the migration. Many methods are alternate names that forward to one underlying
 * getter or setter, so each key's behaviour lives in one place.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;
import com.obvania.buttonmaster.ui.MainApplication;

import java.util.List;

public class AppPreferences extends SettingsStore {

    /**
     * The singleton fields are volatile so that the unlocked first read in each getter sees either
     * null or a fully built instance.
     */
    public static volatile AppPreferences physicalButtonInstance;

    public static volatile AppPreferences shakePhoneInstance;

    public static volatile AppPreferences fakePowerOffInstance;

    public static volatile AppPreferences barcodeInstance;

    /**
     * This is the file every accessor of this instance reads and writes. The constructor sets it
     * once and nothing replaces it.
     */
    public final SettingsStore settings;

    /** This settings object under the names the callers use for it. */
    public final AppPreferences preferences = this;
    public final AppPreferences prefs = this;
    public final AppPreferences store = this;

    /**
     * Each singleton has its own lock, so building one file's instance does not wait on another's.
     */
    public static final Object barcodeLock = new Object();

    public static final Object fakePowerOffLock = new Object();

    public static final Object physicalButtonLock = new Object();

    public static final Object shakePhoneLock = new Object();

    /**
     * The kind picks the file: 2 is physical button, 3 is shake phone and 4 is app settings. Any
     * other value, including the 1 that getFakePowerOffInstance passes, selects the fake power-off
     * screen file. ButtonMasterUtils.appContext must already be set, because it is passed straight
     * to SettingsStore.
     */
    public AppPreferences(int kind) {
        switch (kind) {
            case 2:
                this.settings = new SettingsStore(ButtonMasterUtils.appContext, "PhysicalButtonSettings");
                break;
            case 3:
                this.settings = new SettingsStore(ButtonMasterUtils.appContext, "ShakePhoneSettings");
                break;
            case 4:
                this.settings = new SettingsStore(ButtonMasterUtils.appContext, "AppSettings");
                break;
            default:
                SettingsStore store = new SettingsStore(ButtonMasterUtils.appContext, "FakePowerOffScreenSettings");
                this.settings = store;
        }
    }

    /**
     * Only the barcode file takes a caller's context instead of the shared app context.
     */
    public AppPreferences(Context context) {
        this.settings = new SettingsStore(context, "BarcodeSettings");
    }

    /** The settings file of the given name. */
    public AppPreferences(String name) {
        this.settings = new SettingsStore(ButtonMasterUtils.appContext, name);
    }

    /** Read as a store itself, this is its settings file. */
    @Override
    protected SharedPreferences file() {
        // Methods inherited from SettingsStore, such as the getBoolean that isStopInAppsEnabled
        // uses, go through this and so work on the wrapped file.
        return settings;
    }

    /**
     * This is double-checked lazy initialisation. The outer null check skips the lock once the
     * instance is built, and the inner check stops two racing threads from each creating one.
     */
    public static AppPreferences getFakePowerOffInstance() {
        if (fakePowerOffInstance == null) {
            Object object = fakePowerOffLock;
            synchronized (object) {
                if (fakePowerOffInstance == null) {
                    fakePowerOffInstance = new AppPreferences(1);
                }
            }
        }
        return fakePowerOffInstance;
    }

    /**
     * The context is used only by the call that builds the instance. Later calls ignore their
     * argument and return that first instance.
     */
    public static AppPreferences getBarcodeInstance(Context context) {
        if (barcodeInstance == null) {
            Object object = barcodeLock;
            synchronized (object) {
                if (barcodeInstance == null) {
                    barcodeInstance = new AppPreferences(context);
                }
            }
        }
        return barcodeInstance;
    }

    public static AppPreferences getPhysicalButtonInstance() {
        if (physicalButtonInstance == null) {
            Object object = physicalButtonLock;
            synchronized (object) {
                if (physicalButtonInstance == null) {
                    physicalButtonInstance = new AppPreferences(2);
                }
            }
        }
        return physicalButtonInstance;
    }

    public static AppPreferences getShakePhoneInstance() {
        if (shakePhoneInstance == null) {
            Object object = shakePhoneLock;
            synchronized (object) {
                if (shakePhoneInstance == null) {
                    shakePhoneInstance = new AppPreferences(3);
                }
            }
        }
        return shakePhoneInstance;
    }
    /**
     * Nothing is built here; it returns the instance that AppGlobals holds.
     */
    public static AppPreferences getAppInstance() {
        return AppGlobals.appInstance;
    }

    public boolean isNotificationTipsEnabled() {
        return this.settings.preferences.getBoolean("NotificationTipsEnabled", true);
    }

    /**
     * SettingsStore.setInt takes the value first and the key second, the reverse of setBoolean.
     */
    public void setClockStyle(int value) {
        this.settings.setInt(value, "ClockStyle");
    }

    public int getAppTheme() {
        return this.settings.preferences.getInt("AppTheme", -1);
    }

    public String getAppThemeColorName() {
        return this.settings.preferences.getString("AppThemeColorName", "");
    }

    public boolean isAppThemePureDarkEnabled() {
        return this.settings.preferences.getBoolean("AppThemePureDarkEnabled", false);
    }

    public String getAppLanguage() {
        return this.settings.preferences.getString("AppLanguage", "");
    }

    public boolean isQuickMenuNativeOpenEnabled() {
        return this.settings.preferences.getBoolean("QuickMenuNativeOpenEnabled", false);
    }

    public boolean isQuickMenuSettingsIconVisible() {
        return this.settings.preferences.getBoolean("QuickMenuSettingsIconVisible", true);
    }

    public boolean isScreenshotTipEnabled() {
        // The tip defaults to on only on API level 35 and above; a stored value wins on any level.
        boolean defaultEnabled = Build.VERSION.SDK_INT >= 35;
        return this.settings.preferences.getBoolean("ScreenshotTipEnabled", defaultEnabled);
    }

    public boolean isShakePhoneEnabled() {
        return this.settings.preferences.getBoolean("ShakePhoneEnabled", false);
    }

    public boolean isVolumeDownEnabled() {
        return this.settings.preferences.getBoolean("VolumeDownEnabled", false);
    }

    public boolean isVolumeUpEnabled() {
        return this.settings.preferences.getBoolean("VolumeUpEnabled", false);
    }

    /** The custom hardware keys added on the physical-button screen: those with a "MappingKey_" entry. */
    public int[] getHardKeyCodes() {
        // A TreeSet sorts the codes ascending and drops repeats, so entries MappingKey_25 and
        // MappingKey_24 give [24, 25]. Any entry with the prefix counts whatever its value,
        // whereas hasMappingKey needs a non-empty value. A suffix that is not an integer makes
        // parseInt throw out of this method.
        java.util.TreeSet<Integer> codes = new java.util.TreeSet<>();
        for (String key : this.settings.getAll().keySet()) {
            if (key.startsWith("MappingKey_")) {
                codes.add(Integer.parseInt(key.substring("MappingKey_".length())));
            }
        }
        int[] keyCodes = new int[codes.size()];
        int i = 0;
        for (int code : codes) {
            keyCodes[i++] = code;
        }
        return keyCodes;
    }

    /** The user agreed to the accessibility-use declaration. */
    public boolean isDeclarationAccepted() {
        return this.settings.preferences.getBoolean("AppAccServiceUserAgreed", false);
    }

    public boolean isHardKeyEnabled(int keyCode) {
        return isKeyEnabled(keyCode);
    }

    public String getCustomName(int keyCode) {
        // Gives an empty string when the key has no custom name.
        String key = "CustomName_" + keyCode;
        return this.settings.preferences.getString(key, "");
    }

    public void setFlipCoverOpenEnabled(boolean value) {
        this.settings.setBoolean("FlipCoverOpenEnabled", value);
    }

    /**
     * Turning on a ball that is currently off first calls ServiceScreenshot.update(false); turning
     * one off, or re-enabling an enabled one, skips that call. Ball 1 uses the bare key and the
     * others append their number, so kind 3 writes FloatingBallEnabled3, matching
     * isFloatingBallEnabled.
     */
    public void setFloatingBallEnabled(int kind, boolean value) {
        if (value && !isFloatingBallEnabled(kind)) {
            ServiceScreenshot.update(false);
        }
        SettingsStore store = this.settings;
        if (kind == 1) {
            store.setBoolean("FloatingBallEnabled", value);
            return;
        }
        store.setBoolean("FloatingBallEnabled" + kind, value);
    }

    public void markHomeButtonUsed() {
        this.settings.setBoolean("HomeButtonUsed", true);
    }

    public int[] getKeyCodes() {
        // The codes are stored as one comma-separated string. A missing or empty entry gives an
        // empty array.
        String stored = this.settings.preferences.getString("KeyCodeList", "");
        if (stored.isEmpty()) {
            return new int[0];
        }
        // split drops trailing empty parts, so "24,25," gives two codes. A part that fails to
        // parse stays 0, so "24,x,25" gives [24, 0, 25].
        String[] parts = stored.split(",");
        int[] codes = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                codes[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException e) {
            }
        }
        return codes;
    }

    public ItemConfig getLatestCode() {
        // A missing entry passes null to Gson, which yields null. Malformed JSON is caught and
        // also gives null, so callers need only a null check.
        String json = this.settings.preferences.getString("LatestCode", null);
        try {
            return new Gson().fromJson(json, ItemConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    public int getSensitivityProgress() {
        SettingsStore store = this.settings;
        // This is a one-time migration from the older three-level Sensitivity setting. 0 maps to
        // 40, 1 (also the default when it was never set) maps to 60, and anything else maps to 80.
        // The result is stored, so later calls take the plain read below.
        if (!store.preferences.contains("SensitivityProgress")) {
            int sensitivity = store.preferences.getInt("Sensitivity", 1);
            int newProgress;
            if (sensitivity == 0) {
                newProgress = 40;
            } else if (sensitivity == 1) {
                newProgress = 60;
            } else {
                newProgress = 80;
            }
            store.setInt(newProgress, "SensitivityProgress");
            return newProgress;
        }
        return store.preferences.getInt("SensitivityProgress", 50);
    }

    public boolean hasMappingKey(int keyCode) {
        String key = "MappingKey_" + keyCode;
        // TextUtils.isEmpty treats both a missing entry and an empty string as no mapping.
        return !TextUtils.isEmpty(this.settings.preferences.getString(key, ""));
    }

    public boolean isAirGestureScreenOffEnabled() {
        return this.settings.preferences.getBoolean("AirGestureScreenOffEnabled", false);
    }

    public boolean isAirGestureScreenOnEnabled() {
        return this.settings.preferences.getBoolean("AirGestureScreenOnEnabled", false);
    }

    public boolean hasAnyFloatingBall() {
        // Returns true at the first enabled id in FloatingBallController.ballIds; an empty id
        // array gives false.
        for (int i : FloatingBallController.ballIds) {
            if (isFloatingBallEnabled(i)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAssistAppTips2Enabled() {
        boolean defaultEnabled = Build.VERSION.SDK_INT >= 35;
        return this.settings.preferences.getBoolean("AssistAppTips2Enabled", defaultEnabled);
    }

    public boolean isAssistAppTipsEnabled() {
        return this.settings.preferences.getBoolean("AssistAppTipsEnabled", true);
    }

    public boolean isBiometricUnlockEnabled() {
        SettingsStore store = this.settings;
        // This migrates the older BiometricUnlockAPI27Enabled key. Its value is only the fallback
        // when BiometricUnlockEnabled is not already set. A single apply writes the result and
        // removes the old key, so later calls no longer find it and skip this branch.
        if (store.preferences.contains("BiometricUnlockAPI27Enabled")) {
            boolean v = store.preferences.getBoolean("BiometricUnlockAPI27Enabled", false);
            boolean result = store.preferences.getBoolean("BiometricUnlockEnabled", v);
            store.preferences.edit().putBoolean("BiometricUnlockEnabled", result).remove("BiometricUnlockAPI27Enabled").apply();
            return result;
        }
        return store.preferences.getBoolean("BiometricUnlockEnabled", false);
    }

    public boolean isDynamicTheme() {
        return this.settings.preferences.getBoolean("DynamicTheme", false);
    }

    public boolean isRecentlyInstalled() {
        SettingsStore store = this.settings;
        // -1 marks an install time that has not been cached yet. The first call reads
        // firstInstallTime from the PackageManager and stores it.
        long installTime = store.preferences.getLong("AppInstallTime", -1L);
        if (installTime == -1L) {
            try {
                Context ctx = ButtonMasterUtils.appContext;
                PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                installTime = pkgInfo.firstInstallTime;
                store.setLong("AppInstallTime", installTime);
            } catch (Exception ex) {
                // When the lookup fails nothing is stored, so the next call tries again; this call
                // reports not recent.
                return false;
            }
        }
        // 86400000 ms is 24 hours: an install 23 hours ago counts as recent and one 25 hours ago
        // does not.
        return System.currentTimeMillis() - installTime < 86400000L;
    }

    public boolean isFlipCoverCloseEnabled() {
        return this.settings.preferences.getBoolean("FlipCoverCloseEnabled", false);
    }

    public boolean isFlipCoverOpenEnabled() {
        return this.settings.preferences.getBoolean("FlipCoverOpenEnabled", false);
    }

    /**
     * Uses the same key scheme as setFloatingBallEnabled, and every ball defaults to off.
     */
    public boolean isFloatingBallEnabled(int kind) {
        SettingsStore store = this.settings;
        if (kind == 1) {
            return store.preferences.getBoolean("FloatingBallEnabled", false);
        } else {
            String key = "FloatingBallEnabled" + kind;
            return store.preferences.getBoolean(key, false);
        }
    }

    /**
     * Each key has its own switch, stored as KeyEnabled_ plus the key code and off by default.
     * isHardKeyEnabled forwards here.
     */
    public boolean isKeyEnabled(int index) {
        String key = "KeyEnabled_" + index;

        return this.settings.preferences.getBoolean(key, false);
    }

    public boolean isNotificationEnabled() {
        return this.settings.preferences.getBoolean("NotificationEnabled", false);
    }

    // The values below are the ones the callers read under other names.

    public int getNightMode() {
        return getAppTheme();
    }

    public int getThemeMode() {
        return getAppTheme();
    }

    /** Pure dark always runs in night mode. */
    public boolean isNightModeForced() {
        return isAppThemePureDarkEnabled();
    }

    public boolean isDynamicColorEnabled() {
        return isDynamicTheme();
    }

    public boolean isDynamicColor() {
        return isDynamicTheme();
    }

    public boolean isDynamicThemeEnabled() {
        return isDynamicTheme();
    }

    public String getThemeName() {
        return getAppThemeColorName();
    }

    public boolean isThemeColorOff() {
        return this.settings.preferences.getBoolean("ThemeColorOff", false);
    }

    public boolean isRatingBlocked() {
        return this.settings.preferences.getBoolean("RatingBlocked", false);
    }

    /**
     * Writes any key through SettingsStore.putString, for callers that have no named setter.
     */
    public void setString(String key, String value) {
        this.settings.putString(key, value);
    }

    public boolean isButtonEnabled(int kind) {
        return isFloatingBallEnabled(kind);
    }

    public boolean isFloatingButtonEnabled(int kind) {
        return isFloatingBallEnabled(kind);
    }

    public void setOption(int kind, boolean value) {
        setFloatingBallEnabled(kind, value);
    }

    public void setEnabled(int kind, boolean value) {
        setFloatingBallEnabled(kind, value);
    }

    public void putFlag(int kind, boolean value) {
        setFloatingBallEnabled(kind, value);
    }

    public boolean isLevelEnabled(int kind) {
        return isFloatingBallEnabled(kind);
    }

    /** Pure dark is applied as the app's theme at start. */
    public boolean isStartupTaskEnabled() {
        return isAppThemePureDarkEnabled();
    }

    public boolean isFloatingButtonEnabled() {
        return hasAnyFloatingBall();
    }

    public boolean isAnyButtonEnabled() {
        return hasAnyFloatingBall();
    }

    public boolean hasEnabledFloatingButtons() {
        return hasAnyFloatingBall();
    }

    /** The notification buttons, which keep the foreground notification. */
    public boolean isNotificationButtonEnabled() {
        return isNotificationEnabled();
    }

    public boolean isActive() {
        return isNotificationEnabled();
    }

    public boolean isForegroundNotificationEnabled() {
        return isNotificationEnabled();
    }

    public boolean shouldRefreshNotification() {
        return isNotificationEnabled();
    }

    public boolean isFeatureEnabled() {
        return isShakePhoneEnabled();
    }

    public boolean isPrimaryGestureEnabled() {
        return isVolumeUpEnabled();
    }

    public boolean isSecondaryGestureEnabled() {
        return isVolumeDownEnabled();
    }

    public boolean isAssistTipsEnabled() {
        return isAssistAppTipsEnabled();
    }

    public boolean isAssistHintEnabled() {
        return isAssistAppTips2Enabled();
    }

    public boolean isPromptEnabled() {
        return isScreenshotTipEnabled();
    }

    public boolean shouldShowDurationTimerTip() {
        return this.settings.preferences.getBoolean("DurationTimerTipEnabled", true);
    }

    /** A new quick-menu id: the stored counter, raised by one and stored again. */
    public long nextItemId() {
        return nextId("QuickMenuIncrementKey", 60000L);
    }

    /** A new edge quick-menu id, from the counter the edge screens also raise. */
    public long getEdgeMenuId() {
        return nextId("EdgeQuickMenuIncrementKey", 63000L);
    }

    public long getMenuId() {
        return nextItemId();
    }

    /**
     * Like every alias of nextItemId, each call advances the stored counter.
     */
    public long getPrimaryDelay() {
        return nextItemId();
    }

    public long getDefaultArg() {
        return nextItemId();
    }

    public long getDefaultShortcutMode() {
        return nextItemId();
    }

    public long getSecondaryDelay() {
        return getEdgeMenuId();
    }

    public long getAltArg() {
        return getEdgeMenuId();
    }

    public long getAlternateShortcutMode() {
        return getEdgeMenuId();
    }

    /**
     * Each call consumes an id. The counter is read (first when absent), raised by one and written
     * back, so the first quick-menu id is 60001, the next is 60002, and the first edge id is
     * 63001.
     */
    private long nextId(String key, long first) {
        long id = this.settings.preferences.getLong(key, first) + 1L;
        this.settings.putLong(key, id);
        return id;
    }

    /** The premium state the application holds. */
    public boolean isPremium() {
        // Gives false when the app context is not set or its application is not a MainApplication;
        // otherwise it gives that application's premium state.
        Context context = ButtonMasterUtils.appContext;
        Context application = context == null ? null : context.getApplicationContext();
        return application instanceof MainApplication && ((MainApplication) application).isPremiumState();
    }

    /** Stop-in-apps needs the accessibility service, so this is also its accessibility switch. */
    public boolean isStopInAppsEnabled() {
        // Reads through the inherited getBoolean, which works on file(), the same wrapped settings
        // file.
        return getBoolean("StopInApps", false);
    }

    public boolean isAccessibilityEnabled() {
        return isStopInAppsEnabled();
    }

    public boolean isScreenOnStopInAppsEnabled() {
        return isStopInAppsEnabled();
    }

    public boolean isFlipCoverLockEnabled() {
        return isFlipCoverCloseEnabled();
    }

    public boolean isFlipCoverWakeEnabled() {
        return isFlipCoverOpenEnabled();
    }

    public void trackShortcutRequest() {
        markHomeButtonUsed();
    }

    public void commit() {
        markHomeButtonUsed();
    }

    /** The main app settings. */
    public static AppPreferences getInstance() {
        return AppGlobals.appInstance;
    }

    /** The quick menu opens as an overlay, so a playing video keeps playing. */
    public boolean isOverlayMenuEnabled() {
        return isQuickMenuNativeOpenEnabled();
    }

    public boolean isSmartFlipCoverEnabled() {
        return isFlipCoverCloseEnabled() || isFlipCoverOpenEnabled();
    }

    /**
     * Developer options are opened through the warning that floating buttons may misbehave there,
     * until its "don't show again" box is ticked.
     */
    public boolean isDevOptionsShortcutEnabled() {
        // Defaults to true, so the warning path applies until the entry is stored as false.
        return settings.getBoolean("DevOptionsWarning", true);
    }

    /**
     * Writes both flip-cover keys, so isSmartFlipCoverEnabled reads back the value just set.
     */
    public void setSmartFlipCoverEnabled(boolean value) {
        this.settings.putBoolean("FlipCoverCloseEnabled", value);
        setFlipCoverOpenEnabled(value);
    }

    public int getShakeSensitivity() {
        // Always reads the shake-phone singleton's file, whichever instance this is called on.
        return getShakePhoneInstance().getSensitivityProgress();
    }
}
