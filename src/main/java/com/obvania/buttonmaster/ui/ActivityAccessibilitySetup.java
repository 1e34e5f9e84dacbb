/*
 * A screen that guides the user through enabling, or disabling, one accessibility service.
 * launchSetup packs the service name, type, class name and feature name into an intent, and
 * onCreate reads them back. Types 5, 6 and 7 go straight to system settings through
 * openServiceSettings and finish without a layout. Otherwise onCreate binds the layout and picks
 * one view: the disable message, a permission request, the service declaration, an unexpected-stop
 * notice or the enable guide. Each button is handed to SetupActionClickListener with its own
 * integer selector, and permission results return through AccessibilitySetupResultHandler.
 */
package com.obvania.buttonmaster.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmasterpaid.R;

import unnamed.AccessibilityChecker;
import unnamed.AccessibilitySetupResultHandler;
import unnamed.AccessibilityUtils;
import unnamed.AppSettings;
import unnamed.ButtonMasterUtils;
import unnamed.Errors;
import unnamed.InsetsCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.LicensedBaseActivity;
import unnamed.ResultContract;
import unnamed.SetupActionClickListener;
import unnamed.SwitchRowBinding;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;

/**
 * Guides users through enabling a specific accessibility service
 * <p>
 * Launch using the static {@link #launchSetup} method.
 */
