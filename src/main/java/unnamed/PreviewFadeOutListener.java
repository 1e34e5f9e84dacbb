package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * Animation ends, by kind. 0: the media browser's preview image has faded out over the first page
 * (holder.value is the browser); the preview is hidden and the focus border, and for a video the
 * play overlay, fade in over the page.
 */
public final class PreviewFadeOutListener implements Animation.AnimationListener {
    public final int kind;
    public final DelegatingHolder holder;

    public PreviewFadeOutListener(int kind, DelegatingHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind != 0) return;
        ActivityMediaBrowser browser = (ActivityMediaBrowser) holder.value;
        if (browser == null || browser.isFinishing()) return;
        browser.previewImage.setVisibility(View.INVISIBLE);
        browser.fadeInView((View) browser.binding.focusBorder);
        if (browser.isVideo) browser.fadeInView(browser.overlayGroup);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
