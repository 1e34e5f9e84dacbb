/*
 * A settings screen for the accessibility button: it shows whether the button's service is on and
 * which action the button runs. onCreate inflates the layout, checks that every required child
 * view exists, wraps them in a binding, and then fills the screen through refreshViews and
 * refreshTipVisibility. refreshViews reads the service state from ServiceAccBtn and the stored
 * action from ButtonActionStore, then sets the header, toggle, tip and action row and attaches
 * click listeners. The accessibility launcher only marks a refresh as pending, and onResume
 * performs it. The picker launcher stores the chosen ButtonItem and redraws at once.
 */
package com.obvania.buttonmaster.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import android.content.Intent;
import com.obvania.buttonmaster.item.ButtonItem;
import unnamed.JsonHelper;
import com.obvania.buttonmaster.service.ServiceAccBtn;
import com.obvania.buttonmasterpaid.R;

import java.util.Locale;

import unnamed.ActionRowBinding;
import unnamed.BroadcastSender;
import unnamed.ButtonActionStore;
import unnamed.ButtonMasterUtils;
import unnamed.Errors;
import unnamed.FeatureDescriptionBinding;
import unnamed.FeatureTipBinding;
import unnamed.InsetsCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.LicensedBaseActivity;
import unnamed.ResultContract;
import unnamed.SettingsActionClickListener;
import unnamed.SettingsToggleClickListener;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;

/**
 * Accessibility Button configuration screen
 * <p>
 * Shows whether the accessibility button service is enabled and which action
 * the accessibility button executes.
 * </p>
 */
