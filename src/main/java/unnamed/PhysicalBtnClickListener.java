package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmasterpaid.R;

/**
 * The physical-button screen's rows: 0 volume up (button settings type 34), 1 volume down (35);
 * 2, the add button, waits for the key to add (with the accessibility service on, else after it).
 */
public final class PhysicalBtnClickListener implements View.OnClickListener {
    public final ActivityPhysicalBtnSettings activity;
    public final int kind;

    public PhysicalBtnClickListener(ActivityPhysicalBtnSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityPhysicalBtnSettings a = activity;
        if (kind == 0) {
            a.openButtonSettings(34, 34);
        } else if (kind == 1) {
            a.openButtonSettings(35, 35);
        } else if (AccessibilityChecker.isEnabled(true)) {
            new KeyDetectionReceiverOwner().showDialog(a.getSupportFragmentManager(), "button detector dlg");
        } else {
            a.showDetectorDialog = true;
            ButtonMasterUtils.requestAccessibilityService(a, false, a.getString(R.string.lec_title_physical_buttons), null);
        }
    }
}
