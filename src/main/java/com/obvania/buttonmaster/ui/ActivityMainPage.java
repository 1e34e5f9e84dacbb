/*
 * Runs the app's main screen. onCreate inflates the layout, confirms that each required view
 * exists, wires the bottom navigation to the NavController and shows tab badges. Each onResume
 * then does a few things in turn: it retries pending service recoveries or asks for notification
 * settings, carries out a one-shot action from the launching intent or else picks at most one
 * delayed promo, and finally checks the donate-icon setting and tamper state. A few boolean fields
 * carry state between onCreate, onResume, onStop and the menu handlers, so that each one-shot step
 * fires once. The options menu shown depends on the current navigation destination.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.newversion.uninstall.ui.UninstallAppActivity;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.google.L;

import unnamed.AlertDialogFragment;
import unnamed.AnalyticsLogger;
import unnamed.AppGlobals;
import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.BadgeState;
import kotlin.jvm.internal.Ref;
import unnamed.ButtonMasterUtils;
import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.ContextUtils;
import unnamed.CoroutineLauncher;
import unnamed.DestinationChangedListener;
import unnamed.DialogClickAction;
import unnamed.DialogTextParams;
import unnamed.Failures;
import unnamed.FeatureHelper;
import unnamed.FeatureStatus;
import unnamed.FeatureSupport;
import unnamed.FeatureType;
import unnamed.IntEnumUtils;
import unnamed.LicensedBaseActivity;
import unnamed.Logger2;
import unnamed.MainPageAction;
import unnamed.NavItemSelectedListener;
import unnamed.NavReselectListener;
import unnamed.NavRouteListener;
import unnamed.NetworkStateReceiver;
import unnamed.PendingActionRunner;
import unnamed.PendingRecovery;
import unnamed.PendingTask;
import unnamed.PiracyChecker;
import unnamed.ProductRepository;
import unnamed.PromoAction;
import unnamed.PromoDialogAction;
import unnamed.RecoveryDialogAction;
import unnamed.RecoveryResult;
import unnamed.RemoteConfig;
import unnamed.ForegroundHelper;
import unnamed.SettingsStore;
import unnamed.SubStateFetchTask;
import unnamed.TaskRunnable;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;
import unnamed.MainPageBinding;
import unnamed.WarningButtonAction;
import unnamed.WrapperHolder;

/**
 * Main screen activity. Its license-related overrides (placeholder view, license dialog switch,
 * license status, premium state) are callbacks from LicensedBaseActivity.
 */
public class ActivityMainPage extends LicensedBaseActivity {
    public static final int DEFAULT_ENTRY_ID = 0;

    /**
     * Assigned once in onCreate, only after every required view was found; stays null if inflation
     * checks fail.
     */
    public MainPageBinding binding;
    public NavController navController;
    /**
     * Set when the redeem menu item is chosen. On the next onResume it is cleared and
     * PendingActionRunner.run is called once.
     */
    public boolean redeemPending = false;
    /**
     * True when the creating intent carried a non-empty ActionType extra. Only onCreate sets it,
     * so the action runs on the first resume only. It also skips recovery handling and promos on
     * that resume.
     */
    public boolean hasActionIntent = false;
    /**
     * Cached copy of the DonateIconInMainPageEnabled preference. onResume compares it with the
     * stored value and rebuilds the menu only when they differ.
     */
    public boolean donateIconEnabled = true;
    /**
     * Keeps the notification-restart dialog to one showing while the screen stays visible; onStop
     * clears it.
     */
    public boolean restartDialogShown = false;
    /**
     * Cleared on every resume where a pending recovery is missing or retried. If it is still true
     * on a resume where notifications remain unavailable, the dialog is skipped once and marked as
     * shown.
     */
    public boolean retryRequested = false;

