/*
 * Runs a seven-slide onboarding flow built on AppIntro, with theming applied before each
 * super.onCreate. The slides, colours, locks and page transformer are set in onCreate, which also
 * registers finishReceiver for a local FINISH_INTRO broadcast that onDestroy unregisters.
 * onPageSelected turns the skip button and indicator on or off per page. On page 0 it also resets
 * any running floating-button service and saves default button settings. Done and skip both clear
 * the "Intro" preference, open ActivityMainPage and finish; skip also enables option 1 and starts
 * the floating buttons first.
 */
package com.obvania.buttonmaster.intro;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.appintro.AppIntro;
import com.github.appintro.model.SliderPage;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmasterpaid.R;

import unnamed.ButtonMasterUtils;
import unnamed.FloatingButtonUtils;
import unnamed.AccessibilityChecker;
import unnamed.PremiumDialogHelper;
import unnamed.ViewTransition;
import unnamed.ThemeStyleHelper;
import unnamed.ActionButtonFragment;
import unnamed.IconPickerFragment;
import unnamed.WelcomeSlideFragment;
import unnamed.AppSettings;
import unnamed.FragmentHost;
import unnamed.TapButtonSlideFragment;
import unnamed.AppFlags;
import unnamed.SlideTransformer;
import unnamed.BatteryReceiver;
import unnamed.AppState;

public final class ActivityAppIntro extends AppIntro {
    public static final int DEFAULT_INDEX = 0;
    public final int layoutId = R.layout.act_app_intro;
    /**
     * Set to true on the first visit to page 5 in onPageSelected.
     */
    public boolean finalPageReached;
    /**
     * Registered in onCreate for the FINISH_INTRO action through LocalBroadcastManager and
     * unregistered in onDestroy. Pairing the two keeps the receiver from outliving the activity.
     */
    public final BatteryReceiver finishReceiver = new BatteryReceiver(0, this);

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme must be applied before super.onCreate so the views the superclass creates use
        // it.
        ThemeStyleHelper.applyTheme(this);
        super.onCreate(bundle);
        SliderPage sliderPage = new SliderPage(getString (R.string.lec_onboarding_title_1, ButtonMasterUtils.getPremiumAppName()), getString(R.string.lec_onboarding_desc_1, getString(R.string.lec_title_floating_button)), R.mipmap.ic_launcher, 0, 0, 0, R.color.intro_background_1, R.color.intro_title_text_1, R.color.intro_content_text_1, 0, 0, null, null, 0);
        WelcomeSlideFragment welcomeSlideFragment = new WelcomeSlideFragment();
        Bundle bundleInternal = sliderPage.toBundle();
        // Only the first slide's arguments carry drawable_type 1; the other slides use the bundle
        // from toBundle unchanged.
        bundleInternal.putInt("drawable_type", 1);
        welcomeSlideFragment.setArguments(bundleInternal);
        addSlide(welcomeSlideFragment);
        // The second and last slides come from PremiumDialogHelper.createSlide, while the others
        // use their own fragment classes with arguments from SliderPage.
        addSlide(PremiumDialogHelper.createSlide(getString(R.string.lec_title_floating_button), getString(R.string.lec_onboarding_desc_2), R.drawable.floating_button_tips, R.color.intro_background_2, R.color.intro_title_text_2, R.color.intro_content_text_2));
        SliderPage sliderPage2 = new SliderPage(getString(R.string.lec_onboarding_title_3, getString(R.string.lec_title_floating_button)), getString(R.string.lec_onboarding_desc_3, getString(R.string.lec_title_floating_button)), 0, 0, 0, 0, R.color.intro_background_3, R.color.intro_title_text_3, R.color.intro_content_text_3, 0, 0, null, null, 0);
        FragmentHost fragmentHost = new FragmentHost();
        fragmentHost.setArguments(sliderPage2.toBundle());
        addSlide(fragmentHost);
        SliderPage sliderPage3 = new SliderPage(getString(R.string.lec_onboarding_title_4), getString(R.string.lec_onboarding_desc_4, getString(R.string.lec_title_floating_button)), 0, 0, 0, 0, R.color.intro_background_4, R.color.intro_title_text_4, R.color.intro_content_text_4, 0, 0, null, null, 0);
        IconPickerFragment iconPickerFragment = new IconPickerFragment();
        iconPickerFragment.setArguments(sliderPage3.toBundle());
        addSlide(iconPickerFragment);
        SliderPage sliderPage4 = new SliderPage(getString(R.string.lec_onboarding_title_5), getString(R.string.lec_onboarding_desc_5, getString(R.string.lec_title_floating_button)), 0, 0, 0, 0, R.color.intro_background_4, R.color.intro_title_text_4, R.color.intro_content_text_4, 0, 0, null, null, 0);
        ActionButtonFragment actionButtonFragment = new ActionButtonFragment();
        actionButtonFragment.setArguments(sliderPage4.toBundle());
        addSlide(actionButtonFragment);
        SliderPage sliderPage5 = new SliderPage(getString(R.string.lec_onboarding_title_6), getString(R.string.lec_onboarding_desc_6, getString(R.string.lec_title_floating_button)), R.drawable.ic_finger_click, 0, 0, 0, R.color.intro_background_6, R.color.intro_title_text_6, R.color.intro_content_text_6, 0, 0, null, null, 0);
        TapButtonSlideFragment tapButtonSlideFragment = new TapButtonSlideFragment();
        tapButtonSlideFragment.setArguments(sliderPage5.toBundle());
        addSlide(tapButtonSlideFragment);
        addSlide(PremiumDialogHelper.createSlide(getString(R.string.lec_onboarding_title_7), getString(R.string.lec_onboarding_desc_7, getString(R.string.lec_title_floating_button)), R.drawable.onboarding_final, R.color.intro_background_7, R.color.intro_title_text_7, R.color.intro_content_text_7));
        setSeparatorColor(0);
        setNextArrowColor(getColor(R.color.intro_next));
        setColorSkipButton(getColor(R.color.intro_skip));
        setColorDoneText(getColor(R.color.intro_next));
        setIndicatorColor(getColor(R.color.intro_indicator_active), getColor(R.color.intro_indicator_inactive));
        setColorTransitionsEnabled(true);
        // The system back button and swiping are both locked, so the user can move between pages
        // only with the intro's own buttons.
        setSystemBackButtonLocked(true);
        setSwipeLock(true);
        setDoneText(R.string.lec_onboarding_finish);
        setSkipText(R.string.lec_onboarding_skip);
        setImmersiveMode();
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape and portrait pass
        // different sets of values to ViewTransition.
        if (getResources().getConfiguration().orientation == 2) {
            setCustomTransformer(new SlideTransformer(new ViewTransition(-1.0d, -0.8d, -0.8d, -0.5d, -0.8d)));
        } else {
            setCustomTransformer(new SlideTransformer(new ViewTransition(-2.0d, -1.5d, -1.5d, -1.0d, -0.5d)));
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_INTRO");
        // A local broadcast reaches only receivers in this app's process, and is matched by the
        // action string added above.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.finishReceiver, intentFilter);
    }

