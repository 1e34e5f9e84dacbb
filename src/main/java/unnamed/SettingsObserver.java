package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.obvania.buttonmaster.ui.MainApplication;

import kotlinx.coroutines.channels.ChannelsKt;

/**
 * Watches one system setting and passes its key into MainApplication's settings-change channel,
 * where the changes are debounced and collected.
 */
public final class SettingsObserver extends ContentObserver {
    public final MainApplication application;
    public final String key;

    public SettingsObserver(Handler handler, MainApplication application, String key) {
        super(handler);
        this.application = application;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The channel is conflated, so this never blocks.
        ChannelsKt.trySendBlocking(MainApplication.access$getSystemSettingsChangeChannel$p(application), key);
    }
}
