/*
 * One click class serving four screens. The constructor used decides which of activity, browser,
 * dialog or appPicker is set. The view onClick checks appPicker first, then browser, and otherwise
 * falls back to the quick settings activity. Within a screen, kind picks the action. The
 * DialogInterface callback is meant for the dialog form and forwards to the AlertDialogFragment's
 * optional listener fields.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFlashlightQuickTile;
import com.obvania.buttonmaster.service.ServiceLockScreenQuickTile;
import com.obvania.buttonmaster.service.ServiceMyCustomQuickTile;
import com.obvania.buttonmaster.service.ServiceQRScannerQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenRecorderQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenshotQuickTile;
import com.obvania.buttonmaster.service.ServiceVolumeQuickTile;
import com.obvania.buttonmaster.ui.ActivityAppPicker;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;
import com.obvania.buttonmasterpaid.R;

/**
 * The quick settings screen's buttons. 1 opens the system's quick settings panel; the others ask
 * the system to add a tile: 0 QR scanner, 2 screenshot, 3 screen recorder, 4 flashlight, 5 volume,
 * 6 lock screen, 7 custom action. Where the system can't be asked (below Android 13), the tip says
 * how to add it by hand.
 * An AlertDialogFragment's buttons: 0 positive, 1 neutral, 2 and 3 negative, each to the
 * dialog's listener for it.
 * On the media browser: 0 edits the shown video, 1 the shown image, 2 shares it, 3 deletes it.
 * On the app picker: 0 and 1 return the picked app for once or always, 2 returns the checked
 * packages as "selectedList", 3 cancels.
 */
public final class ButtonClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final ActivityQuickSettings activity;
    public final ActivityMediaBrowser browser;
    public final AlertDialogFragment dialog;
    public final int kind;
    /**
     * Not final because the app picker constructor first runs the dialog constructor, which nulls
     * the final fields, and only then sets this.
     */
    public ActivityAppPicker appPicker;

    public ButtonClickListener(ActivityAppPicker appPicker, int kind) {
        // With dialog null here, only the appPicker check at the top of the view onClick routes
        // clicks from this form.
        this(kind, null);
        this.appPicker = appPicker;
    }

    public ButtonClickListener(ActivityQuickSettings activity, int kind) {
        this.activity = activity;
        this.browser = null;
        this.dialog = null;
        this.kind = kind;
    }

    public ButtonClickListener(int kind, AlertDialogFragment dialog) {
        this.activity = null;
        this.browser = null;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (kind == 0) {
            if (dialog.positiveListener != null) dialog.positiveListener.onPositiveButtonClick();
        } else if (kind == 1) {
            if (dialog.neutralListener != null) dialog.neutralListener.onItemSelected(which);
        } else if (dialog.negativeListener != null) {
            dialog.negativeListener.onCancel();
        }
    }

    public ButtonClickListener(ActivityMediaBrowser browser, int kind) {
        this.activity = null;
        this.browser = browser;
        this.dialog = null;
        this.kind = kind;
    }

    private void onBrowserClick() {
        ActivityMediaBrowser b = browser;
        String path = b.selectedPath;
        // A click does nothing when no item is selected or while deleting is set. Setting the flag
        // before deleteItem keeps further taps from starting another delete.
        if (path == null || b.deleting) return;
        try {
            switch (kind) {
                case 0:
                    b.startActivity(ButtonMasterUtils.getVideoEditIntent(path));
                    return;
                case 1:
                    b.startActivity(ButtonMasterUtils.createEditImageIntent(path));
                    return;
                case 2:
                    b.startActivity(ButtonMasterUtils.createShareIntent(b, path, b.isVideo));
                    return;
                default:
                    b.deleting = true;
                    ActivityMediaBrowser.deleteItem(b, path, b.currentIndex);
            }
        } catch (Exception e) {
            Logger2.error("ActivityMediaBrowser", "button " + kind + ": " + e.getMessage());
        }
    }

    private void onAppPickerClick() {
        ActivityAppPicker p = appPicker;
        // returnResult gets kind == 1 as its flag, so kind 0 passes false and kind 1 passes true.
        if (kind < 2) {
            p.returnResult(kind == 1);
            return;
        }
        // Kind 2 with no adapter yet takes the cancel branch, as kind 3 does. The selected keys
        // are copied into a new ArrayList because putStringArrayListExtra takes an ArrayList.
        if (kind == 2 && p.adapter != null) {
            Intent intent = p.getIntent();
            intent.putStringArrayListExtra("selectedList", new ArrayList<String>(p.adapter.selectedKeys));
            // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; the picker's own launch intent
            // is reused to carry the extra back.
            p.setResult(-1, intent);
        } else {
            p.setResult(0);
        }
        // Both result branches reach finish, so the caller receives whichever result was just set.
        p.finish();
    }

    @Override
    public void onClick(View view) {
        if (appPicker != null) {
            onAppPickerClick();
            return;
        }
        if (browser != null) {
            onBrowserClick();
            return;
        }
        ActivityQuickSettings a = activity;
        boolean requested;
        switch (kind) {
            case 1:
                // Opening the panel needs no fallback tip, so this case returns before the
                // requested check.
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
            // Kind 7, and any kind not listed above, asks for the custom action tile.
            default:
                requested = ServiceMyCustomQuickTile.requestAddTile(a);
        }
        // The manual-add tip is shown only when the tile request reports false.
        if (!requested) {
            ButtonMasterUtils.showLongToastMessage(a, a.getString(R.string.lec_quick_settings_tip));
        }
    }
}