    @Override
    public final void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        ThemeStyleHelper.applyTheme(this);
        super.onCreate(bundle, persistableBundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.finishReceiver);
    }

    @Override
    public final void onDonePressed(Fragment fragment) {
        super.onDonePressed(fragment);
        // Clearing "Intro" in AppSettings comes first. The main page then starts with NEW_TASK and
        // CLEAR_TOP, and finish removes this activity.
        AppSettings.getInstance().prefs.putBoolean("Intro", false);
        Intent intent = new Intent(this, (Class<?>) ActivityMainPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // Slide order: 0 welcome, 1 floating button, 2 FragmentHost, 3 icon picker, 4 action
        // button, 5 TapButtonSlideFragment, 6 final. Pages 3 and 4 change nothing here, so skip
        // stays enabled from page 2.
        if (i != 0) {
            if (i == 1) {
                setSkipButtonEnabled(false);
                return;
            }
            if (i == 2) {
                setSkipButtonEnabled(true);
                return;
            } else if (i != 5) {
                if (i != 6) {
                    return;
                }
                // Page 6 hides the page indicator.
                setIndicatorEnabled(false);
                return;
            } else if (!this.finalPageReached) {
                this.finalPageReached = true;
                return;
            } else {
                return;
            }
        }
        // Page 0 also disables skip. The block below resets data only if FloatingButtonUtils
        // reports the service as running.
        setSkipButtonEnabled(false);
        boolean isServiceRunning = FloatingButtonUtils.isServiceRunning();
        if (isServiceRunning) {
            if (AppState.Companion.isAccessibilityMode()) {
                boolean running = ServiceAppAccessibility.serviceRunning;
                // In accessibility mode the reset goes through AccessibilityChecker rather than an
                // intent.
                AccessibilityChecker.resetData();
            } else {
                ServiceFloatingBall serviceFloatingBall = ServiceFloatingBall.instance;
                if (FloatingButtonUtils.isServiceRunning()) {
                    Intent intent = new Intent(this, (Class<?>) ServiceFloatingBall.class);
                    // Asks ServiceFloatingBall to reset its data through a RESET_DATA action sent
                    // with startForegroundService.
                    intent.setAction("com.obvania.buttonmasterpaid.ServiceFloatingBall.action.RESET_DATA");
                    try {
                        // Any exception from starting the service is caught and ignored, so the
                        // intro carries on without the reset.
                        ContextCompat.startForegroundService(this, intent);
                    } catch (Exception unused) {
                    }
                }
            }
        }
        AppFlags featureState = AppState.Companion;
        // getPrefsFor(featureState, 1, 2) is called twice: the item is taken from the second
        // result, and after its icon scale is set to 100 it is saved through the first.
        AppState prefsFor = AppFlags.getPrefsFor(featureState, 1, 2);
        ButtonItem item = AppFlags.getPrefsFor(featureState, 1, 2).getItem();
        item.getOrCreateCustomIcon(true).scale = 100.0f;
        prefsFor.saveButtonItem(item);
        // Turns off overlapping the system UI for the app state.
        featureState.setOverlappingSystemUi(false);
        // Stores the current time as RatingRequestLaunchTime.
        AppSettings.instance.store.putLong("RatingRequestLaunchTime", System.currentTimeMillis());
    }

    @Override
    public final void onSkipPressed(Fragment fragment) {
        super.onSkipPressed(fragment);
        // Unlike onDonePressed, skipping enables option 1 and starts the floating buttons before
        // leaving the intro.
        AppSettings.instance.setOption(1, true);
        FloatingButtonUtils.startFloatingButtons(this, null, false, 0, 0);
        // From here on this matches onDonePressed: it clears "Intro", opens the main page in a
        // cleared task and finishes.
        AppSettings.getInstance().prefs.putBoolean("Intro", false);
        Intent intent = new Intent(this, (Class<?>) ActivityMainPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
