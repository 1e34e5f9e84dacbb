package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** Small view animations. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** Fades the view out and in again without end (a paused recording's time); clearAnimation stops it. */
    public static void blink(View view) {
        if (view == null) return;
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }
}
