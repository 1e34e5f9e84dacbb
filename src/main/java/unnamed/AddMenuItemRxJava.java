/*
 * Animation listener on a QuickMenu's show animation. Only the end does work: it styles the menu's
 * edit and back buttons and starts the auto-close timer.
 */
package unnamed;

import android.view.animation.Animation;

/** The end of a QuickMenu's show animation tints its buttons and starts the idle countdown. */
public final class AddMenuItemRxJava implements Animation.AnimationListener {
    public final int kind;
    public final QuickMenu menu;

    public AddMenuItemRxJava(int kind, QuickMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both buttons take the style's text colour, so they match the menu's labels. Either
        // button may be null, and a null button is skipped.
        int textColor = menu.style.getTextColor();
        if (menu.editButton != null) {
            menu.editButton.setColorFilter(textColor);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden settings icon still keeps its
            // space in the layout.
            menu.editButton.setVisibility(AppGlobals.appPreferences.isQuickMenuSettingsIconVisible() ? 0 : 4);
        }
        if (menu.backButton != null) {
            menu.backButton.setColorFilter(textColor);
            menu.backButton.setVisibility(0);
        }
        // The auto-close countdown starts only when the show animation ends, not when it begins.
        menu.scheduleAutoClose();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
