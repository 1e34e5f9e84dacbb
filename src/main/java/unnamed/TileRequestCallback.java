package unnamed;

import android.content.Intent;

import java.util.function.Consumer;

/**
 * The answer to a request to add one of the app's tiles (kind 0 flashlight, 1 lock screen,
 * 2 custom action, 3 QR scanner, 4 screen recorder, 5 screenshot, 6 volume). Added, or added
 * already, marks the tile as added and tells the quick settings screen, as the tile itself does.
 */
public final class TileRequestCallback implements Consumer<Integer> {
    public static final String[] FLAGS = {"FlashlightQuickSettingsEnabled", "LockScreenQuickSettingsEnabled",
            "AppQuickSettingsEnabled", "QRScannerQuickSettingsEnabled", "ScreenRecorderQuickSettingsEnabled",
            "ScreenshotQuickSettingsEnabled", "VolumeQuickSettingsEnabled"};
    public final int kind;

    public TileRequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Integer result) {
        // StatusBarManager: 1 TILE_ADD_REQUEST_RESULT_TILE_ALREADY_ADDED, 2 TILE_ADDED.
        if (result == null || (result != 1 && result != 2)) {
            return;
        }
        AppSettings.INSTANCE.settings.putBoolean(FLAGS[kind], true);
        Intent intent = new Intent("com.obvania.buttonmasterpaid.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", true);
        LocalBroadcaster.getInstance(ButtonMasterUtils.appContext).sendIntent(intent);
    }
}
