/*
 * Holds the root and four child views of the lock-touch-screen result layout as untyped fields,
 * filled by the constructor in argument order.
 */
package unnamed;

import android.view.View;

/**
 * View binding of the lock touch screen result (layout act_lock_touch_screen_res).
 */
public final class ResultLayoutBinding {
    public View root;
    public Object antiTouches, checkbox, duration, fixVideoStopPlaying;

    public ResultLayoutBinding(View root, Object v1, Object v2, Object v3, Object v4) {
        this.root = root;
        antiTouches = v1;
        checkbox = v2;
        duration = v3;
        fixVideoStopPlaying = v4;
    }

    public View getRoot() {
        return root;
    }
}