public class ActivityAccBtnSettings extends LicensedBaseActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Holds the root, the action row, the feature header, the tip and the placeholder group. It
     * stays null until onCreate passes every view check, so refreshViews and getPlaceholderView
     * must not run before that.
     */
    public BroadcastSender binding;

    /**
     * Set by the accessibility settings result and consumed once in onResume, so the screen is
     * redrawn after the user returns from system settings.
     */
    public boolean resumeRefreshPending = false;

    /**
     * While true, the next refreshViews that finds the toggle out of step with the service state
     * shows an on/off toast and then clears this flag, so the toast appears once per change.
     */
    public boolean userToggledService = false;

    /**
     * Launcher for starting accessibility settings
     */
    public final ActivityResultLauncher accessibilityLauncher = registerForActivityResult(
            new ResultContract(2),
            result -> resumeRefreshPending = true
    );

    /** The action picker; the picked action is saved under "AccBtn", where the button's service reads it. */
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new ResultContract(2), result -> {
        Intent data = ((androidx.activity.result.ActivityResult) result).getData();
        // An item counts as picked only when the result is RESULT_OK and carries an intent with a
        // "buttonItem" extra. A cancelled picker therefore leaves the stored action untouched.
        ButtonItem picked = ((androidx.activity.result.ActivityResult) result).getResultCode() == RESULT_OK && data != null
                ? androidx.core.content.IntentCompat.getParcelableExtra(data, "buttonItem", ButtonItem.class) : null;
        if (picked != null) {
            // The item is serialized to JSON before it is stored as a string preference.
            new ButtonActionStore(this).prefs.putString("AccBtn", JsonHelper.getInstance().toJson(picked));
        }
        // The screen is redrawn even when nothing was picked.
        refreshViews();
    });

    @Override
    public final ViewGroup getPlaceholderView() {
        // Returns the luna_group layout that was found in onCreate.
        return (RelativeLayout) binding.lunaGroup;
    }

    @Override
    public final String getScreenTag() {
        return "AccBtn";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up the required views
        View view = getLayoutInflater().inflate(R.layout.act_acc_btn_settings, null, false);
        int missingId;
        // Each lookup writes its ID into missingId before the null check. A break therefore leaves
        // the ID of the first missing view for the error at the end of the method.
        missingViews:
        {
            missingId = R.id.acc_btn_tips_group;
            // The tips group, scroll views, tip image and toolbar are only checked for presence.
            // They are not kept in the binding.
            if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.acc_btn_tips_group) == null) {
                break missingViews;
            }
            missingId = R.id.action_type_group;
            View actionTypeView = ViewFinder.findChildViewById(view, R.id.action_type_group);
            if (actionTypeView == null) {
                break missingViews;
            }
            ActionRowBinding actionType = ActionRowBinding.bind(actionTypeView);
            missingId = R.id.feature_description_group;
            View featureDescriptionView = ViewFinder.findChildViewById(view, R.id.feature_description_group);
            if (featureDescriptionView == null) {
                break missingViews;
            }
            FeatureDescriptionBinding featureDescription = FeatureDescriptionBinding.bind(featureDescriptionView);
            missingId = R.id.feature_tip;
            View featureTipView = ViewFinder.findChildViewById(view, R.id.feature_tip);
            if (featureTipView == null) {
                break missingViews;
            }
            FeatureTipBinding featureTip = FeatureTipBinding.bind(featureTipView);
            missingId = R.id.luna_group;
            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.luna_group);
            if (lunaGroup == null) {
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
            missingId = R.id.tip_image;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.tip_image) == null) {
                break missingViews;
            }
            missingId = R.id.topAppBar;
            if ((MaterialToolbar) ViewFinder.findChildViewById(view, R.id.topAppBar) == null) {
                break missingViews;
            }

            RelativeLayout root = (RelativeLayout) view;
            // The binding is built only after all nine lookups succeed.
            binding = new BroadcastSender(root, actionType, featureDescription, featureTip, lunaGroup);
            // The content view is set before refreshViews, which writes into these views.
            setContentView(root);

            // Configure action bar with up navigation
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // Show the current service state
            refreshViews();
            // Hides the action row while the service is off. This is kept separate from
            // refreshViews, which the picker result calls without it.
            refreshTipVisibility();

            // Apply window insets
            ViewCompatHelper.setInsetsListener((RelativeLayout) binding.root, new InsetsCallback(18));
            // This return is the success path. Falling out of the labelled block reaches the error
            // below.
            return;
        }
        // Reached only by a break, with the resource name of the view that was not found.
        Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Refresh UI if returning from settings
        if (resumeRefreshPending) {
            // The flag is cleared before redrawing, so later resumes skip the refresh until
            // another settings round-trip sets it again.
            resumeRefreshPending = false;
            refreshViews();
            refreshTipVisibility();
        }
    }

    /**
     * Updates the accessibility service toggle state and settings
     */
    public final void refreshViews() {
        // The title is blanked because the feature header below carries the name.
        setTitle("");

        // The feature counts as on only when the service reports itself enabled and
        // ServiceAccBtn's static enabled flag is also true.
        boolean enabled = ServiceAccBtn.isServiceEnabled() && ServiceAccBtn.enabled;

        // Configure the feature header
        ((FeatureDescriptionBinding) binding.featureDescription).title.setText(R.string.lec_title_accessibility_button);
        ((FeatureDescriptionBinding) binding.featureDescription).description.setVisibility(View.GONE);

        // Tint the feature icon with the primary color
        ((FeatureDescriptionBinding) binding.featureDescription).icon.setImageResource(R.drawable.ic_main_acc_btn_fill_24);
        ((FeatureDescriptionBinding) binding.featureDescription).icon.setColorFilter(ThemeColors.resolveAttr(this, R.attr.colorPrimary, Color.BLUE), PorterDuff.Mode.SRC_IN);

        // Update toggle state and show feedback when user changes it
        if (((FeatureDescriptionBinding) binding.featureDescription).toggle.isChecked() != enabled && userToggledService) {
            // The toast shows only when the checkbox still holds the old state and the user caused
            // the change. For example, with the checkbox unchecked, the service now enabled and
            // the flag set, this shows the "turned on" toast and calls checkRating. The checkbox
            // is then synced, so a second refresh stays silent.
            userToggledService = false;
            if (enabled) {
                ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_accessibility_button)));
                // checkRating is called only when the feature was turned on.
                ActivityMainPage.checkRating();
            } else {
                ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_off, getString(R.string.lec_title_accessibility_button)));
            }
        }
        ((FeatureDescriptionBinding) binding.featureDescription).toggle.setChecked(enabled);

        // Configure feature toggle behavior
        ((FeatureDescriptionBinding) binding.featureDescription).row.setOnClickListener(new SettingsToggleClickListener(0, this));

        // Configure tip section
        ((TextView) ((FeatureTipBinding) binding.featureTip).text).setText(R.string.lec_accessibility_button_tip);
        ((RelativeLayout) ((FeatureTipBinding) binding.featureTip).container).setVisibility(View.VISIBLE);

        // The current action is read from storage on every refresh, so a value saved by the picker
        // appears right away.
        ButtonItem actionItem = new ButtonActionStore(this).getDefaultItem();

        ((ActionRowBinding) binding.actionType).title.setText(R.string.lec_execute_action);
        ((ImageView) ((ActionRowBinding) binding.actionType).icon).setImageResource(R.drawable.ic_execute_24);
        ((ImageView) ((ActionRowBinding) binding.actionType).chevron).setVisibility(View.GONE);

        // An unset action shows the "action not set" label instead of a name.
        if (actionItem.isNotSet()) {
            ((TextView) ((ActionRowBinding) binding.actionType).value).setText(R.string.lec_action_not_set);
        } else {
            int customId = actionItem.getCustomId();

            // Custom ID 31 gets the open-website label and 78 the open-file label, each formatted
            // as "Label (target)" with the target name. Every other ID shows the item's display
            // name.
            if (customId == 31) {
                ((TextView) ((ActionRowBinding) binding.actionType).value).setText(
                        String.format(Locale.getDefault(), "%1$s (%2$s)", getString(R.string.lec_open_website), actionItem.getTargetName())
                );
            } else if (actionItem.getCustomId() == 78) {
                ((TextView) ((ActionRowBinding) binding.actionType).value).setText(
                    String.format(Locale.getDefault(), "%1$s (%2$s)",
                            getString(R.string.lec_open_file),
                            actionItem.getTargetName()));
            } else {
                ((TextView) ((ActionRowBinding) binding.actionType).value).setText(actionItem.getDisplayName());
            }
        }

        ((ActionRowBinding) binding.actionType).actionRow.setOnClickListener(
                new SettingsActionClickListener(this, 0,
                        actionItem));
    }

    /**
     * Shows the action settings only while the accessibility button service is enabled
     */
    public final void refreshTipVisibility() {
        // Uses the same two-part condition as refreshViews, so the action row is visible exactly
        // when the toggle is shown checked.
        if (ServiceAccBtn.isServiceEnabled() && ServiceAccBtn.enabled) {
            ((ActionRowBinding) binding.actionType).container.setVisibility(View.VISIBLE);
        } else {
            ((ActionRowBinding) binding.actionType).container.setVisibility(View.GONE);
        }
    }
}
