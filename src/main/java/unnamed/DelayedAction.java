/*
 * Each instance is one posted step of the accessibility service, picked by kind. The steps are
 * ending a screenshot, taking one, a global action, or a swipe. A refused global action shows an
 * error naming that action. Kind 2 and kinds above 10 do nothing.
 */
package unnamed;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmasterpaid.R;

/** The accessibility service's actions that run after a delay; kind picks which. */
public final class DelayedAction implements Runnable {
    public final ServiceAppAccessibility service;
    public final int kind;

    public DelayedAction(ServiceAppAccessibility service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServiceAppAccessibility s = service;
        switch (kind) {
            case 0:
                // The screenshot is over: the floating buttons come back.
                AccessibilityChecker.setScreenshotStarting(false);
                FloatingButtonUtils.sendFinishScreenshot(s);
                return;
            case 1:
                // Global action 9 is the platform's screenshot action. If it is refused, the
                // screenshot state is undone as in kind 0 and an error is shown.
                if (!s.performGlobalAction(9)) {
                    AccessibilityChecker.setScreenshotStarting(false);
                    FloatingButtonUtils.sendFinishScreenshot(s);
                    ActionErrors.showError(s, R.string.lec_title_screenshot);
                }
                return;
            case 3:
                // Kinds 3 and 4 both press home and differ only in the name shown on failure.
                globalAction(2, R.string.lec_home_screen);
                return;
            case 4:
                globalAction(2, R.string.lec_return_home_when_lock);
                return;
            case 5:
                // Global action 1 is back.
                globalAction(1, R.string.lec_key_back);
                return;
            case 6:
                // The second recents press switches to the last used app.
                globalAction(3, R.string.lec_key_last_used_app);
                return;
            case 7:
                ServiceAppAccessibility.swipeDown(s);
                return;
            case 8:
                ServiceAppAccessibility.swipeUp(s);
                return;
            case 9:
                ServiceAppAccessibility.swipeLeft(s);
                return;
            case 10:
                ServiceAppAccessibility.swipeRight(s);
                return;
            default:
        }
    }

    private void globalAction(int action, int nameRes) {
        // performGlobalAction returns false when the system refuses the action. Only then is the
        // error for nameRes shown.
        if (!service.performGlobalAction(action)) {
            ActionErrors.showError(service, nameRes);
        }
    }
}
