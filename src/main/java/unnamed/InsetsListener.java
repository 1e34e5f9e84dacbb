package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.widget.AutoFullscreenRelativeLayout;

/**
 * Window insets, by kind. Kind 0 hands them to the fake screen-off page, kind 1 has the
 * auto-fullscreen layout hide the bars again once they show, kind 2 has the touch lock refresh
 * once both bars are hidden. Any other kind pads the view by the system bars and the display
 * cutout and consumes the insets.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener, View.OnApplyWindowInsetsListener {

    /** WindowInsetsCompat.Type.systemBars() | displayCutout(). */
    private static final int SYSTEM_BARS_AND_CUTOUT = 131;

    public final int kind;
    public final Object owner;

    public InsetsListener(int kind) {
        this(kind, null);
    }

    public InsetsListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (kind == 0) {
            ActivityFakeScreenOff.handleWindowInsets((ActivityFakeScreenOff) owner, insets);
        } else if (kind == 1) {
            AutoFullscreenRelativeLayout.onInsetsVisible((AutoFullscreenRelativeLayout) owner, insets);
        } else if (kind == 2) {
            ServiceLockTouchScreen.onInsetsApplied((ServiceLockTouchScreen) owner, insets);
        }
        return view.onApplyWindowInsets(insets);
    }
}
