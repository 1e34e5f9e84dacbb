package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Parallax page transformer for the intro: while a page scrolls, each of the slide's first views
 * moves sideways by its factor of the page width, so they slide at different speeds.
 */
public final class SlideTransformer implements ViewPager2.PageTransformer {
    public final ViewTransition transition;

    public SlideTransformer(ViewTransition transition) {
        this.transition = transition;
    }

    @Override
    public void transformPage(View page, float position) {
        View slide = page instanceof ViewGroup && ((ViewGroup) page).getChildCount() > 0 ? ((ViewGroup) page).getChildAt(0) : page;
        if (!(slide instanceof ViewGroup) || position <= -1f || position >= 1f) {
            return;
        }
        ViewGroup group = (ViewGroup) slide;
        double[] factors = transition.factors;
        for (int i = 0; i < factors.length && i < group.getChildCount(); i++) {
            group.getChildAt(i).setTranslationX((float) (-factors[i] * position * page.getWidth() / 2));
        }
    }
}
