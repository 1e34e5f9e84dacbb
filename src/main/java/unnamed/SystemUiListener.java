package unnamed;

import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.widget.AutoFullscreenRelativeLayout;

/**
 * System-bar visibility before Android 11, by kind: kind 0 has the fake screen-off page hide the
 * bars again once either shows, kind 1 has the auto-fullscreen layout hide them again, kind 2 has
 * the touch lock refresh once both bars are hidden.
 */
@SuppressWarnings("deprecation")
public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {

    private static final int BARS_HIDDEN = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    public final int kind;
    public final Object owner;

    public SystemUiListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if (kind == 0) {
            if ((visibility & BARS_HIDDEN) != BARS_HIDDEN) {
                ((ActivityFakeScreenOff) owner).applyLockState(false);
            }
        } else if (kind == 1) {
            AutoFullscreenRelativeLayout.onSystemUiVisibilityChange((AutoFullscreenRelativeLayout) owner, visibility);
        } else if (kind == 2) {
            ServiceLockTouchScreen service = (ServiceLockTouchScreen) owner;
            if ((visibility & BARS_HIDDEN) == BARS_HIDDEN && service.lockState == 2) {
                service.refreshLockUi();
            }
        }
    }
}
