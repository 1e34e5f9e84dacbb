package unnamed;

/**
 * The app's settings files with their typed values: the main "AppSettings" file (under the names
 * INSTANCE, instance, current, app and the getters), the air-gesture file "ProximitySettings" and
 * the flip-cover file "FlipCoverSettings".
 */
public class AppSettings extends AppPreferences {

    public static final AppSettings INSTANCE = new AppSettings("AppSettings");
    public static final AppSettings instance = INSTANCE;
    public static final AppSettings current = INSTANCE;
    public static final AppSettings app = INSTANCE;

    private static volatile AppSettings airGesture;
    private static volatile AppSettings flipCover;

    public AppSettings(String name) {
        super(name);
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public static AppSettings get() {
        return INSTANCE;
    }

    public static AppSettings instance() {
        return INSTANCE;
    }

    public static AppSettings getMain() {
        return INSTANCE;
    }

    public static synchronized AppSettings airGesture() {
        if (airGesture == null) {
            airGesture = new AppSettings("ProximitySettings");
        }
        return airGesture;
    }

    public static synchronized AppSettings flipCover() {
        if (flipCover == null) {
            flipCover = new AppSettings("FlipCoverSettings");
        }
        return flipCover;
    }

    /** The physical-button settings. */
    public static AppPreferences getKeys() {
        return AppPreferences.getPhysicalButtonInstance();
    }
}
