/*
 * Closes a QuickMenu, passing closeAll on, once its hide animation ends; start and repeat events
 * do nothing.
 */
package unnamed;

import android.view.animation.Animation;

/** The end of a QuickMenu's hide animation closes it. */
public final class MenuAnimationListener implements Animation.AnimationListener {
    public final QuickMenu menu;
    public final boolean closeAll;

    public MenuAnimationListener(QuickMenu menu, boolean closeAll) {
        this.menu = menu;
        this.closeAll = closeAll;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs only after the animation finishes, so the menu stays visible while it plays.
        menu.close(closeAll);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
