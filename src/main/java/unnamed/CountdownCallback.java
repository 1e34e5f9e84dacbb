package unnamed;

/** Told the value, in seconds, that CountdownSettingsDialog closes with. */
public interface CountdownCallback {
    void onCountdownChanged(float seconds);
}
