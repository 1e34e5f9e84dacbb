/*
 * Runnable posted to ActivityAirGestureSettings that does one of two jobs depending on mode. Mode
 * 0 opens the stop-in-apps picker, but only when the accessibility check passes. Any other mode
 * advances the activity's shared animationStep and swaps the frame image and tip on each visible
 * screen-on or screen-off panel. It then reposts the activity's animationRunnable one second
 * later, so the animation keeps ticking for as long as that runnable is reposted.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;

// Posted by ActivityAirGestureSettings: mode 0 re-checks accessibility, any other mode advances the tip animation.
public final class AirGestureAnimator implements Runnable {
    public final ActivityAirGestureSettings target;
    public final int mode;

    public AirGestureAnimator(ActivityAirGestureSettings ctx, int m) {
        mode = m;
        target = ctx;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // When the check fails, nothing happens and nothing is reposted, so mode 0 runs
                // once per post.
                if (AccessibilityChecker.isAvailable(true)) {
                    target.openStopInAppsPicker(false);
                }
                return;
            }
            default: {
                // animationStep cycles through 0..5 and wraps from 5 back to 0. Both icon arrays
                // therefore need at least six entries.
                int i = target.animationStep + 1;
                target.animationStep = i;
                int[] arr = ActivityAirGestureSettings.SCREEN_ON_FRAMES;
                // Stepping from 5 gives 6, which resets the step to 0, so the next frame shown is
                // entry 0.
                if (i >= 6) {
                    target.animationStep = 0;
                }

                // Visibility 0 is View.VISIBLE. A hidden panel keeps its old frame but still
                // shares the one step counter with the other panel.
                if (((RelativeLayout) target.binding.screenOnLayout).getVisibility() == 0) {
                    ((ImageView) target.binding.screenOnImage).setImageResource(arr[target.animationStep]);
                    target.showScreenOnTip(target.animationStep);
                }

                if (((RelativeLayout) target.binding.screenOffLayout).getVisibility() == 0) {
                    ((ImageView) target.binding.screenOffImage).setImageResource(ActivityAirGestureSettings.SCREEN_OFF_FRAMES[target.animationStep]);
                    target.showScreenOffTip(target.animationStep);
                }

                // The repost happens even when neither panel is visible, so the counter keeps
                // advancing in the background.
                target.handler.postDelayed(target.animationRunnable, 1000L);
                return;
            }
        }
    }
}
