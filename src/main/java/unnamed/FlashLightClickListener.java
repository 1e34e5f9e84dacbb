/*
 * Handles clicks on the flashlight screen, with the type set at construction choosing the action:
 * 0 toggles the light, 1 finishes the activity, and any other value calls onExtraButtonClicked.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityFlashLight;

public final class FlashLightClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityFlashLight activity;

    public FlashLightClickListener(ActivityFlashLight activityFlashLight, int i) {
        this.type = i;
        this.activity = activityFlashLight;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ActivityFlashLight activityFlashLight = this.activity;
                // The activity's lightOn flag sets the direction: if the light is on the click
                // turns it off, otherwise it turns it on.
                if (activityFlashLight.lightOn) {
                    activityFlashLight.switchOff();
                } else {
                    activityFlashLight.switchOn();
                }
                break;
            }
            case 1: {
                int mode = ActivityFlashLight.DEFAULT_MODE;
                this.activity.finish();
                break;
            }
            default: {
                int mode = ActivityFlashLight.DEFAULT_MODE;
                this.activity.onExtraButtonClicked();
                break;
            }
        }
    }
}
