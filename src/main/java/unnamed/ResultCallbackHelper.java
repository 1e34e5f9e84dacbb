/*
 * For kind 1, makes the media browser's button group visible. The owner is cast to
 * ActivityMediaBrowser only when kind is 1, so any other kind ignores every animation event.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * Animation ends, by kind. 1: the media browser's button row faded in and stays visible.
 */
public final class ResultCallbackHelper implements Animation.AnimationListener {
    public final Object owner;
    public final int kind;

    public ResultCallbackHelper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The row is shown at the start so the fade plays on a visible view, and again at the end
        // so it stays shown.
        if (kind == 1) ((View) ((ActivityMediaBrowser) owner).binding.buttonGroup).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 1) ((View) ((ActivityMediaBrowser) owner).binding.buttonGroup).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
