package unnamed;

/**
 * Whether the app's settings files can be opened yet: they are read through the application's
 * context, so finalizing a restore waits until that is set.
 */
public final class FeatureCheck {
    public static boolean isAvailable() {
        return ButtonMasterUtils.appContext != null;
    }
}
