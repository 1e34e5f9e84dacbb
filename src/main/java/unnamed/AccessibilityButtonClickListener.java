/*
 * Handles presses of the system accessibility button for ServiceAccBtn. Each click loads the
 * default ButtonItem from a ButtonActionStore and branches on its custom id. Id 16 runs the lock
 * action and id 21 starts the touch-screen lock. Ids 8, 9 and 71 first go through screenshot or
 * screen-recording helpers that can consume the click. Any click that is neither consumed nor
 * returned early ends in ActivityPerformActionHelper.performAction with the item and the
 * accessibility button title.
 */
package unnamed;

import android.accessibilityservice.AccessibilityButtonController;
import android.content.Context;
import android.os.Build;
import android.widget.RelativeLayout;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceAccBtn;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmasterpaid.R;

public final class AccessibilityButtonClickListener extends AccessibilityButtonController.AccessibilityButtonCallback {

    /**
     * The owning service, which also serves as the Context for the store, the helpers and string
     * lookups.
     */
    public final ServiceAccBtn service;

    public AccessibilityButtonClickListener(ServiceAccBtn service) {
        this.service = service;
    }

    @Override
    public final void onAvailabilityChanged(AccessibilityButtonController controller, boolean z) {
        if (controller != null) {
            controller.equals(this.service.accessibilityButtonController);
        }
    }

    @Override
    public final void onClicked(AccessibilityButtonController controller) {
        // A null controller makes the click a no-op.
        if (controller != null) {
            boolean z = ServiceAccBtn.isRunning;
            Context context = this.service;
            // A new store is built on each click, so the item is the default saved at the moment
            // of the press.
            ButtonActionStore buttonActionStore = new ButtonActionStore(context);
            ButtonItem buttonItem = buttonActionStore.getDefaultItem();
            int customId = buttonItem.getCustomId();
            boolean shouldStartAction = true;
            if (customId == 16) {
                ButtonMasterUtils.performLockAction(context, false, true);
                return;
            } else if (buttonItem.getCustomId() == 21) {
                // From API level 31, when AppEnvironment is enabled and AccessibilityChecker
                // reports its service not running, the user is sent to the enable dialog and the
                // lock does not start. On older levels the lock starts directly.
                if (Build.VERSION.SDK_INT >= 31) {
                    AppEnvironment environment = AppEnvironment.getInstance();
                    if (environment.isEnabled()) {
                        boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
                        boolean isRunning = AccessibilityChecker.isServiceRunning(false);
                        if (!isRunning) {
                            ActivityPerformActionHelper.launchAccessibilityEnableDialog(this.service, this.service.getString(R.string.lec_lock_sys_notification_list));
                            return;
                        }
                    }
                }
                ServiceLockTouchScreen.startLockTouchScreen(this.service);
                return;
            }
            switch (buttonItem.getCustomId()) {
                case 8:
                    // The helpers return true when they handled the request themselves, so the
                    // result is inverted: true from a helper means the generic action is skipped.
                    shouldStartAction = !ButtonMasterUtils.handleScreenshotRequest(context);
                    break;
                case 9:
                    shouldStartAction = !ButtonMasterUtils.startScreenRecordIfNeeded(context, ScreenStateHolder.getInstance().getState());
                    break;
                case 71:
                    // While a recording session is active, the click only hides the floating
                    // button and performs nothing else.
                    if (ServiceRecordScreen.isSessionActive()) {
                        RelativeLayout.LayoutParams params = FloatingBallController.LAYOUT_PARAMS;
                        FloatingButtonManager.setShown(context, false);
                        shouldStartAction = false;
                        break;
                    }
                    shouldStartAction = (ButtonMasterUtils.startScreenRecordIfNeeded(context, ScreenStateHolder.getInstance().getState()) ? false : true);
                    break;
                default:
                    break;
            }
            if (shouldStartAction) {
                // Reached for every id not returned from above, including ids that have no case in
                // the switch.
                ActivityPerformActionHelper.performAction(this.service, 2012, 1014L, this.service.getString(R.string.lec_title_accessibility_button), buttonItem, 0);
            }
        }
    }
}
