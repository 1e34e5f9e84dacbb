/*
 * Animation callbacks for the media browser, with mode choosing the behaviour. In mode 0 the
 * browser refreshes when the animation ends. In any other mode the browser's content layout
 * becomes visible when the animation starts. Repeats do nothing in either mode.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

public final class BrowserAnimationListener implements android.view.animation.Animation.AnimationListener {
    public final int mode;

    public BrowserAnimationListener(ActivityMediaBrowser activityMediaBrowser, int n) {
        this.browser = activityMediaBrowser;
        this.mode = n;
    }

    private final void fadeInStep(Animation animation) {
        return;
    }

    private final void fadeOutStep(Animation animation) {
        return;
    }

    private final void slideStep(Animation animation) {
        return;
    }

    private final void resetStep(Animation animation) {
        return;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Only mode 0 acts at the end. refreshView(true) runs after the animation has finished, so
        // the update does not interrupt it.
        switch (mode) {
            case 0: {
                int flag = ActivityMediaBrowser.FLAG_NONE;
                this.browser.refreshView(true);
            }
            break;
            default: {
                return;
            }
        }
        return;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int n = this.mode;
        return;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0: {
                return;
            }
            // Non-zero modes make the content layout visible (0 is View.VISIBLE) at the start, so
            // it is on screen while it animates.
            default: {
                ((LinearLayout) this.browser.binding.contentLayout).setVisibility(0);
            }
        }
    }

    public final ActivityMediaBrowser browser;
}
