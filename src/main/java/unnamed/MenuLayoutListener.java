package unnamed;

import android.view.ViewTreeObserver;

/** A QuickMenu is shown, with its animation, once its views have been laid out. */
public final class MenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QuickMenu menu;

    public MenuLayoutListener(QuickMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onGlobalLayout() {
        if (menu.context != null && !menu.hiding && !menu.animatingOut) {
            menu.show(true);
        }
    }
}
