/*
 * Runnable that moves a panel vertically so that its centre sits at a given screen y.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class TranslationAdjuster implements Runnable {
    public final EdgePanelHolder owner;
    public final float targetY;

    public TranslationAdjuster(EdgePanelHolder edgePanelHolder, float f) {
        this.owner = edgePanelHolder;
        this.targetY = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int[] location = new int[2];
        EdgePanelHolder edgePanelHolder = this.owner;
        // The parent is cast to View, so the panel must sit inside a View parent when this runs.
        ViewParent parent = edgePanelHolder.panelView.getParent();
        ((View) parent).getLocationOnScreen(location);
        int parentTop = location[1];
        // Example: targetY 500, parent at screen y 100, height 80 and top 20 give 400 - (40 + 20)
        // = 340.
        View view = edgePanelHolder.panelView;
        // Center the view vertically on targetY, given in screen coordinates
        view.setTranslationY((this.targetY - parentTop) - ((view.getHeight() / 2.0f) + view.getTop()));
    }
}
