/*
 * Starts PremiumActivity for a locked feature and builds AppIntro slide fragments from a
 * SliderPage. Both methods are static and share no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.github.appintro.model.SliderPage;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

/**
 * Opens the premium screen for a locked feature, and builds the intro's plain slides.
 */
public final class PremiumDialogHelper {
    private PremiumDialogHelper() {
    }

    /**
     * Unlike PremiumScreen.open, this sets no intent flags and no source name or coffee mode
     * extra, so PremiumActivity receives only the feature name.
     */
    public static void show(Activity activity, String featureName, String title) {
        Intent intent = new Intent(activity, PremiumActivity.class);
        intent.putExtra("KEY_FEATURE_NAME", featureName);
        activity.startActivity(intent);
    }

    public static AppIntroSlideFragment createSlide(CharSequence title, CharSequence description, int imageDrawable, int backgroundColorRes, int titleColorRes, int descriptionColorRes) {
        AppIntroSlideFragment slide = new AppIntroSlideFragment();
        // The slide reads its content from the bundle that SliderPage.toBundle builds, and the
        // positions passed 0 or null go into that bundle as they are.
        slide.setArguments(new SliderPage(title, description, imageDrawable, 0, 0, 0, backgroundColorRes, titleColorRes, descriptionColorRes, 0, 0, null, null, 0).toBundle());
        return slide;
    }
}
