/*
 * Handles clicks on the multiple-icons settings screen: index 0 toggles random icon changing, and
 * any other index opens a single-choice dialog for the change interval.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

public final class MultipleIconsClickListener implements View.OnClickListener {
    public final int index;   public final ActivityMultipleIconsSetting setting;
      //0 = rand
      //other = interval

    public MultipleIconsClickListener(ActivityMultipleIconsSetting settings, int index) {
        this.index = index;
        this.setting = settings;
    }

    @Override
    public final void onClick(View v) {
        switch(index){
            case 0:
                // The new value is the inverse of the switch's current state; nothing is saved or
                // sent when it already equals randomChange.
                boolean newValue = !((MySwitchButton) ((SwitchRowBinding) setting.binding.switchRow).switchButton).isChecked();
                if (setting.randomChange !=  newValue){
                    setting.randomChange = newValue;
                    ((MySwitchButton) ((SwitchRowBinding) setting.binding.switchRow).switchButton).setChecked(setting.randomChange);
                    AppEnvironment env = AppEnvironment.multipleIcons();
                    // Persists the flag under "RandomChange" before the floating button is told to
                    // reload its settings.
                    env.preferences.putBoolean("RandomChange", setting.randomChange);
                   FloatingButtonUtils.sendUpdateButtonSettings(setting.fromButtonId, 0);
                }
                break;

            default:
                // Change interval:
                long selectedKey = 0;

                // Find Selected index
                for ( int idx=0; idx< 11; idx++){
                    // Only the first 11 interval options are searched; an interval that matches
                    // none of them leaves item 0 preselected.
                    if (setting.intervalMs == ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS[idx]){
                        selectedKey = idx;
                        break;
                    }
                }
                AlertDialogFragment dialogFragment = IntentFactory.createDialog(true);
                dialogFragment.setItems(
                        (CharSequence[]) setting.intervalLabels.toArray(new String[0]), (int)selectedKey, new SelectionClickAction((int)selectedKey, 1, this));
                dialogFragment.setTitleResId(R.string.lec_icon_change_interval);
                // Set Dialog Options
                dialogFragment.setPositiveButton(R.string.lec_nv_button_close, new DialogClickAction(24));
                // Showing the dialog is skipped while the activity is finishing.
                if (!setting.isFinishing()) {
                    dialogFragment.showDialog(setting.getSupportFragmentManager(), "language list");
                }
                break;
        }
    }
}
