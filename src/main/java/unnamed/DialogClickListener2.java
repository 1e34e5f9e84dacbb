/*
 * Click listener whose behavior is chosen by kind. Kind 0 closes an ActivityForceUpdate, and kind
 * 1 first opens the store listing for the paid package and then closes it the same way. Any other
 * kind opens a dialog on an ActivityButtonSettings. The settings constructor fixes kind to 2, and
 * the force-update constructor takes kind from its caller.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityForceUpdate;
import com.obvania.buttonmasterpaid.R;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * onClick casts owner back to a concrete activity, so kind must match the owner type given to
     * the constructor; a mismatch raises ClassCastException.
     */
    public final LicensedBaseActivity owner;
    /**
     * For kinds 0 and 1 this flag picks finishAffinity over finish. For the settings kind it picks
     * the position chooser over the notice dialog.
     */
    public final boolean finishAll;

    public DialogClickListener2(boolean finishAll, ActivityButtonSettings owner) {
        // The settings constructor always uses kind 2, which reaches the default branch.
        this.kind = 2;
        this.finishAll = finishAll;
        this.owner = (LicensedBaseActivity) owner;
    }

    public final int kind;


    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ActivityForceUpdate activity = (ActivityForceUpdate) owner;
                int classState = ActivityForceUpdate.classState;
                if (this.finishAll) {
                    activity.finishAffinity();
                } else {
                    activity.finish();
                }
                break;
            case 1:
                activity = (ActivityForceUpdate) owner;
                classState = ActivityForceUpdate.classState;
                // Kind 1 opens the store listing first, then closes the activity exactly as kind 0
                // does.
                ButtonMasterUtils.openPlayStore("com.obvania.buttonmasterpaid", "");
                if (this.finishAll) {
                    activity.finishAffinity();
                    break;
                } else {
                    activity.finish();
                }
                break;
            default:
                ActivityButtonSettings settings = (ActivityButtonSettings) owner;

                // With finishAll false, the user gets a cancelable notice (title lec_title_notice,
                // message lec_position_mode_animated_icon) whose OK button runs
                // DialogClickAction(3).
                if (!this.finishAll) {
                    AlertDialogFragment dialogFragment = new AlertDialogFragment();

                    dialogFragment.setTitleResId(R.string.lec_title_notice);
                    dialogFragment.setMessageResId(R.string.lec_position_mode_animated_icon);
                    dialogFragment.setCancelable(true);
                    dialogFragment.setNegativeButton(android.R.string.ok, new DialogClickAction(3), true);
                    dialogFragment.showNow(settings.getSupportFragmentManager(), "change position not support  dialog");
                    break;
                } else {
                    AlertDialogFragment dialogFragment = IntentFactory.createDialog(true);
                    View view1 = settings.getLayoutInflater().inflate(R.layout.dialog_main_listview, null, false);
                    ListView listView = (ListView) view1.findViewById(R.id.listview);
                    // mode stays 0 when settings.prefs is null, so the adapter and the listener
                    // still receive a value.
                    int mode = 0;
                    AppState prefs = settings.prefs;
                    if ((prefs) != null) {
                        mode = prefs.getMode();
                    }
                    // The same mode goes to both PositionAdapter and SwipeModeListener. The
                    // adapter also receives the dialog that hosts it.
                    listView.setAdapter(new PositionAdapter(settings, dialogFragment, mode, new SwipeModeListener(mode, settings)));
                    // The inflated list view becomes the dialog's custom content before showNow
                    // displays it.
                    dialogFragment.customView = view1;
                    dialogFragment.setTitleResId(R.string.lec_button_position_mode);
                    dialogFragment.setPositiveButton(R.string.lec_nv_button_close, new DialogClickAction(3));
                    dialogFragment.showNow(settings.getSupportFragmentManager(), "button position chooser");
                    break;
                }
        }
    }

    /**
     * Used for kinds 0 and 1, where owner must be an ActivityForceUpdate.
     */
    public DialogClickListener2(ActivityForceUpdate owner, boolean finishAll, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.finishAll = finishAll;
    }
}
