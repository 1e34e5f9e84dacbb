package unnamed;

/**
 * Remote flags of the update gate and of the gestures. Without a remote value each keeps its
 * default: no forced update, no blocked version, no screen gated, long presses supported.
 */
public final class FeatureSupport {

    /** 0 none, 1 the update screen opens, 2 it opens and the gated screen closes. */
    public static long getForceUpdateState() {
        return RemoteConfig.getInstance().getLong("v1_force_update_state", 0L);
    }

    /** The version the update gate blocks, e.g. "5.6"; empty for none. */
    public static String getBlockedVersion() {
        return RemoteConfig.getInstance().getString("v1_blocked_version", "");
    }

    /** 1 puts the main page behind the update gate. */
    public static long getButtonMode() {
        return RemoteConfig.getInstance().getLong("v1_button_mode", 0L);
    }

    /** 2 puts the action helper behind the update gate. */
    public static long getLicenseTier() {
        return RemoteConfig.getInstance().getLong("v1_license_tier", 0L);
    }

    public static boolean isLongPressSupported() {
        return RemoteConfig.getInstance().getBoolean("v1_long_press", true);
    }

    public static boolean isSwipeLongPressSupported() {
        return RemoteConfig.getInstance().getBoolean("v1_swipe_long_press", true);
    }
}