    /**
     * Builds the binding by hand, sets the theme-dependent toolbar color, connects navigation and
     * badges, and records whether the intent holds an action for onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.show(this);

        // Set the content view
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent, so the root view's layout params come only from the layout
        // file; it is then used as a RelativeLayout.
        View view = layoutInflater.inflate(R.layout.act_app_main_page, null, false);
        RelativeLayout root = (RelativeLayout) view;
        MainPageBinding inflatedBinding = null;
        // missingId always holds the id being checked at the current depth. If a lookup fails, the
        // error names the first absent view; for example, with luna_group present but nav_view
        // absent it names nav_view.
        int missingId = R.id.luna_group;
        RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.luna_group);
        if (lunaGroup != null) {
            missingId = R.id.nav_view;
            BottomNavigationView navView = (BottomNavigationView) ViewFinder.findChildViewById(view, R.id.nav_view);
            if (navView != null) {
                missingId = R.id.topAppBar;
                // The toolbar, warning image and warning text are only checked for existence; the
                // binding does not keep references to them.
                if ((MaterialToolbar) ViewFinder.findChildViewById(view, R.id.topAppBar) != null) {
                    missingId = R.id.topAppBarGroup;
                    RelativeLayout topAppBarGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.topAppBarGroup);
                    if (topAppBarGroup != null) {
                        missingId = R.id.warning_btn;
                        MaterialButton warningBtn = (MaterialButton) ViewFinder.findChildViewById(view, R.id.warning_btn);
                        if (warningBtn != null) {
                            missingId = R.id.warning_group;
                            RelativeLayout warningGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.warning_group);
                            if (warningGroup != null) {
                                missingId = R.id.warning_image;
                                if ((ImageView) ViewFinder.findChildViewById(view, R.id.warning_image) != null) {
                                    missingId = R.id.warning_text;
                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.warning_text) != null) {
                                        inflatedBinding = new MainPageBinding(root, lunaGroup, navView,
                                                topAppBarGroup, warningBtn, warningGroup);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // On failure the method returns before setContentView, so the activity has no content and
        // every later step of onCreate is skipped.
        if (inflatedBinding == null) {
            Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        binding = inflatedBinding;
        setContentView(root);

        donateIconEnabled = AppGlobals.prefs.settings.prefs.getBoolean("DonateIconInMainPageEnabled", true);

        // Pure dark mode or a non-light resource configuration both use the surface color; only
        // the light theme uses the primary color. Color.RED is passed as the default value.
        if (AppGlobals.prefs.isAppThemePureDarkEnabled()
            || !getResources().getBoolean(R.bool.is_light)) {
            binding.topAppBarGroup
                    .setBackgroundColor(ThemeColors.resolveColor(this, R.attr.colorSurface, Color.RED));

        } else {
            binding.topAppBarGroup
                    .setBackgroundColor(ThemeColors.resolveColor(this, R.attr.colorPrimary, Color.RED));
        }

        isPremiumState();
        setTitle(ButtonMasterUtils.getPremiumAppName());

        // These three destinations form the top-level set handed to WrapperHolder together with
        // the value 9.
        int[] topLevelIds = {R.id.nav_basic_settings, R.id.nav_advanced_settings, R.id.nav_other};
        HashSet<Integer> topLevelSet = new HashSet<>();
        for (int index = 0; index < 3; index++) {
            topLevelSet.add(topLevelIds[index]);
        }
        WrapperHolder wrapper = new WrapperHolder(9, topLevelSet);

        // Find the NavController attached to the nav host view or one of its parents
        View navHostView;
        // From API 28, requireViewById throws if the id is absent; older releases use findViewById
        // and stop with an illegal-argument check when it returns null.
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = ActivityCompat.requireViewById(this, R.id.nav_host_fragment_activity_main);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment_activity_main);
            if (navHostView == null) {
                Checks.illegalArgument("ID does not reference a View inside this Activity");
                return;
            }
        }
        // The first controller found while walking up from the host view is used. Finding none
        // throws.
        NavController controller = Navigation.findNavController(navHostView);
        if (controller == null) {
            throw new IllegalStateException("Activity " + this
                    + " does not have a NavController set on 2131362599");
        }
        // Stored for the menu code, which reads the current back stack entry to decide which items
        // to show.
        navController = controller;

        // Add custom callback for any DESTINATION change
        navController.addOnDestinationChangedListener(new DestinationChangedListener(this));

        // Add custom callback for known DESTINATIONS change
        navController.addOnDestinationChangedListener(new NavRouteListener(this, wrapper));

        // Set up the BottomNavigationView with the navController to handle navigation item clicks
        BottomNavigationView navBottom = binding.navView;
        // Routes tab taps to navigation through the controller.
        navBottom.setOnItemSelectedListener(new NavItemSelectedListener(11, navController));

        // Keep the selected item in sync with the current destination
        WeakReference<BottomNavigationView> navBottomReference = new WeakReference<>(navBottom);
        navController.addOnDestinationChangedListener(new NavReselectListener(navBottomReference, navController));
        // BottomNavigationView keeps one item-selected listener, so this MainPageAction replaces
        // the one set just above.
        binding.navView.setOnItemSelectedListener(new MainPageAction(this, 1));

        // Check for badge read status
        if (BadgeState.shouldShowBadge(ButtonMasterUtils.appContext, "BADGE_MAIN_BASIC")) {
            BadgeDrawable badge = binding.navView.getOrCreateBadge(R.id.nav_basic_settings);
            badge.setBackgroundColor(getColor(R.color.badge_background));
            badge.clearNumber();
        }

        if (BadgeState.shouldShowBadge(ButtonMasterUtils.appContext, "BADGE_MAIN_ADVANCED")) {
            BadgeDrawable badge = binding.navView.getOrCreateBadge(R.id.nav_advanced_settings);
            badge.setBackgroundColor(getColor(R.color.badge_background));
            badge.clearNumber();
        }

        if (BadgeState.shouldShowBadge(ButtonMasterUtils.appContext, "BADGE_MAIN_OTHER")) {
            BadgeDrawable badge = binding.navView.getOrCreateBadge(R.id.nav_other);
            badge.setBackgroundColor(getColor(R.color.badge_background));
            badge.clearNumber();
        }

        ButtonMasterUtils.updateServicesState("main", false);

        // Handle warning button
        if (RemoteConfig.getInstance().getBoolean("v1_ww", false)) {
            binding.warningGroup.setVisibility(View.VISIBLE);
            binding.warningBtn.setOnClickListener(new WarningButtonAction());
        }

        // The inset listener on the root is handled by MainPageAction in mode 2.
        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.root, new MainPageAction(this, 2));

        // Clear the light status bar appearance
        View decorView = getWindow().getDecorView();
        // Both the legacy system-UI flag and the insets controller are cleared, so status bar
        // icons stay light on old and new API levels.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        Window window = getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        Intent intent = getIntent();
        // A missing intent or an empty ActionType leaves hasActionIntent false, so onResume falls
        // through to recovery and promo handling.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("ActionType"))) {
            hasActionIntent = true;
        }
    }

    /**
     * Items are shown or hidden by the current destination's id; items not touched keep the
     * visibility from the menu XML. With no back stack entry, the menu is inflated as-is.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_page, menu);

        if (navController.getCurrentBackStackEntry() != null) {
            int currentId = navController.getCurrentBackStackEntry().getDestination().getId();
            if (currentId == R.id.nav_basic_settings) {
                MenuItem itemPremium = menu.findItem(R.id.action_premium);
                // The premium entry is hidden once premium is active.
                if (itemPremium != null) itemPremium.setVisible(!isPremiumState());

                MenuItem itemCoffee = menu.findItem(R.id.action_coffee);
                if (itemCoffee != null) {
                    // Donate appears only when premium is active, the remote flag is on and the
                    // user setting allows it. The icon follows the pure dark theme.
                    final boolean showDonateButton = isPremiumState()
                            && RemoteConfig.getInstance().getBoolean("v1_coffee_purchase_support", false)
                            && donateIconEnabled;
                    if (showDonateButton) {
                        if (AppGlobals.prefs.isAppThemePureDarkEnabled()) {
                            itemCoffee.setIcon(R.drawable.ic_cafe_24);
                        } else {
                            itemCoffee.setIcon(R.drawable.button_icon_120);
                        }
                    }
                    itemCoffee.setVisible(showDonateButton);
                }
            } else if (currentId == R.id.nav_other) {
                MenuItem itemRedeem = menu.findItem(R.id.action_redeem_code);
                if (itemRedeem != null) itemRedeem.setVisible(false);
                
                // The accessibility declaration item is shown only from API 24.
                if (Build.VERSION.SDK_INT >= 24) {
                    MenuItem itemAccessDeclare = menu.findItem(R.id.action_acc_declaration);
                    if (itemAccessDeclare != null) itemAccessDeclare.setVisible(true);
                }
                
                MenuItem itemPrivacy = menu.findItem(R.id.action_privacy);
                if (itemPrivacy != null) itemPrivacy.setVisible(true);
                
                MenuItem itemTerms = menu.findItem(R.id.action_terms_conditions);
                if (itemTerms != null) itemTerms.setVisible(true);
            } else if (currentId == R.id.nav_advanced_settings) {
                MenuItem itemUninstall = menu.findItem(R.id.action_uninstall);
                if (itemUninstall != null) itemUninstall.setVisible(true);
            }
        }
        
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the basic and advanced badges have their view counts raised when the screen is
     * destroyed; the other tab's badge count is left unchanged.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        BadgeState.incrementViewCount(ButtonMasterUtils.appContext, "BADGE_MAIN_BASIC");
        BadgeState.incrementViewCount(ButtonMasterUtils.appContext, "BADGE_MAIN_ADVANCED");
    }
    
    /**
     * Every branch falls through to super, so the return value comes from the base class even for
     * items handled here.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.action_premium) {
            AnalyticsLogger.showPremiumDialog(this, "main_menu", "", false);

        } else if (itemId == R.id.action_coffee) {
            AnalyticsLogger.showPremiumDialog(this, "", "", true);

        } else if (itemId == R.id.action_faq) {
            ButtonMasterUtils.openFaq("");

        } else if (itemId == R.id.action_uninstall) {
            Intent intent = new Intent(ActivityMainPage.this, UninstallAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            
        } else if (itemId == R.id.action_redeem_code) {
            // Set before launching so that coming back to this screen triggers PendingActionRunner
            // in onResume, even if the launch falls back below.
            redeemPending = true;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                final String strUrl = "https://play.google.com/redeem?code=";
                Uri uri = Uri.parse(strUrl);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } catch (Exception ignored) {
                final String strUrl = "https://play.google.com/redeem?code=";
                ButtonMasterUtils.openUrl("", "", strUrl, false);
            }
            
        } else if (itemId == R.id.action_acc_declaration) {
            Intent intent = new Intent(this, ActivityAccessibilitySetup.class);
            intent.putExtra("service_type", 4);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Launched through launchIntent with request code 1000 and service_type 4.
            ButtonMasterUtils.launchIntent(this, intent, 1000);
            
        } else if (itemId == R.id.action_privacy) {
            final String strUrl = "https://developer.example/button_master_privacy/";
            ButtonMasterUtils.openUrl("UnDefined", "", strUrl, false);
            
        } else if (itemId == R.id.action_terms_conditions) {
            final String strUrl = "https://developer.example/button_master_terms_conditions/";
            ButtonMasterUtils.openUrl("UnDefined", "", strUrl, false);
            
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The order matters: recovery handling can set recoveryDialogShownForResume, which then blocks
     * promos and the tamper dialog on the same resume. Action intents take the place of promos.
     */
    @Override
    public final void onResume() {
        super.onResume();
        File backupRestoreFlag = new File(getFilesDir(), "restore_apply_failed.flag");
        // The snackbar shows only when the flag file both existed and was deleted, so a given
        // failure is reported once.
        if (backupRestoreFlag.exists() && backupRestoreFlag.delete()) {
            ButtonMasterUtils.showSnackbar(this, getString(R.string.lec_msg_restore_failed));
        }

        boolean recoveryDialogShownForResume = false;
        if (!hasActionIntent) {
            // The first pending recovery drives the dialog. With none pending, nothing is shown
            // and retryRequested is cleared.
            PendingRecovery recoveryForDialog = CollectionUtils.firstOrNull(FeatureHelper.getPendingRecoveries(this));
            if (recoveryForDialog == null) {
                retryRequested = false;
            } else if (ButtonMasterUtils.getNotificationStatus(this) == FeatureStatus.AVAILABLE) {
                retryRequested = false;
                FeatureStatus status = FeatureStatus.ERROR;
                List<PendingRecovery> pendingRecoveries = FeatureHelper.getPendingRecoveries(this);
                if (!pendingRecoveries.isEmpty()) {
                    for (final PendingRecovery entry : pendingRecoveries) {
                        FeatureType featureType = entry.featureType;
                        int stringResId = entry.stringResId;
                        // The pending mark is cleared before the restart attempt. A failure
                        // records an ERROR status through setRecoveryStatus rather than leaving
                        // the old entry.
                        FeatureHelper.clearPending(this, featureType);
                        try {
                            // Restart the service that belongs to the pending feature
                            RecoveryResult result;
                            // Feature ordinal 0 restarts the shake service, 1 the proximity
                            // service and 2 the foreground helper. Any other ordinal throws, and
                            // the catch below records it as a failed recovery.
                            int featureOrdinal = featureType.ordinal();
                            if (featureOrdinal == 0) {
                                result = ServiceShakePhone.startService(getApplicationContext(), null);
                            } else if (featureOrdinal == 1) {
                                result = ServiceProximitySensor.startService(getApplicationContext());
                            } else if (featureOrdinal == 2) {
                                result = ForegroundHelper.startForegroundService(getApplicationContext());
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }

                            // Result ordinals 0 and 1 need no action, 2 is only logged as still
                            // pending, and 3 records ERROR. Any other ordinal throws and is
                            // recorded by the catch.
                            int resultOrdinal = result.ordinal();
                            if (resultOrdinal == 2) {
                                Logger2.info("SafeServiceUtils", "Recovery is still pending for " + featureType);
                            } else if (resultOrdinal == 3) {
                                FeatureHelper.setRecoveryStatus(this, featureType, stringResId, status);
                                Logger2.warn("SafeServiceUtils", "Failed to retry pending recovery " + featureType);
                            } else if (resultOrdinal != 0 && resultOrdinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                        } catch (Exception e) {
                            FeatureHelper.setRecoveryStatus(this, featureType, stringResId, status);
                            String message = e.getMessage();
                            Logger2.warn("SafeServiceUtils",
                                    "Failed to retry pending recovery " + featureType + ": " + message);
                        }
                    }
                }

            } else if (retryRequested) {
                retryRequested = false;
                restartDialogShown = true;
            } else if (!restartDialogShown) {
                // Shown once until onStop. The feature's own string fills the message argument,
                // and both buttons get a RecoveryDialogAction for that recovery.
                restartDialogShown = true;
                AlertDialogFragment dialog = new AlertDialogFragment();
                dialog.iconResId = R.drawable.ic_notification;
                dialog.setTitleResId(R.string.lec_notification_service_restart);
                DialogTextParams message = dialog.messageHolder;
                message.resId = R.string.lec_notification_service_restart_tip;
                message.text = null;
                message.args = new Object[]{getString(recoveryForDialog.stringResId)};

                dialog.setNegativeButton(R.string.lec_nv_button_go_to_settings,
                        new RecoveryDialogAction(this, recoveryForDialog), true);
                dialog.setPositiveButton(R.string.lec_nv_button_close,
                        new RecoveryDialogAction(this, recoveryForDialog));
                dialog.showNow(getSupportFragmentManager(), "fgs recovery notification settings");
                // Tells the promo and tamper steps below to stay quiet on this resume.
                recoveryDialogShownForResume = true;
            }
        }

        // Cleared first so that later resumes with the same intent fall through to the promo path.
        if (hasActionIntent) {
            hasActionIntent = false;
            Intent intent = getIntent();

            String actionType = intent.getStringExtra("ActionType");
            // equalsIgnoreCase returns false for a null actionType, so an intent without a
            // matching type does nothing here.
            if ("ActionPremium".equalsIgnoreCase(actionType)) {
                String title = intent.getStringExtra("Title");
                // Without a title, the standard premium dialog opens with the push_notification
                // source; with one, a custom dialog shows the title and description from the
                // intent.
                if (TextUtils.isEmpty(title)) {
                    AnalyticsLogger.showPremiumDialog(this, "push_notification", "", false);
                } else {
                    AlertDialogFragment dialog = new AlertDialogFragment();
                    dialog.iconResId = R.drawable.ic_premium_filled;
                    LayoutInflater inflater = getLayoutInflater();
                    final View content = inflater.inflate(R.layout.dlg_main_image, null, false);
                    TextView message = content.findViewById(R.id.message);
                    message.setText(ButtonMasterUtils.formatLocalized(this,"%1$s\n\n%2$s",
                            intent.getStringExtra("Title"),
                            intent.getStringExtra("Description")
                    ));

                    String strImagePath = intent.getStringExtra("Image");
                    // The image loads only when a path is given and the network is connected;
                    // otherwise the image view keeps its layout visibility.
                    if (!TextUtils.isEmpty(strImagePath) && NetworkStateReceiver.isNetworkConnected(this)) {
                        ImageView bitmap = content.findViewById(R.id.image);
                        bitmap.setVisibility(View.VISIBLE);

                        // The cast requires the loading drawable to be an animation list. It is
                        // started so the placeholder animates while Glide fetches the image.
                        AnimationDrawable object = (AnimationDrawable) getDrawable(R.drawable.ic_loading);
                        object.start();

                        Glide.with(bitmap)
                                .as(Drawable.class)
                                .load(strImagePath)
                                .placeholder(object)
                                .into(bitmap);
                    }

                    dialog.customView = content;
                    dialog.setPositiveButton(android.R.string.ok, new MainPageAction(this, 0));
                    dialog.showNow(getSupportFragmentManager(), "premium promo dlg");
                }
            } else if ("ActionPremiumPaid".equalsIgnoreCase(actionType)) {
                // Missing title or description become empty strings, and the package falls back to
                // the paid app's id.
                String title = intent.getStringExtra("Title");
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                String description = intent.getStringExtra("Description");
                if (TextUtils.isEmpty(description)) {
                    description = "";
                }
                String pkgName = intent.getStringExtra("Arg1");
                if (TextUtils.isEmpty(pkgName)) {
                    pkgName = "com.obvania.buttonmasterpaid";
                }

                AlertDialogFragment dialog = new AlertDialogFragment();
                dialog.iconResId = R.drawable.ic_premium_filled;
                LayoutInflater inflater = getLayoutInflater();
                final View content = inflater.inflate(R.layout.dlg_main_image, null, false);
                TextView message = content.findViewById(R.id.message);
                // Both texts present are joined with a blank line; description alone is shown by
                // itself; otherwise the title is shown, which may be empty.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
                    message.setText(ButtonMasterUtils.formatLocalized(this,"%1$s\n\n%2$s",
                            title, description
                            ));
                } else if (!TextUtils.isEmpty(description)) {
                    message.setText(description);
                } else {
                    message.setText(title);
                }

                String strImagePath = intent.getStringExtra("Image");
                if (!TextUtils.isEmpty(strImagePath) && NetworkStateReceiver.isNetworkConnected(this)) {
                    ImageView bitmap = content.findViewById(R.id.image);
                    bitmap.setVisibility(View.VISIBLE);

                    AnimationDrawable object = (AnimationDrawable) getDrawable(R.drawable.ic_loading);
                    object.start();

                    Glide.with(bitmap)
                            .as(Drawable.class)
                            .load(strImagePath)
                            .placeholder(object)
                            .into(bitmap);
                }

                dialog.customView = content;
                // The OK button hands the package name to PromoDialogAction in mode 0.
                dialog.setPositiveButton(android.R.string.ok, new PromoDialogAction(pkgName, 0));
                dialog.showNow(getSupportFragmentManager(), "premium paid promo dlg");

            } else if ("ActionUrl".equalsIgnoreCase(actionType)) {
                String strUrl = intent.getStringExtra("Arg1");
                // Nothing opens when Arg1 is missing or empty.
                if (!TextUtils.isEmpty(strUrl)) {
                    ButtonMasterUtils.openUrl("UnDefined", "", strUrl, false);
                }
            } else if ("ActionPlayStore".equalsIgnoreCase(actionType)) {
                String pkgName = intent.getStringExtra("Arg1");
                if (!TextUtils.isEmpty(pkgName)) {
                    ButtonMasterUtils.openPlayStore(pkgName, "");
                }

            } else if ("ActionMessage".equalsIgnoreCase(actionType)) {
                // Same layout as the paid promo but with no icon. Arg1 has no default here and may
                // reach PromoDialogAction as null in mode 1.
                String title = intent.getStringExtra("Title");
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                String description = intent.getStringExtra("Description");
                if (TextUtils.isEmpty(description)) {
                    description = "";
                }
                String pkgName = intent.getStringExtra("Arg1");

                AlertDialogFragment dialog = new AlertDialogFragment();
                LayoutInflater inflater = getLayoutInflater();
                final View content = inflater.inflate(R.layout.dlg_main_image, null, false);
                TextView message = content.findViewById(R.id.message);
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
                    message.setText(ButtonMasterUtils.formatLocalized(this,"%1$s\n\n%2$s",
                            title, description
                            ));
                } else if (!TextUtils.isEmpty(description)) {
                    message.setText(description);
                } else {
                    message.setText(title);
                }

                String strImagePath = intent.getStringExtra("Image");
                if (!TextUtils.isEmpty(strImagePath) && NetworkStateReceiver.isNetworkConnected(this)) {
                    ImageView bitmap = content.findViewById(R.id.image);
                    bitmap.setVisibility(View.VISIBLE);

                    AnimationDrawable object = (AnimationDrawable) getDrawable(R.drawable.ic_loading);
                    object.start();

                    Glide.with(bitmap).
                            as(Drawable.class).
                            load(strImagePath).
                            placeholder(object).
                            into(bitmap);
                }

                dialog.customView = content;
                dialog.setPositiveButton(android.R.string.ok, new PromoDialogAction(pkgName, 1));
                dialog.showNow(getSupportFragmentManager(), "message dlg");

            }
        } else if (!recoveryDialogShownForResume) {
            PendingTask promoTaskType = null;
            PromoAction action;

            AppPreferences prefs = AppGlobals.prefs;
            SettingsStore store = prefs.settings;
            long lastAppLaunchTime = store.prefs.getLong("last_app_launch_time", 0L);

            long currentTime = System.currentTimeMillis();
            // Now is stored before the check, so each qualifying resume restarts the 10-minute
            // window. For example, a previous stamp at 1,000,000 and now 1,500,000 differ by
            // 500,000, which is under 600,000, so no promo runs.
            store.putLong("last_app_launch_time", currentTime);

            // 600000 = 10min * 60sec * 1000ms
            if (lastAppLaunchTime <= 0 || (currentTime - lastAppLaunchTime >= 600000)) {
                List<PendingTask> promoTasks = new ArrayList<>();

                action = new PromoAction(this, 1);
                // Enable the release note once per new app version
                if (!store.prefs.getBoolean("ShowReleaseNoteOnLaunchEnabled", false)) {
                    String previousVersion = store.prefs.getString("PreviousAppVersion", "");
                    if (TextUtils.isEmpty(previousVersion) || !"5.6".equalsIgnoreCase(previousVersion)) {
                        store.putBoolean("ShowReleaseNoteOnLaunchEnabled", true);
                    }
                    store.putString("PreviousAppVersion", "5.6");
                    store.putInt(325, "PreviousAppVersionCode");
                }
                boolean isReleasePromoEnabled = store.prefs.getBoolean("ShowReleaseNoteOnLaunchEnabled", false);
                // The third constructor argument, read back as repeat, marks whether the task is
                // eligible this time.
                promoTasks.add(new PendingTask(1, action, isReleasePromoEnabled));

                action = new PromoAction(this, 2);
                boolean isRatingPromoEnabled;
                // Rating is considered only when prefs does not block it.
                if (!prefs.isRatingBlocked()) {
                    long ratingCheckTime = System.currentTimeMillis();
                    boolean isRatingTipEnabled = RemoteConfig.getInstance().getBoolean("v1_rating_tip", true);
                    boolean isRatingEnabled = store.prefs.getBoolean("RatingEnabled", true);
                    long eligibleActionTime = store.prefs.getLong("RatingEligibleActionTime", 0L);
                    // With tip and rating both on, a non-zero stamp is reset when it is negative,
                    // in the future or older than 7 days (604,800,000 ms). Otherwise any non-zero
                    // stamp is reset. For example, a stamp 8 days old gives 691,200,000 ms, so it
                    // is reset. The local copy still holds the old value, and that copy is what
                    // isTrialEligible receives.
                    if (isRatingTipEnabled && isRatingEnabled
                            ? eligibleActionTime != 0L && (eligibleActionTime <= 0L
                            || ratingCheckTime < eligibleActionTime
                            || ratingCheckTime - eligibleActionTime > 604800000L)
                            : eligibleActionTime != 0L) {
                        store.putLong("RatingEligibleActionTime", 0L);
                    }
                    long requestLaunchTime = store.prefs.getLong("RatingRequestLaunchTime", 0L);
                    // The first time, only the request launch time is recorded and rating is not
                    // offered.
                    if (requestLaunchTime != 0L) {
                        isRatingPromoEnabled = ContextUtils.isTrialEligible(isRatingTipEnabled, isRatingEnabled,
                                eligibleActionTime, requestLaunchTime, ratingCheckTime);
                    } else {
                        store.putLong("RatingRequestLaunchTime", System.currentTimeMillis());
                        isRatingPromoEnabled = false;
                    }
                } else {
                    isRatingPromoEnabled = false;
                }
                promoTasks.add(new PendingTask(2, action, isRatingPromoEnabled));

                // Only non-premium users get this promo. The first pass only records the time.
                // After that, the whole days elapsed (integer division by 86,400,000 ms) are
                // compared with the interval. For example, 8 days elapsed with a show count of 4
                // meets the 7-day interval, so the task is added.
                if (!isPremiumState()) {
                    long premiumLastLaunchTime = store.prefs.getLong("PremiumLastLaunchTime", 0L);
                    int premiumTipShowCount = store.prefs.getInt("premium_tip_show_count", 0);
                    if (premiumLastLaunchTime == 0L) {
                        store.putLong("PremiumLastLaunchTime", System.currentTimeMillis());
                    } else if ((System.currentTimeMillis() - premiumLastLaunchTime) / 86400000L
                            >= (premiumTipShowCount < 3 ? 3 : premiumTipShowCount < 6 ? 7
                            : premiumTipShowCount < 10 ? 14 : 30)) {
                        // Interval in days grows with the number of times the tip was shown
                        action = new PromoAction(this, 0);
                        promoTaskType = new PendingTask(3, action, true);
                    }
                }
                if (promoTaskType != null) {
                    promoTasks.add(promoTaskType);
                }

                // Execute only one task per launch
                PendingTask promoTask = null;
                int minPriority = Integer.MAX_VALUE;
                for (PendingTask task : promoTasks) {
                    if (!task.repeat)
                        continue;

                    int currentPriority;
                    switch (task.priority) {
                        case 1: // Release note dialog
                            currentPriority = 1;
                            break;
                        case 2: // Rating dialog
                            currentPriority = 2;
                            break;
                        case 3: // Premium dialog
                            currentPriority = 3;
                            break;
                        case 4:
                            currentPriority = 4;
                            break;
                        default:
                            throw new NullPointerException();
                    }
                    if (currentPriority < minPriority) {
                        minPriority = currentPriority;
                        promoTask = task;
                    }
                }

                if (promoTask != null) {
                    int taskType = promoTask.priority;
                    // Clearing the eligible stamp when rating is chosen means later resumes start
                    // that check fresh.
                    if (taskType == 2) {
                        // Rating scenario: reset the eligible action time
                        AppGlobals.prefs.settings.putLong("RatingEligibleActionTime", 0L);
                    }

                    // The delay follows the ordinal from IntEnumUtils: ordinal 0 waits 1 s,
                    // ordinal 3 waits 5 s, and any other waits 3 s.
                    int avgDelayType = IntEnumUtils.ordinal(taskType);
                    int avgDelay;
                    switch (avgDelayType) {
                        case 0:
                            avgDelay = 1000;
                            break;
                        case 3:
                            avgDelay = 5000;
                            break;
                        default:
                            avgDelay = 3000;
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posted to the main looper with this activity and the chosen task;
                    // TaskRunnable mode 2 carries out the task after the delay.
                    handler.postDelayed(new TaskRunnable(this, 2, promoTask), avgDelay);
                }
            }
        }

        if (redeemPending) {
            redeemPending = false;
            PendingActionRunner.run(this);
        }

        // Re-read on each resume so a change made on another screen refreshes the donate icon
        // without rebuilding the menu every time.
        boolean isDonateEnabled = AppGlobals.prefs.settings.prefs.getBoolean("DonateIconInMainPageEnabled", true);
        if (donateIconEnabled != isDonateEnabled) {
            donateIconEnabled = isDonateEnabled;
            invalidateOptionsMenu();
        }

        // Skipped on a resume that already showed the recovery dialog. The app label fills the
        // message argument.
        if (!recoveryDialogShownForResume && PiracyChecker.instance.getLicenseChecker().isTampered(this)) {
            AlertDialogFragment dialog = new AlertDialogFragment();
            dialog.setTitleResId(R.string.lec_title_stay_protected);
            dialog.iconResId = R.mipmap.ic_launcher;
            DialogTextParams message = dialog.messageHolder;
            message.resId = R.string.lec_warning_tampered_app;
            message.text = null;
            message.args = new Object[]{getApplicationInfo().loadLabel(getPackageManager())};

            dialog.setNegativeButton(R.string.lec_nv_button_see_details, new DialogClickAction(29), true);
            dialog.setPositiveButton(R.string.lec_nv_button_close, null);
            dialog.showNow(getSupportFragmentManager(), "piracy_conversion_dlg");
        }
    }

