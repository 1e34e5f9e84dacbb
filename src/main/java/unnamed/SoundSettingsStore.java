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

    /** Whether the lock sound is on; its dialog then saves what it shows on close. */
    public boolean isLockSoundLocked() {
        return settings.preferences.getBoolean("SoundEffectEnabled", false);
    }

    public boolean isUnlockSoundLocked() {
        return settings.preferences.getBoolean("UnLockSoundEffectEnabled", false);
    }

    public void setUnlockSoundEnabled(boolean enabled) {
        settings.putBoolean("UnLockSoundEffectEnabled", enabled);
    }

    public void setUnlockSoundEffect(boolean enabled) {
        setUnlockSoundEnabled(enabled);
    }
}
