/*
 * Handles a tap on one entry of the clock picker; themeIndex selects the entry, and each entry
 * stands for one clock style number. With the picker's pickMode at 2, an Intent carrying the style
 * under "theme" becomes the result with RESULT_OK (-1), the picker finishes, and a fade replaces
 * the closing animation. In any other mode, the style is saved with setClockStyle on
 * AppPreferences.getFakePowerOffInstance(), onClockStyleChanged runs, and the picker finishes with
 * its default animation.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityClockViewPicker;

public final class ThemeClickListener implements View.OnClickListener {
    /**
     * This is the entry's position, not its style. Entries 0 to 7 map to styles 8, 9, 0, 3, 1, 2,
     * 5 and 6, and any other value maps to 7.
     */
    public final int themeIndex;
    public final ActivityClockViewPicker picker;

    public ThemeClickListener(ActivityClockViewPicker activityClockViewPicker, int i) {
        this.themeIndex = i;
        this.picker = activityClockViewPicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityClockViewPicker activityClockViewPicker = this.picker;
        // Each case differs only in its style number. Changing a mapping means changing both the
        // extra and the setClockStyle argument inside that case.
        switch (this.themeIndex) {
            case 0:
                // In mode 2 nothing is written to the preferences; the caller gets the style only
                // through the result.
                if (activityClockViewPicker.pickMode == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("theme", 8);
                    // The result is set before finish so that it is delivered when the activity
                    // closes.
                    activityClockViewPicker.setResult(-1, intent);
                    activityClockViewPicker.finish();
                    // Called after finish so the fade applies to this activity's exit.
                    activityClockViewPicker.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                } else {
                    // The style is stored first, then onClockStyleChanged runs, then finish. No
                    // transition override follows in this mode.
                    AppPreferences.getFakePowerOffInstance().setClockStyle(8);
                    activityClockViewPicker.onClockStyleChanged();
                    activityClockViewPicker.finish();
                    break;
                }
            // Entry 1 gives style 9.
            case 1:
                if (activityClockViewPicker.pickMode == 2) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("theme", 9);
                    activityClockViewPicker.setResult(-1, intent2);
                    activityClockViewPicker.finish();
                    activityClockViewPicker.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                } else {
                    AppPreferences.getFakePowerOffInstance().setClockStyle(9);
                    activityClockViewPicker.onClockStyleChanged();
                    activityClockViewPicker.finish();
                    break;
                }
            // Entry 2 gives style 0, so the style number is not the entry number.
            case 2:
                if (activityClockViewPicker.pickMode == 2) {
                    Intent intent3 = new Intent();
                    intent3.putExtra("theme", 0);
                    activityClockViewPicker.setResult(-1, intent3);
                    activityClockViewPicker.finish();
                    activityClockViewPicker.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                } else {
                    AppPreferences.getFakePowerOffInstance().setClockStyle(0);
                    activityClockViewPicker.onClockStyleChanged();
                    activityClockViewPicker.finish();
                    break;
                }
            // Entry 3 is the only entry whose style equals its index.
            case 3:
                if (activityClockViewPicker.pickMode == 2) {
                    Intent intent4 = new Intent();
                    intent4.putExtra("theme", 3);
                    activityClockViewPicker.setResult(-1, intent4);
                    activityClockViewPicker.finish();
                    activityClockViewPicker.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                } else {
                    AppPreferences.getFakePowerOffInstance().setClockStyle(3);
                    activityClockViewPicker.onClockStyleChanged();
                    activityClockViewPicker.finish();
                    break;
                }
            // Entries 4 and 5 give styles 1 and 2.
            case 4:
                if (activityClockViewPicker.pickMode == 2) {
                    Intent intent5 = new Intent();
                    intent5.putExtra("theme", 1);
                    activityClockViewPicker.setResult(-1, intent5);
                    activityClockViewPicker.finish();
                    activityClockViewPicker.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                } else {
                    AppPreferences.getFakePowerOffInstance().setClockStyle(1);
                    activityClockViewPicker.onClockStyleChanged();
                    activityClockViewPicker.finish();
                    break;
                }
            case 5:
                if (activityClockViewPicker.pickMode == 2) {
                    Intent intent6 = new Intent();
                    intent6.putExtra("theme", 2);
                    activityClockViewPicker.setResult(-1, intent6);
                    activityClockViewPicker.finish();
                    activityClockViewPicker.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                } else {
                    AppPreferences.getFakePowerOffInstance().setClockStyle(2);
                    activityClockViewPicker.onClockStyleChanged();
                    activityClockViewPicker.finish();
                    break;
                }
            // Entries 6 and 7 give styles 5 and 6.
            case 6:
                if (activityClockViewPicker.pickMode == 2) {
                    Intent intent7 = new Intent();
                    intent7.putExtra("theme", 5);
                    activityClockViewPicker.setResult(-1, intent7);
                    activityClockViewPicker.finish();
                    activityClockViewPicker.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                } else {
                    AppPreferences.getFakePowerOffInstance().setClockStyle(5);
                    activityClockViewPicker.onClockStyleChanged();
                    activityClockViewPicker.finish();
                    break;
                }
            case 7:
                if (activityClockViewPicker.pickMode == 2) {
                    Intent intent8 = new Intent();
                    intent8.putExtra("theme", 6);
                    activityClockViewPicker.setResult(-1, intent8);
                    activityClockViewPicker.finish();
                    activityClockViewPicker.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                } else {
                    AppPreferences.getFakePowerOffInstance().setClockStyle(6);
                    activityClockViewPicker.onClockStyleChanged();
                    activityClockViewPicker.finish();
                    break;
                }
            // Every index above 7, and any negative one, lands here with style 7.
            default:
                if (activityClockViewPicker.pickMode == 2) {
                    Intent intent9 = new Intent();
                    intent9.putExtra("theme", 7);
                    activityClockViewPicker.setResult(-1, intent9);
                    activityClockViewPicker.finish();
                    activityClockViewPicker.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                } else {
                    AppPreferences.getFakePowerOffInstance().setClockStyle(7);
                    activityClockViewPicker.onClockStyleChanged();
                    activityClockViewPicker.finish();
                    break;
                }
        }
    }
}
