/*
 * Gives every caller the one shared AppSettings object under whichever static name it uses, and
 * forwards the premium check to it.
 */
package unnamed;

/** The main app settings under the names the callers reach them by. */
public final class AppGlobals {

    /**
     * Each alias below is initialised from this field, so all of them refer to the same object.
     */
    public static final AppSettings INSTANCE = AppSettings.INSTANCE;
    public static final AppSettings settings = INSTANCE;
    public static final AppSettings appInstance = INSTANCE;
    public static final AppSettings appPreferences = INSTANCE;
    public static final AppSettings instance = INSTANCE;
    public static final AppSettings preferences = INSTANCE;
    public static final AppSettings prefs = INSTANCE;
    public static final AppSettings settingsStore = INSTANCE;
    public static final AppSettings app = INSTANCE;
    public static final AppSettings store = INSTANCE;

    /**
     * Reads through INSTANCE, so the result matches a call on any of the aliases.
     */
    public static boolean isPremium() {
        return INSTANCE.isPremium();
    }
}
