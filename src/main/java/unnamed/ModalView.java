package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * Global layout listeners, by kind. 1: the media browser's preview image; once it has a size, the
 * focus border and the play overlay (both given the preview's size in onCreate) are moved onto it,
 * and the listener removes itself. Kind 0 is ActivityButtonSettings' and is not handled here.
 */
public final class ModalView implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;

    public ModalView(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (kind != 1) return;
        ActivityMediaBrowser browser = (ActivityMediaBrowser) owner;
        View preview = browser.previewImage;
        if (preview == null || preview.getWidth() == 0) return;
        preview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View border = (View) browser.binding.focusBorder;
        border.setX(preview.getX());
        border.setY(preview.getY());
        if (browser.overlayGroup != null) {
            browser.overlayGroup.setX(preview.getX());
            browser.overlayGroup.setY(preview.getY());
        }
    }
}
