package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** Keys of the edge settings store (Context.settingsStore). */
public final class KeyConstants {
    /** The JSON list of BallConfig, one per edge. */
    public static final Preferences.Key<String> BALL_CONFIGS = PreferencesKeys.stringKey("BALL_CONFIGS");
}
