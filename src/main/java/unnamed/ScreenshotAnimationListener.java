/*
 * Closes the screenshot screen when the preview's shrink animation ends; only the end callback
 * acts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;

import com.obvania.buttonmaster.screenshot.ActivityScreenshot;

/** When the saved screenshot's preview has shrunk away, the preview is hidden and the screen closes. */
public final class ScreenshotAnimationListener implements Animation.AnimationListener {
    public final ActivityScreenshot activity;
    public final Bitmap bitmap;
    public final String path;
    public final View rootView;
    public final int kind;

    public ScreenshotAnimationListener(ActivityScreenshot activity, Bitmap bitmap, String path, View rootView, int kind) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.path = path;
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * The root view is hidden before finish() so it is not drawn again, untransformed, while the
     * activity closes.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        rootView.setVisibility(View.INVISIBLE);
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
