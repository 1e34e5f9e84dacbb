/*
 * One-shot pre-draw hook that does view-specific setup the first time a view is about to draw,
 * chosen by kind. Kind 0 loads an analog clock's bitmaps, kind 1 refreshes a battery indicator,
 * kind 2 re-requests layout on a CoordinatorLayout, and any other kind rebuilds a digital clock's
 * background. Every branch returns true so the frame is drawn. All branches except kind 2
 * unregister the listener, so kind 2 runs on every pre-draw while it stays registered.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obvania.buttonmaster.ui.widget.AnalogClockView;
import com.obvania.buttonmaster.widget.DigitalClockView;

public final class ClockPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Selects the branch in onPreDraw, and with it the class the view is cast to; a mismatched
     * view throws ClassCastException.
     */
    public final int kind;
    public final View view;

    public ClockPreDrawListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        int kind = this.kind;
        View view = this.view;

        switch (kind) {
            case 0:
                AnalogClockView clockView = (AnalogClockView) view;
                // Bitmaps load only once the center is set (it stays -1 until then) and the view
                // has a width; otherwise this pass skips them, but the listener is still removed.
                if (clockView.viewCenterX != -1.0f && clockView.getWidth() > 0) {
                    clockView.loadBitmaps();
                }
                // Removal failures, such as a view tree observer that is no longer alive, are
                // ignored so drawing goes on.
                try {
                    clockView.getViewTreeObserver().removeOnPreDrawListener(this);
                } catch (Exception e) {
                }
                return true;
            case 1:
                BatteryIndicatorView battView = (BatteryIndicatorView) view;
                // Runs on every first draw, with no size check, unlike the clock branches.
                battView.refreshBatteryInfo(true);
                try {
                    battView.getViewTreeObserver().removeOnPreDrawListener(this);
                } catch (Exception e) {
                }
                return true;
            // Never unregisters itself, so layout is requested again before every draw.
            case 2:
                ((CoordinatorLayout) view).requestLayout();
                return true;
            default:
                DigitalClockView digitalView = (DigitalClockView) view;
                if (digitalView.hasSized && digitalView.getWidth() > 0) {
                    digitalView.updateBackground();
                }
                try {
                    digitalView.getViewTreeObserver().removeOnPreDrawListener(this);
                } catch (Exception e) {
                }
                return true;
        }
    }
}