public class ActivityAccessibilitySetup extends LicensedBaseActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Null until onCreate passes its view checks. It stays null on the direct-to-settings path,
     * which finishes before inflating.
     */
    public SwitchRowBinding binding;

    /**
     * Filled from the intent extras in onCreate. Each field is null when its extra is absent.
     */
    public String serviceName;
    public String serviceClassName;
    public boolean requestDisableService;
    public String featureName;
    /**
     * Defaults to 1, the same default onCreate passes to getIntExtra.
     */
    public int serviceType = 1;
    /**
     * When true, onCreate skips the type 1 permission request branch.
     */
    public boolean skipPermissionCheck = false;

    /**
     * Launches the accessibility setup flow for generic accessibility services.
     *
     * @param context          Android context
     * @param serviceType      The type of accessibility service
     * @param serviceName      Name of the accessibility service to be enabled
     * @param serviceClassName Fully qualified class name of the accessibility service
     * @param featureName      Human-readable name of the feature requiring this service
     */
    public static void launchSetup(
            Context context,
            int serviceType,
            String serviceName,
            String serviceClassName,
            String featureName) {
        // A null context makes this a no-op, with no intent built.
        if (context == null)
            return;

        Intent setupActivityIntent = new Intent(context, ActivityAccessibilitySetup.class);
        // These keys must match the ones onCreate reads. launchSetup never sets
        // request_disable_service, so screens started here always read false for it.
        setupActivityIntent.putExtra("service_name", serviceName);
        setupActivityIntent.putExtra("service_type", serviceType);
        setupActivityIntent.putExtra("service_class_name", serviceClassName);
        setupActivityIntent.putExtra("feature_name", featureName);
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TOP clears any activities
        // above an existing instance of this screen in its task.
        setupActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ButtonMasterUtils.launchIntent(context, setupActivityIntent, 1000);
    }

    /**
     * Opens the accessibility settings screen, pointing at the given service when
     * possible, and falls back to the standard accessibility settings.
     *
     * @param serviceType      The accessibility service type to enable
     * @param context          Android context
     * @param serviceClassName Fully qualified class name of the service
     */
    public static void openServiceSettings(int serviceType, Context context, String serviceClassName) {
        // May return null, in which case the fallback settings screen is opened instead.
        Intent accessibilitySettingsIntent =
                AccessibilityUtils.getSettingsIntent(context);

        if (accessibilitySettingsIntent != null) {
            try {
                // Types 2 and 6 show toast variant 4, and all other types show variant 3. The
                // toast is shown before the settings screen is started.
                if (serviceType == 2
                        || serviceType == 6) {
                    ActivityCustomCenterScreenToast.show(context, 4);
                } else {
                    ActivityCustomCenterScreenToast.show(context, 3);
                }

                // Without a class name the settings intent is sent without any target extras.
                if (!TextUtils.isEmpty(serviceClassName)) {
                    Bundle fragmentArguments = new Bundle();
                    // The component string is "package/class". For example, package p and class C
                    // give "p/C".
                    String serviceComponent = context.getPackageName() + "/" + serviceClassName;

                    // The component is passed both as a top-level extra and inside the
                    // show_fragment_args bundle, so system settings can point at that service's
                    // entry.
                    fragmentArguments.putString(":settings:fragment_args_key", serviceComponent);
                    accessibilitySettingsIntent.putExtra(":settings:fragment_args_key", serviceComponent);
                    accessibilitySettingsIntent.putExtra(":settings:show_fragment_args", fragmentArguments);
                }

                accessibilitySettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // If no activity handles the intent, the catch below opens the standard
                // accessibility settings instead.
                context.startActivity(accessibilitySettingsIntent);
            } catch (ActivityNotFoundException e) {
                // If the custom settings intent fails, use standard accessibility settings
                try {
                    // The fallback may also fail, and that failure is swallowed, so
                    // ActivityNotFoundException never leaves this method.
                    AccessibilityUtils.openFallbackSettings(context);
                } catch (ActivityNotFoundException e1) {
                    // Nothing left to open
                }
            }
        } else {
            // If we can't determine the correct intent, use standard accessibility settings
            try {
                AccessibilityUtils.openFallbackSettings(context);
            } catch (ActivityNotFoundException e) {
                // Nothing left to open
            }
        }
    }

    /**
     * Scales the view from 100% to 110% around its centre over 500 ms, then back, repeating
     * forever. Nothing here stops the animation.
     */
    public static void startPulseAnimation(View view) {
        Animation pulseAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(500);
        pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(pulseAnimation);
    }

    /**
     * Launcher for the function permission request.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ResultContract(2),
            new AccessibilitySetupResultHandler(this, 1)
    );

    @Override
    public final ViewGroup getPlaceholderView() {
        // Returns the luna_group layout that was bound in onCreate.
        return (RelativeLayout) binding.lunaGroup;
    }

    @Override
    public final String getScreenTag() {
        return "AccSetup";
    }

    /**
     * Sets up the UI components and determines which setup flow to use
     * based on the service type and current state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parse parameters
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave serviceType at 1, requestDisableService at false and the
            // strings null.
            serviceType = intent.getIntExtra("service_type", 1);
            serviceName = intent.getStringExtra("service_name");
            serviceClassName = intent.getStringExtra("service_class_name");
            requestDisableService = intent.getBooleanExtra("request_disable_service", false);
            featureName = intent.getStringExtra("feature_name");
        }

        // These service types go straight to the system settings
        if (serviceType == 5 || serviceType == 6 || serviceType == 7) {
            // Only type 5 records that the user agreed before opening settings. All three types
            // finish and return before any layout is set.
            if (serviceType == 5) {
                AppSettings.getInstance().preferences.putBoolean("AppAccServiceUserAgreed", true);
            }
            openServiceSettings(serviceType, this, serviceClassName);
            finish();
            return;
        }

        registerForActivityResult(new ResultContract(2), new AccessibilitySetupResultHandler(this, 0));

        // Inflate layout and look up the required views
        View view = getLayoutInflater().inflate(R.layout.act_accessibility_setup, null, false);
        int missingId;
        // Same pattern as before: missingId tracks the current lookup, so a break reports the
        // first missing view.
        missingViews:
        {
            missingId = R.id.bottom_group;
            // bottom_group, navigation_buttons and both scroll views are only checked for
            // presence. They are not kept in the binding.
            if ((FrameLayout) ViewFinder.findChildViewById(view, R.id.bottom_group) == null) {
                break missingViews;
            }
            missingId = R.id.cancel;
            Button cancelButton = (Button) ViewFinder.findChildViewById(view, R.id.cancel);
            if (cancelButton == null) {
                break missingViews;
            }
            missingId = R.id.finish;
            Button finishButton = (Button) ViewFinder.findChildViewById(view, R.id.finish);
            if (finishButton == null) {
                break missingViews;
            }
            missingId = R.id.luna_group;
            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.luna_group);
            if (lunaGroup == null) {
                break missingViews;
            }
            missingId = R.id.message;
            TextView message = (TextView) ViewFinder.findChildViewById(view, R.id.message);
            if (message == null) {
                break missingViews;
            }
            missingId = R.id.message2;
            TextView message2 = (TextView) ViewFinder.findChildViewById(view, R.id.message2);
            if (message2 == null) {
                break missingViews;
            }
            missingId = R.id.message_btn;
            MaterialButton messageBtn = (MaterialButton) ViewFinder.findChildViewById(view, R.id.message_btn);
            if (messageBtn == null) {
                break missingViews;
            }
            missingId = R.id.message_btn2;
            MaterialButton messageBtn2 = (MaterialButton) ViewFinder.findChildViewById(view, R.id.message_btn2);
            if (messageBtn2 == null) {
                break missingViews;
            }
            missingId = R.id.navigation_buttons;
            if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.navigation_buttons) == null) {
                break missingViews;
            }
            missingId = R.id.scroll_view;
            if ((ScrollView) ViewFinder.findChildViewById(view, R.id.scroll_view) == null) {
                break missingViews;
            }
            missingId = R.id.scroll_view_items;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.scroll_view_items) == null) {
                break missingViews;
            }
            missingId = R.id.topAppBar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.topAppBar);
            if (toolbar == null) {
                break missingViews;
            }

            RelativeLayout root = (RelativeLayout) view;
            // Built only after all twelve lookups succeed.
            binding = new SwitchRowBinding(root, cancelButton, finishButton, lunaGroup, message, message2,
                    messageBtn, messageBtn2, toolbar);
            setContentView(root);

            // Configure action bar with up navigation
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // Configure UI based on service type
            if (serviceType == 4) {
                // The declaration for type 4 needs Android N (API 24) or later. On older versions
                // the screen closes without showing anything.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showServiceDeclaration();
                } else {
                    finish();
                }
            } else if (requestDisableService) {
                // This branch runs when the caller asked to turn the service off rather than on.
                setTitle(R.string.lec_app_accessibility_service);

                // Highlight the display name in the guide text
                int highlightColor = ThemeColors.resolveAttr(this, R.attr.colorPrimary, Color.BLUE);
                isPremiumState();
                // The display name comes from getPremiumAppName here. Unlike the enable guide,
                // serviceName is not considered.
                String displayName = ButtonMasterUtils.getPremiumAppName();

                // The formatted message has its display name coloured with the theme's primary
                // colour, with blue as the fallback when the attribute is missing.
                SpannableString spannable = ButtonMasterUtils.highlightText(
                        highlightColor,
                        getString(
                                R.string.lec_msg_disable_acc_service,
                                displayName),
                        displayName);
                ((TextView) binding.message).setText(spannable);
                ((TextView) binding.message2).setVisibility(View.GONE);

                ((Button) binding.cancel).setOnClickListener(new SetupActionClickListener(this, 5));
                ((Button) binding.finish).setText(R.string.lec_nv_button_go_to_settings);
                ((Button) binding.finish).setOnClickListener(new SetupActionClickListener(this, 6));
            } else {
                // Requests permission 15 only when the type is 1, the check is not skipped, the
                // app service's last stop was recorded as abnormal, and the permission is still
                // needed. A missing IsNormalStop entry defaults to true, so no record counts as a
                // normal stop. This branch fills no text into the bound views.
                if (serviceType == 1
                        && !skipPermissionCheck
                        && !getSharedPreferences("AppAccServiceSettings", 0).getBoolean("IsNormalStop", true)
                        && ActivityFunctionPermissionRequester.needsPermission(15)) {
                    Intent intent2 = ActivityFunctionPermissionRequester.createIntent(this, 15);
                    // The result comes back through permissionLauncher's handler in mode 1.
                    permissionLauncher.launch(intent2);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        && serviceType != 2
                        && serviceType != 6
                        && !AppSettings.getInstance().isPremium()) {
                    // Non-premium users on Android N or later see the declaration for every type
                    // except 2 and 6. The up arrow is hidden and the title is centred first.
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(false);
                        ((MaterialToolbar) binding.toolbar).setTitleCentered(true);
                    }
                    showServiceDeclaration();
                } else if ((serviceType == 1
                        && !getSharedPreferences("AppAccServiceSettings", 0).getBoolean("IsNormalStop", true))
                        || (serviceType == 3
                        && !getSharedPreferences("HardwareBtnAccServiceSettings", 0).getBoolean("IsNormalStop", true))) {
                    // The service was stopped unexpectedly last time
                    if (serviceType == 1) {
                        // Type 1 marks its service as enabled through AccessibilityChecker. Type 3
                        // sets its own IsNormalStop flag back to true, so this notice does not
                        // show again until that flag is cleared again.
                        AccessibilityChecker.setServiceEnabled(this, true);
                    } else if (serviceType == 3) {
                        SharedPreferences.Editor editor = getSharedPreferences("HardwareBtnAccServiceSettings", 0).edit();
                        editor.putBoolean("IsNormalStop", true);
                        editor.apply();
                    }

                    // Service state is refreshed after the stop flags have been changed.
                    ButtonMasterUtils.refreshServiceState();
                    setTitle(R.string.lec_msg_acc_stop_unexpected_title);

                    int highlightColor = ThemeColors.resolveAttr(this, R.attr.colorPrimary, Color.BLUE);
                    // serviceName is used as-is here, without the app-name fallback that
                    // showEnableServiceGuide applies.
                    String displayName = serviceName;

                    SpannableString spannable4 = ButtonMasterUtils.highlightText(
                            highlightColor,
                            getString(
                                    R.string.lec_msg_acc_stop_unexpected_message,
                                    displayName),
                            displayName);
                    ((TextView) binding.message).setText(spannable4);

                    ((MaterialButton) binding.messageBtn2).setVisibility(View.VISIBLE);
                    ((MaterialButton) binding.messageBtn2).setText(R.string.lec_faq);
                    ((MaterialButton) binding.messageBtn2).setIconResource(R.drawable.ic_help_24);
                    ((MaterialButton) binding.messageBtn2).setOnClickListener(new SetupActionClickListener(this, 7));
                    // The FAQ button pulses continuously to draw attention.
                    startPulseAnimation((MaterialButton) binding.messageBtn2);

                    // The feature is matched case-insensitively against the localized lock-screen
                    // label. A null featureName never matches, because equalsIgnoreCase(null) is
                    // false.
                    if (getString(R.string.lec_lock_screen).equalsIgnoreCase(featureName)) {
                        ((TextView) binding.message2).setVisibility(View.VISIBLE);
                        ((TextView) binding.message2).setText(R.string.lec_alternative_lock_suggestion);
                        ((MaterialButton) binding.messageBtn).setVisibility(View.VISIBLE);
                        ((MaterialButton) binding.messageBtn).setText(R.string.lec_alternate_lock_method);
                        ((MaterialButton) binding.messageBtn).setIconResource(R.drawable.ic_lock_24);
                        ((MaterialButton) binding.messageBtn).setOnClickListener(new SetupActionClickListener(this, 8));
                    } else {
                        ((TextView) binding.message2).setVisibility(View.VISIBLE);
                        ((TextView) binding.message2).setText(R.string.lec_msg_acc_stop_unexpected_message_faq);
                    }

                    ((Button) binding.cancel).setVisibility(View.GONE);
                    ((Button) binding.cancel).setOnClickListener(new SetupActionClickListener(this, 9));

                    ((Button) binding.finish).setText(R.string.lec_nv_button_go_to_settings);
                    ((Button) binding.finish).setOnClickListener(new SetupActionClickListener(this, 10));
                } else {
                    // Reached when none of the other cases apply, showing the plain enable guide.
                    showEnableServiceGuide();
                }
            }

            // Insets handling is attached to the root last, on every path that reaches this point.
            ViewCompatHelper.setInsetsListener((RelativeLayout) binding.root, new InsetsCallback(19));
            return;
        }
        // Reached only by a break, with the resource name of the first view that was not found.
        Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Displays the disclaimer notice about accessibility service usage.
     * Explains the use cases lock screen, screenshot and power-off menu.
     */
    public final void showServiceDeclaration() {
        // message lists three example uses: the lock screen, screenshots and the power-off menu.
        // message2 names the agree and disagree labels and the app name, matching the button texts
        // set below. Disagree uses selector 11 and agree uses selector 0.
        setTitle(R.string.lec_acc_service_declaration);

        ((TextView) binding.message).setText(
                getString(R.string.lec_acc_service_declaration_usage,
                        getString(R.string.lec_lock_screen),
                        getString(R.string.lec_title_screenshot),
                        getString(R.string.lec_power_off_phone_menu)));
        ((TextView) binding.message2).setText(getString(R.string.lec_acc_service_declaration_content,
                getString(R.string.lec_nv_button_agree),
                getString(R.string.lec_nv_button_disagree),
                getString(R.string.lec_app_name)));
        ((TextView) binding.message2).setVisibility(View.VISIBLE);

        ((Button) binding.cancel).setText(R.string.lec_nv_button_disagree);
        ((Button) binding.cancel).setOnClickListener(new SetupActionClickListener(this, 11));

        ((Button) binding.finish).setText(R.string.lec_nv_button_agree);
        ((Button) binding.finish).setOnClickListener(new SetupActionClickListener(this, 0));
    }

    /**
     * Shows a guide to manually enable the accessibility service.
     * Shows extra hints when the feature is the lock screen.
     */
    public final void showEnableServiceGuide() {
        setTitle(R.string.lec_app_accessibility_service);

        int highlightColor = ThemeColors.resolveAttr(this, R.attr.colorPrimary, Color.BLUE);
        isPremiumState();
        // The premium app name is the default, and a non-empty serviceName replaces it. For
        // example, serviceName "X" shows X, while null or "" keeps the app name.
        String displayName = ButtonMasterUtils.getPremiumAppName();

        if (!TextUtils.isEmpty(serviceName)) {
            displayName = serviceName;
        }

        // First apply highlights for the feature name
        SpannableString spannable2 = ButtonMasterUtils.highlightText(
                highlightColor,
                getString(
                        R.string.lec_enable_acc_in_sys_settings,
                        featureName,
                        displayName),
                featureName);

        // A second pass colours the display name on top of the feature-name highlight, so both
        // names appear in the primary colour.
        SpannableString spannable3 = ButtonMasterUtils.highlightSpan(
                spannable2,
                displayName,
                highlightColor);

        ((TextView) binding.message).setText(spannable3);

        // Only the lock-screen feature gets the alternate-lock button (selector 1) and the pulsing
        // FAQ button (selector 2). Every other feature hides message2 instead.
        if (getString(R.string.lec_lock_screen).equalsIgnoreCase(featureName)) {
            ((TextView) binding.message2).setVisibility(View.VISIBLE);
            ((TextView) binding.message2).setText(R.string.lec_alternative_lock_suggestion);

            ((MaterialButton) binding.messageBtn).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.messageBtn).setText(R.string.lec_alternate_lock_method);
            ((MaterialButton) binding.messageBtn).setIconResource(R.drawable.ic_lock_24);
            ((MaterialButton) binding.messageBtn).setOnClickListener(new SetupActionClickListener(this, 1));

            ((MaterialButton) binding.messageBtn2).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.messageBtn2).setText(R.string.lec_faq);
            ((MaterialButton) binding.messageBtn2).setIconResource(R.drawable.ic_help_24);
            ((MaterialButton) binding.messageBtn2).setOnClickListener(new SetupActionClickListener(this, 2));
            startPulseAnimation((MaterialButton) binding.messageBtn2);
        } else {
            ((TextView) binding.message2).setVisibility(View.GONE);
        }

        ((Button) binding.cancel).setVisibility(View.GONE);
        ((Button) binding.cancel).setText(android.R.string.cancel);
        ((Button) binding.cancel).setOnClickListener(new SetupActionClickListener(this, 3));

        ((Button) binding.finish).setText(R.string.lec_nv_button_go_to_settings);
        ((Button) binding.finish).setOnClickListener(new SetupActionClickListener(this, 4));
    }
}
