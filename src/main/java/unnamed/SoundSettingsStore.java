package unnamed;

/** The lock screen's settings file ("LockScreenSettings"): sounds, vibration, fingerprint exit. */
public final class SoundSettingsStore extends AppPreferences {
    private static volatile SoundSettingsStore instance;

    public final SettingsStore prefData = settings;

    public SoundSettingsStore(String name) {
        super(name);
    }

    public static synchronized SoundSettingsStore getInstance() {
        if (instance == null) {
            instance = new SoundSettingsStore("LockScreenSettings");
        }
        return instance;
    }

    public boolean isFingerprintSupportEnabled() {
        return settings.preferences.getBoolean("FingerprintSupportEnabled", false);
    }
}
