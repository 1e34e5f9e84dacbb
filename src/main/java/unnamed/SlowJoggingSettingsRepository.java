package unnamed;

import android.content.Context;

/**
 * The slow-jogging settings, kept in the app's DataStore folder as
 * "slow_jogging_settings.preferences_pb" (a file that backup and restore carry).
 */
public final class SlowJoggingSettingsRepository {
    public final Context context;

    public SlowJoggingSettingsRepository(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
