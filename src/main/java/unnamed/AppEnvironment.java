package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;

/**
 * The capture settings ("ScreenshotSettings": screenshots and the recorder), and under their own
 * files the touch-lock settings and the rotating-icons settings. Each value is read from the
 * file it belongs to, with the default a fresh install has.
 */
public final class AppEnvironment extends AppPreferences {

    private static final AppEnvironment CAPTURE = new AppEnvironment("ScreenshotSettings");
    private static volatile AppEnvironment lockTouch;
    private static volatile AppEnvironment multipleIcons;

    public AppEnvironment(String name) {
        super(name);
    }

    public static AppEnvironment getInstance() {
        return CAPTURE;
    }

    public static AppEnvironment get() {
        return CAPTURE;
    }

    public static AppEnvironment instance() {
        return CAPTURE;
    }

    public static synchronized AppEnvironment lockTouch() {
        if (lockTouch == null) {
            lockTouch = new AppEnvironment("LockTouchScreenSettingMgr");
        }
        return lockTouch;
    }

    public static synchronized AppEnvironment multipleIcons() {
        if (multipleIcons == null) {
            multipleIcons = new AppEnvironment("FBMultipleIconsSettings");
        }
        return multipleIcons;
    }

    public static AppEnvironment getSettings() {
        return multipleIcons();
    }

    // Capture.

    /** Capturing through a media projection; otherwise through the accessibility service. */
    public boolean useMediaProjection() {
        return getBoolean("UseMediaProjection", true);
    }

    public boolean usesAppCapture() {
        return useMediaProjection();
    }

    /** Capturing through the accessibility service, so its screenshots are watched for. */
    public boolean isEnabled() {
        return !useMediaProjection();
    }

    public boolean isScreenshotMonitoringEnabled() {
        return isEnabled();
    }

    public boolean isMediaObserverEnabled() {
        return isEnabled() && !isLegacyMode();
    }

    /** Before Android 10, screenshots are files the app reads directly. */
    public boolean isLegacyMode() {
        return Build.VERSION.SDK_INT < 29;
    }

    public boolean isBypassSystemWarning() {
        return getBoolean("SystemWarning", false);
    }

    public boolean isSystemWarning() {
        return isBypassSystemWarning();
    }

    public boolean isResultPage() {
        return getBoolean("ResultPage", true);
    }

    public boolean openBrowserAfterCapture() {
        return isResultPage();
    }

    public boolean isResultInNotify() {
        return getBoolean("ResultInNotify", false);
    }

    public boolean isCountdownInCenter() {
        return getBoolean("CountdownInCenter", false);
    }

    public boolean useCountDownOverlay() {
        return isCountdownInCenter();
    }

    public int getCountdownMillis() {
        return getInt("Countdown", 0);
    }

    public boolean isShowCountdown() {
        return getCountdownMillis() > 0;
    }

    /** The screenshot settings' countdown, in ms. */
    public int getCaptureDelay() {
        return getCountdownMillis();
    }

    public int getScreenshotDelay() {
        return getCaptureDelay();
    }

    /** 0 JPEG, 1 PNG, as the settings dialog lists them. */
    public int getImageFormat() {
        return getInt("ImageFormat", 0);
    }

    public String getDirectoryType() {
        return getString("FolderType", "TYPE_DIRECTORY_PICTURES");
    }

    public String getFolderType() {
        return getDirectoryType();
    }

    public boolean useFileFolder() {
        return "TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(getDirectoryType());
    }

    public void setSharingApp(String packageName) {
        putString("ShareApp", packageName);
    }

    public boolean useSlideAnimation() {
        return getBoolean("SlideAnimation", true);
    }

    public boolean isSlowCaptureAllowed() {
        return getBoolean("SlowCapture", false);
    }

    public boolean isFixArtifacts() {
        return getBoolean("FixArtifacts", false);
    }

    /** The tip on the result page shows until it was dismissed once. */
    public boolean isPromptDue() {
        return getBoolean("ResultPromptEnabled", true);
    }

    public boolean isHideDurationTimerSupported() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public boolean isDurationVisible() {
        return getBoolean("DurationVisible", true);
    }

    public boolean isRecommended() {
        return getBoolean("Recommended", true);
    }

    public boolean isPaid() {
        return AppGlobals.isPremium();
    }

    // Touch lock.

    public boolean isUnlockFloatingButtonEnabled() {
        return getBoolean("UnLockFloatingBtn", true);
    }

    public boolean isUnlockButtonEnabled() {
        return isUnlockFloatingButtonEnabled();
    }

    public boolean isLockNotificationPanelEnabled() {
        return getBoolean("LockNotificationPanel", false);
    }

    public boolean usesNotificationLock() {
        return isLockNotificationPanelEnabled();
    }

    public boolean isIncomingCallUnlockEnabled() {
        return getBoolean("IncomingCall", false);
    }

    public boolean isIncomingCallEnabled() {
        return isIncomingCallUnlockEnabled();
    }

    public boolean isFixVideoPlaybackStopEnabled() {
        return getBoolean("FixVideoPlaybackStop", false);
    }

    public boolean isStopVideoPlaybackEnabled() {
        return isFixVideoPlaybackStopEnabled();
    }

    public boolean isTouchPassThroughEnabled() {
        return getBoolean("TouchPassThrough", false);
    }

    public boolean isTouchBlockLocked() {
        return getBoolean("LockHardwareButtons", false);
    }

    public boolean isDiabloLaunchSystemUI() {
        return getBoolean("DiabloLaunchSystemUI", false);
    }

    public int getCountdownSeconds() {
        return getInt("UnlockCountdown", 3);
    }

    public long getLongPressTimeout() {
        return getLong("LongPressTimeout", ViewConfiguration.getLongPressTimeout());
    }

    /**
     * The rotating icons, in their stored order ("IconKeyList", keys joined by commas). A set never stored holds the
     * key -1 entry alone, through which the rotating-icons screen adds the first icons.
     */
    public ArrayList<ButtonIcon> getIconList() {
        ArrayList<ButtonIcon> icons = new ArrayList<>();
        String stored = getString("IconKeyList", "-1");
        if (TextUtils.isEmpty(stored)) {
            return icons;
        }
        for (String key : stored.split(",")) {
            try {
                icons.add(IconLoader.createIcon(ButtonMasterUtils.appContext, Integer.parseInt(key.trim())));
            } catch (NumberFormatException ignored) {
            }
        }
        return icons;
    }

    /** The unlock button of the touch lock, as the button settings (display place 33) keep it. */
    /** The touch-lock screen's unlock action, saved by the button settings screen under "ButtonItem". */
    public ButtonItem getLockButtonItem() {
        ButtonItem item = ButtonActionStore.getButtonItem(store.getString("ButtonItem", ""));
        return item != null ? item : ButtonItem.createEmptyItem(33, -1);
    }
}
