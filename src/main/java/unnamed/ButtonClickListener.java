package unnamed;

import android.view.View;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFlashlightQuickTile;
import com.obvania.buttonmaster.service.ServiceLockScreenQuickTile;
import com.obvania.buttonmaster.service.ServiceMyCustomQuickTile;
import com.obvania.buttonmaster.service.ServiceQRScannerQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenRecorderQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenshotQuickTile;
import com.obvania.buttonmaster.service.ServiceVolumeQuickTile;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;
import com.obvania.buttonmasterpaid.R;

/**
 * The quick settings screen's buttons. 1 opens the system's quick settings panel; the others ask
 * the system to add a tile: 0 QR scanner, 2 screenshot, 3 screen recorder, 4 flashlight, 5 volume,
 * 6 lock screen, 7 custom action. Where the system can't be asked (below Android 13), the tip says
 * how to add it by hand.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ActivityQuickSettings activity;
    public final int kind;

    public ButtonClickListener(ActivityQuickSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityQuickSettings a = activity;
        boolean requested;
        switch (kind) {
            case 1:
                ServiceAppAccessibility.openQuickSettings(a);
                return;
            case 0:
                requested = ServiceQRScannerQuickTile.requestAddTile(a);
                break;
            case 2:
                requested = ServiceScreenshotQuickTile.requestAddTile(a);
                break;
            case 3:
                requested = ServiceScreenRecorderQuickTile.requestAddTile(a);
                break;
            case 4:
                requested = ServiceFlashlightQuickTile.requestAddFlashlightTile(a);
                break;
            case 5:
                requested = ServiceVolumeQuickTile.requestAddTile(a);
                break;
            case 6:
                requested = ServiceLockScreenQuickTile.requestAddLockScreenTile(a);
                break;
            default:
                requested = ServiceMyCustomQuickTile.requestAddTile(a);
        }
        if (!requested) {
            ButtonMasterUtils.showLongToastMessage(a, a.getString(R.string.lec_quick_settings_tip));
        }
    }
}
