package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** Keys of the edge settings store (Context.settingsStore). */
public final class KeyConstants {
    /** The JSON list of BallConfig, one per edge. */
    public static final Preferences.Key<String> BALL_CONFIGS = PreferencesKeys.stringKey("BALL_CONFIGS");

    /** compose ui-text's TextRange.constrain: both ends of a packed range (start in the high 32 bits) kept within 0..length. */
    public static long constrain(int length, long range) {
        int start = Math.max(0, Math.min((int) (range >> 32), length));
        int end = Math.max(0, Math.min((int) range, length));
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    /** compose ui-text's TextRange(start, end): start in the high 32 bits, end in the low 32. */
    public static long rangeOf(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public static long packRange(int start, int end) {
        return rangeOf(start, end);
    }
}
