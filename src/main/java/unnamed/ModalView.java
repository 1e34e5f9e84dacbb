package unnamed;

import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * Global layout listeners, by kind. 1: the media browser's preview image; once it has a size, the
 * focus border and the play overlay (both given the preview's size in onCreate) are moved onto it,
 * the listener removes itself and the layout counts as ready (dataLoaded). If the list is already
 * loaded it is shown now, as TaskRunnable 4 does when the list comes after the layout: at once when
 * the opened item was found, else after the 5 s wait for the media index (FullscreenHandler). Kind 0 is ActivityButtonSettings' and is not handled here.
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
        browser.dataLoaded = true;
        if (browser.entries == null) return;
        if (browser.directLaunch) {
            browser.postDelayedIfAlive(50L, new ActivityMediaBrowserTask(browser, 2));
        } else {
            if (browser.handler == null) browser.handler = new FullscreenHandler(Looper.getMainLooper(), browser);
            browser.handler.removeMessages(0);
            browser.handler.sendEmptyMessageDelayed(0, 5000L);
        }
    }
}
