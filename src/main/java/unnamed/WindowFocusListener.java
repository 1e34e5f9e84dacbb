/*
 * Forwards every window focus change of the observed view tree to the static handler of
 * AutoFullscreenRelativeLayout, together with the layout instance it was built with.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.obvania.buttonmaster.ui.widget.AutoFullscreenRelativeLayout;

/** Passes the window's focus changes to the full-screen layout. */
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final AutoFullscreenRelativeLayout layout;

    public WindowFocusListener(AutoFullscreenRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        AutoFullscreenRelativeLayout.onWindowFocusChange(layout, hasFocus);
    }
}
