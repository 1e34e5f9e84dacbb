package unnamed;

/**
 * The screen-recorder settings ("RecordScreenSettings") and, under their own file, the
 * lock-screen settings ("LockScreenSettings"). Each value has the default a fresh install has.
 */
public final class ScreenStateHolder extends AppPreferences {

    private static final ScreenStateHolder RECORDER = new ScreenStateHolder("RecordScreenSettings");
    private static volatile ScreenStateHolder lockScreen;

    public ScreenStateHolder(String name) {
        super(name);
    }

    public static ScreenStateHolder getInstance() {
        return RECORDER;
    }

    public static ScreenStateHolder instance() {
        return RECORDER;
    }

    public static synchronized ScreenStateHolder lockScreen() {
        if (lockScreen == null) {
            lockScreen = new ScreenStateHolder("LockScreenSettings");
        }
        return lockScreen;
    }

    // Recorder.

    public int getAudioSource() {
        return getInt("AudioSource", 1);
    }

    /** 1 to 3 record sound as well, which needs the microphone. */
    public int getCaptureMode() {
        return getInt("CaptureMode", 0);
    }

    public int getRecordButtonMode() {
        return getInt("RecordButtonMode", 0);
    }

    public boolean isCountdownInCenter() {
        return getBoolean("CountdownInCenter", false);
    }

    /** The centred countdown is drawn through the accessibility service. */
    public boolean isAccessibilityCaptureEnabled() {
        return isCountdownInCenter();
    }

    public int getCountdownMillis() {
        return getInt("Countdown", 0);
    }

    public boolean isCountdownSoundEnabled() {
        return getBoolean("CountdownSound", true);
    }

    public boolean isResultInNotify() {
        return getBoolean("ResultInNotify", false);
    }

    public boolean isResultPage() {
        return getBoolean("ResultPage", true);
    }

    public boolean isOpenBrowserAfterRecord() {
        return isResultPage();
    }

    public boolean isFinishPageEnabled() {
        return isResultPage();
    }

    /** The floating control button shows while recording. */
    public boolean isFloatingBallEnabled() {
        return getBoolean("FloatingBallEnabled", true);
    }

    public boolean isFloatingEnabled() {
        return isFloatingBallEnabled();
    }

    /** The controls stay locked while recording. */
    public boolean isLocked() {
        return getBoolean("LockControls", false);
    }

    /** 1 idle, 2 recording, 3 paused. */
    public int getRecordingState() {
        return getInt("RecordingState", 1);
    }

    public int getState() {
        return getRecordingState();
    }

    /** What a finished recording is handed to: 1 to 4, 0 for nothing. */
    public int getShareType() {
        return getInt("ShareType", 0);
    }

    public void setSharingApp(String packageName) {
        putString("ShareApp", packageName);
    }

    /** Percent by which the recording timer's 17 ms tick is shortened. */
    public int getDelayFactor() {
        return getInt("DelayFactor", 0);
    }

    // Lock screen.

    public boolean isEnabled() {
        return getBoolean("Enabled", false);
    }

    public void setEnabled(boolean enabled) {
        putBoolean("Enabled", enabled);
    }

    /** The on/off row of the fake screen-off settings stores this flag. */
    public boolean isFakeScreenOffEnabled() {
        return getBoolean("FingerprintSupportEnabled", false);
    }

    public boolean isVibrateEnabled() {
        return getBoolean("VibrateEnabled", false);
    }

    public boolean isSoundEnabled() {
        return getBoolean("SoundEffectEnabled", false);
    }

    public boolean isLockSoundEnabled() {
        return getBoolean("SoundEffectEnabled", false);
    }

    public boolean isUnlockSoundEnabled() {
        return getBoolean("UnLockSoundEffectEnabled", false);
    }

    /** The unlock sound plays when the user is back. */
    public boolean needsUserPresent() {
        return isUnlockSoundEnabled();
    }

    public boolean isNoteEnabled() {
        return getBoolean("NoteEnable", false);
    }
}