    @Override
    public final void onStop() {
        // Lets the notification-restart dialog show again the next time the screen becomes
        // visible.
        super.onStop();
        restartDialogShown = false;
    }

    /**
     * Gives the base class the luna group as its placeholder container.
     */
    @Override
    public final ViewGroup getPlaceholderView() {
        return binding.lunaGroup;
    }

    @Override
    public final boolean shouldShowLicenseDialog() {
        // The remote flag defaults to true when it has no value.
        return RemoteConfig.getInstance().getBoolean("v1_leave_app_dlg", true);
    }

    @Override
    public final boolean isAccBtnSettings() {
        // True only when the button mode equals 1.
        return FeatureSupport.getButtonMode() == 1L;
    }

    /**
     * INVISIBLE keeps the layout space, so the nav host and bar vanish without moving other views
     * when the license check fails.
     */
    @Override
    public final void onLicenseStatus(boolean isLicensedLegit) {
        View mainHostView = findViewById(R.id.nav_host_fragment_activity_main);
        if (mainHostView != null) {
            mainHostView.setVisibility(isLicensedLegit ? View.VISIBLE : View.INVISIBLE);
        }
        ((BottomNavigationView) binding.navView).setVisibility(isLicensedLegit ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Acts only when the subscription state was fetched and had been active. Any exception, or an
     * application that is not MainApplication, counts as not subscribed. An active result shows
     * the cancel-subscription dialog.
     */
    @Override
    public final void onPremiumStateUpdated(boolean isInit, boolean subStateFetched, boolean wasSubActive) {
        super.onPremiumStateUpdated(isInit, subStateFetched, wasSubActive);

        if (subStateFetched && wasSubActive) {
            boolean isSubActive = false;
            try {
                Context appCtx = ButtonMasterUtils.appContext.getApplicationContext();
                if (appCtx instanceof MainApplication) {
                    ProductRepository subRepo1
                            = ((MainApplication) appCtx).provideSubPremiumStateRepository();
                    if (subRepo1 != null) {
                        AppRepository subRepo = (AppRepository) subRepo1;
                        Ref.BooleanRef currentStatus = new Ref.BooleanRef();

                        // currentStatus is read right after this call, so the fetch must finish
                        // before the call returns for the result to count.
                        CoroutineLauncher.runBlocking(new SubStateFetchTask(
                                currentStatus,
                                subRepo,
                                null,
                                17
                        ));
                        isSubActive = currentStatus.element;
                    }
                }
            } catch (Exception e) {
                isSubActive = false;
            }
            if (isSubActive) {
                AlertDialogFragment dialog = new AlertDialogFragment();
                dialog.setTitleResId(R.string.lec_manage_subscription);
                dialog.iconResId = R.drawable.ic_warning_error_48;
                dialog.setMessageResId(R.string.lec_cancel_subscription_tips);
                dialog.setPositiveButton(R.string.lec_nv_button_unsubscribe, new MainPageAction(this, 3));
                dialog.showNow(getSupportFragmentManager(), "cancel sub dlg");
            }
        }
    }

    /**
     * Refreshes the title and menu so the premium name and the premium or donate items match the
     * new state.
     */
    @Override
    public final void onPremiumStateChanged(boolean isInit) {
        super.onPremiumStateChanged(isInit);
        setTitle(ButtonMasterUtils.getPremiumAppName());
        invalidateMenu();
    }

    /**
     * Runs the eligibility check with no activity and no final dialog.
     */
    public static void checkRating() {
        checkRatingEligibility(null, false);
    }

    /**
     * Works out eligibility from the remote tip flag, the user setting and both stored rating
     * times, then always stamps RatingEligibleActionTime with the current time. onResume later
     * reads that stamp and resets it once it is more than 7 days old.
     */
    public static void checkRatingEligibility(Activity activity, boolean showFinalDialog) {
        long currentTime = System.currentTimeMillis();

        boolean isRatingTipValid = RemoteConfig.getInstance().getBoolean("v1_rating_tip", true);
        AppPreferences prefs = AppGlobals.prefs;
        boolean isRatingEnabled = prefs.settings.prefs.getBoolean("RatingEnabled", true);
        SettingsStore store = prefs.settings;
        boolean isTimeValid = ContextUtils.isTrialEligible(
                isRatingTipValid,
                isRatingEnabled,
                store.prefs.getLong("RatingEligibleActionTime", 0L),
                store.prefs.getLong("RatingRequestLaunchTime", 0L),
                currentTime
        );

        if (showFinalDialog && !isTimeValid && activity != null) {
            activity.isFinishing();
        }

        store.putLong("RatingEligibleActionTime", System.currentTimeMillis());
    }

}
