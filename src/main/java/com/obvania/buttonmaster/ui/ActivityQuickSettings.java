/*
 * An Android settings screen that lists this app's quick-settings tiles: a custom-action row plus
 * flashlight, lock screen, screenshot, screen recorder, QR scanner and volume, each with a switch.
 * onCreate inflates the layout and checks every required child view, stopping at the first one
 * missing. It then fills the header, tip and rows, attaching click listeners that each carry this
 * activity and an integer code. Next it calls refreshState to set every switch from stored boolean
 * preferences, and registers stateReceiver for a local state-changed broadcast. onDestroy
 * unregisters that receiver, so the registration and the unregistration must use the same
 * LocalBroadcastManager.
 */
package com.obvania.buttonmaster.ui;

import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFlashlightQuickTile;
import com.obvania.buttonmaster.service.ServiceLockScreenQuickTile;
import com.obvania.buttonmaster.service.ServiceMyCustomQuickTile;
import com.obvania.buttonmaster.service.ServiceQRScannerQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenRecorderQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenshotQuickTile;
import com.obvania.buttonmaster.service.ServiceVolumeQuickTile;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.AccessibilityChecker;
import unnamed.ActionItemBinding;
import unnamed.BatteryReceiver;
import unnamed.AppPreferences;
import unnamed.AppGlobals;
import unnamed.AppSettings;
import unnamed.ButtonActionStore;
import unnamed.ButtonClickListener;
import unnamed.ButtonMasterUtils;
import unnamed.Errors;
import unnamed.FeatureDescriptionBinding;
import unnamed.FeatureTipBinding;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.LicensedBaseActivity;
import unnamed.Logger2;
import unnamed.MultiTaskHandler;
import unnamed.QuickSettingsBinding;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.SettingsActionClickListener;
import unnamed.SwitchRowBinding;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewCompatStore;
import unnamed.ViewFinder;

/**
 * Screen activity whose overrides give the base class the placeholder container, a fixed screen
 * tag and a constant true flag; everything else is set up in onCreate.
 */
public class ActivityQuickSettings extends LicensedBaseActivity {

	/**
	 * Passed as the second argument to ResultCallback when the result launcher is registered;
	 * nothing else in this class reads it.
	 */
	public static final int DEFAULT_MODE = 0;
	/**
	 * Assigned in onCreate only after every required view is found; if the lookup fails it stays
	 * null, and refreshState and getPlaceholderView would then dereference null.
	 */
	public QuickSettingsBinding binding;
	/**
	 * Created in onCreate after the binding is assigned; refreshState reads the custom action item
	 * from it, so refreshState cannot run before onCreate reaches that point.
	 */
	public ButtonActionStore itemRepository;
	/**
	 * Built with code 7 and this activity; onCreate registers it for the NOTIFY_STATE_CHANGED
	 * action and onDestroy unregisters it.
	 */
	public final BatteryReceiver stateReceiver = new BatteryReceiver(7, this);
	/**
	 * Registering in a field initializer meets the androidx rule that registerForActivityResult
	 * runs before the activity reaches STARTED; calling it later, for example from a click
	 * handler, would throw.
	 */
	public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ResultContract(2), new ResultCallback(this, DEFAULT_MODE));
	
	@Override
	public final ViewGroup getPlaceholderView() {
		// Depends on binding, so this is only valid after onCreate has completed the view lookup.
		return (RelativeLayout) binding.lunaLayout;
	}

	@Override
	public final String getScreenTag() {
		// Fixed tag identifying this screen to the base class.
		return "QuickSettings";
	}

	@Override
	public final boolean isAccBtnSettings() {
		return true;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent and attachToRoot false; the root is only attached later, by
		// setContentView, once every child check has passed.
		final View root = getLayoutInflater().inflate(R.layout.act_quick_settings, null, false);
		// Look up every required child view; on the first missing one, report its id
		int missingId = 0;
		QuickSettingsBinding inflated = null;
		// Labeled block. Each break leaves inflated null and missingId holding the id just tried.
		// Example: if feature_tip is absent, missingId is R.id.feature_tip when the block exits,
		// and the error below names that resource.
		lookup:
		{
			missingId = R.id.custom_action_group;
			final View customActionView = ViewFinder.findView(root, R.id.custom_action_group);
			if (customActionView == null) break lookup;
			final ActionItemBinding actionGroup = ActionItemBinding.bind(customActionView);
			missingId = R.id.custom_action_main_group;
			// The main-group cards, scroll view, scroll items and toolbar are only checked for
			// presence; none of them is stored in the binding.
			if ((MaterialCardView) ViewFinder.findView(root, R.id.custom_action_main_group) == null) break lookup;
			missingId = R.id.feature_description_group;
			final View featureDescriptionView = ViewFinder.findView(root, R.id.feature_description_group);
			if (featureDescriptionView == null) break lookup;
			final FeatureDescriptionBinding featureDescription = FeatureDescriptionBinding.bind(featureDescriptionView);
			missingId = R.id.feature_tip;
			final View featureTipView = ViewFinder.findView(root, R.id.feature_tip);
			if (featureTipView == null) break lookup;
			final FeatureTipBinding featureTip = FeatureTipBinding.bind(featureTipView);
			missingId = R.id.flashlight_group;
			final View flashlightView = ViewFinder.findView(root, R.id.flashlight_group);
			if (flashlightView == null) break lookup;
			final SwitchRowBinding flashlightGroup = SwitchRowBinding.bind(flashlightView);
			missingId = R.id.flashlight_main_group;
			if ((MaterialCardView) ViewFinder.findView(root, R.id.flashlight_main_group) == null) break lookup;
			missingId = R.id.lock_screen_group;
			final View lockScreenView = ViewFinder.findView(root, R.id.lock_screen_group);
			if (lockScreenView == null) break lookup;
			final SwitchRowBinding lockScreenGroup = SwitchRowBinding.bind(lockScreenView);
			missingId = R.id.lock_screen_main_group;
			if ((MaterialCardView) ViewFinder.findView(root, R.id.lock_screen_main_group) == null) break lookup;
			missingId = R.id.luna_group;
			final RelativeLayout lunaLayout = (RelativeLayout) ViewFinder.findView(root, R.id.luna_group);
			if (lunaLayout == null) break lookup;
			missingId = R.id.open_quick_settings;
			final MaterialButton openQuickSettings = (MaterialButton) ViewFinder.findView(root, R.id.open_quick_settings);
			if (openQuickSettings == null) break lookup;
			missingId = R.id.qr_scanner_group;
			final View qrScannerView = ViewFinder.findView(root, R.id.qr_scanner_group);
			if (qrScannerView == null) break lookup;
			final SwitchRowBinding qrScannerGroup = SwitchRowBinding.bind(qrScannerView);
			missingId = R.id.qr_scanner_main_group;
			if ((MaterialCardView) ViewFinder.findView(root, R.id.qr_scanner_main_group) == null) break lookup;
			missingId = R.id.screen_recorder_group;
			final View screenRecorderView = ViewFinder.findView(root, R.id.screen_recorder_group);
			if (screenRecorderView == null) break lookup;
			final SwitchRowBinding screenRecorderGroup = SwitchRowBinding.bind(screenRecorderView);
			missingId = R.id.screen_recorder_main_group;
			if ((MaterialCardView) ViewFinder.findView(root, R.id.screen_recorder_main_group) == null) break lookup;
			missingId = R.id.screenshot_group;
			final View screenshotView = ViewFinder.findView(root, R.id.screenshot_group);
			if (screenshotView == null) break lookup;
			final SwitchRowBinding screenshotGroup = SwitchRowBinding.bind(screenshotView);
			missingId = R.id.screenshot_main_group;
			if ((MaterialCardView) ViewFinder.findView(root, R.id.screenshot_main_group) == null) break lookup;
			missingId = R.id.scroll_view;
			if ((ScrollView) ViewFinder.findView(root, R.id.scroll_view) == null) break lookup;
			missingId = R.id.scroll_view_items;
			if ((RelativeLayout) ViewFinder.findView(root, R.id.scroll_view_items) == null) break lookup;
			missingId = R.id.topAppBar;
			if ((MaterialToolbar) ViewFinder.findView(root, R.id.topAppBar) == null) break lookup;
			missingId = R.id.volume_group;
			final View volumeView = ViewFinder.findView(root, R.id.volume_group);
			if (volumeView == null) break lookup;
			final SwitchRowBinding volumeGroup = SwitchRowBinding.bind(volumeView);
			missingId = R.id.volume_main_group;
			if ((MaterialCardView) ViewFinder.findView(root, R.id.volume_main_group) == null) break lookup;
			// The binding is created and filled only after all checks pass, so a partly filled
			// binding is never visible.
			inflated = new QuickSettingsBinding(0);
			// Assumes the layout root is a RelativeLayout; any other root type would throw
			// ClassCastException here.
			inflated.root = (RelativeLayout) root;
			inflated.actionGroup = actionGroup;
			inflated.featureDescription = featureDescription;
			inflated.featureTip = featureTip;
			inflated.flashlightGroup = flashlightGroup;
			inflated.lockScreenGroup = lockScreenGroup;
			inflated.lunaLayout = lunaLayout;
			inflated.openQuickSettings = openQuickSettings;
			inflated.qrScannerGroup = qrScannerGroup;
			inflated.screenRecorderGroup = screenRecorderGroup;
			inflated.screenshotGroup = screenshotGroup;
			inflated.volumeGroup = volumeGroup;
		}
		// After the failure report, onCreate returns early, so no content view is set, the
		// receiver is never registered and binding stays null.
		if (inflated == null) {
			Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
			return;
		}
		binding = inflated;
		setContentView((RelativeLayout) binding.root);
		// The action bar may be null when the theme supplies none; in that case the up navigation
		// setup is skipped.
		final ActionBar mSupportActionBar = getSupportActionBar();
		if (mSupportActionBar != null) {
			mSupportActionBar.setHomeButtonEnabled(true);
			mSupportActionBar.setDisplayHomeAsUpEnabled(true);
		}
		// Needs this activity as context; refreshState and the custom-action row both read items
		// from it.
		itemRepository = new ButtonActionStore(this);
		// Clears the window title; the feature description card below carries the screen's heading
		// instead.
		setTitle("");
		((MaterialCardView) ((FeatureDescriptionBinding) binding.featureDescription).card).setStrokeWidth(0);
		((FeatureDescriptionBinding) binding.featureDescription).title.setText(R.string.lec_title_quick_settings);
		((TextView) ((FeatureDescriptionBinding) binding.featureDescription).subtitle).setVisibility(View.GONE);
		((FeatureDescriptionBinding) binding.featureDescription).icon.setImageResource(R.drawable.ic_main_quick_settings_fill_24);
		// SRC_IN keeps the icon's shape and alpha but replaces its colour with the resolved
		// colorPrimary value.
		final ImageView descriptionIcon = ((FeatureDescriptionBinding) binding.featureDescription).icon;
		descriptionIcon.setColorFilter(ThemeColors.resolveColor(this, R.attr.colorPrimary, 0xFF0000FF), PorterDuff.Mode.SRC_IN);
		((FeatureDescriptionBinding) binding.featureDescription).toggle.setVisibility(View.GONE);
		((TextView) ((FeatureTipBinding) binding.featureTip).text).setText(R.string.lec_quick_settings_tip);
		((RelativeLayout) ((FeatureTipBinding) binding.featureTip).leftGroup).setVisibility(View.VISIBLE);
		((RelativeLayout) ((FeatureTipBinding) binding.featureTip).rightGroup).setVisibility(View.VISIBLE);
		((ImageView) ((FeatureTipBinding) binding.featureTip).icon).setImageResource(R.drawable.quick_settings_tips);
		final boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
		// The system quick-settings button is shown and wired (listener code 1) only when
		// AccessibilityChecker.isAvailable(true) succeeds; otherwise it keeps whatever visibility
		// the layout gives it.
		if (AccessibilityChecker.isAvailable(true)) {
			((MaterialButton) binding.openQuickSettings).setVisibility(View.VISIBLE);
			((MaterialButton) binding.openQuickSettings).setText(R.string.lec_show_system_quick_settings_list);
			((MaterialButton) binding.openQuickSettings).setIconResource(R.drawable.ic_quick_settings_24);
			((MaterialButton) binding.openQuickSettings).setOnClickListener(new ButtonClickListener(this, 1));
		}
		// This item is captured by the custom-action row's SettingsActionClickListener (code 3).
		// The switches that follow each get a ButtonClickListener with a distinct code: 7 custom
		// action, 4 flashlight, 6 lock screen, 2 screenshot, 3 screen recorder, 0 QR scanner, 5
		// volume. Any new row needs its own code.
		final ButtonItem quickSettingsItem = itemRepository.getQuickSettings1Item();
		((ImageView) ((ActionItemBinding) binding.actionGroup).icon).setImageResource(R.drawable.ic_app_icon_24);
		((ActionItemBinding) binding.actionGroup).title.setText(R.string.lec_app_name);
		((MySwitchButton) ((ActionItemBinding) binding.actionGroup).toggle).setVisibility(View.VISIBLE);
		((MySwitchButton) ((ActionItemBinding) binding.actionGroup).toggle).setToggleBlocked(true);
		((MySwitchButton) ((ActionItemBinding) binding.actionGroup).toggle).setOnClickListener(new ButtonClickListener(this, 7));
		((ActionItemBinding) binding.actionGroup).row.setOnClickListener(new SettingsActionClickListener(this, 3, quickSettingsItem));
		((ImageView) ((SwitchRowBinding) binding.flashlightGroup).icon).setImageResource(R.drawable.ic_flashlight_quick_settings_24);
		((TextView) ((SwitchRowBinding) binding.flashlightGroup).label).setText(R.string.lec_flashlight);
		((MySwitchButton) ((SwitchRowBinding) binding.flashlightGroup).toggle).setVisibility(View.VISIBLE);
		((MySwitchButton) ((SwitchRowBinding) binding.flashlightGroup).toggle).setToggleBlocked(true);
		((MySwitchButton) ((SwitchRowBinding) binding.flashlightGroup).toggle).setOnClickListener(new ButtonClickListener(this, 4));
		((ImageView) ((SwitchRowBinding) binding.lockScreenGroup).icon).setImageResource(R.drawable.ic_lock_24);
		((TextView) ((SwitchRowBinding) binding.lockScreenGroup).label).setText(R.string.lec_lock_screen);
		((MySwitchButton) ((SwitchRowBinding) binding.lockScreenGroup).toggle).setVisibility(View.VISIBLE);
		((MySwitchButton) ((SwitchRowBinding) binding.lockScreenGroup).toggle).setToggleBlocked(true);
		((MySwitchButton) ((SwitchRowBinding) binding.lockScreenGroup).toggle).setOnClickListener(new ButtonClickListener(this, 6));
		((ImageView) ((SwitchRowBinding) binding.screenshotGroup).icon).setImageResource(R.drawable.ic_screenshot_24);
		((TextView) ((SwitchRowBinding) binding.screenshotGroup).label).setText(R.string.lec_title_screenshot);
		((MySwitchButton) ((SwitchRowBinding) binding.screenshotGroup).toggle).setVisibility(View.VISIBLE);
		((MySwitchButton) ((SwitchRowBinding) binding.screenshotGroup).toggle).setToggleBlocked(true);
		((MySwitchButton) ((SwitchRowBinding) binding.screenshotGroup).toggle).setOnClickListener(new ButtonClickListener(this, 2));
		((ImageView) ((SwitchRowBinding) binding.screenRecorderGroup).icon).setImageResource(R.drawable.ic_record_screen_24);
		((TextView) ((SwitchRowBinding) binding.screenRecorderGroup).label).setText(R.string.lec_title_record_screen);
		((MySwitchButton) ((SwitchRowBinding) binding.screenRecorderGroup).toggle).setVisibility(View.VISIBLE);
		((MySwitchButton) ((SwitchRowBinding) binding.screenRecorderGroup).toggle).setToggleBlocked(true);
		((MySwitchButton) ((SwitchRowBinding) binding.screenRecorderGroup).toggle).setOnClickListener(new ButtonClickListener(this, 3));
		((ImageView) ((SwitchRowBinding) binding.qrScannerGroup).icon).setImageResource(R.drawable.ic_bs_qr_code_scanner_24);
		((TextView) ((SwitchRowBinding) binding.qrScannerGroup).label).setText(R.string.lec_qr_code_scanner);
		((MySwitchButton) ((SwitchRowBinding) binding.qrScannerGroup).toggle).setVisibility(View.VISIBLE);
		((MySwitchButton) ((SwitchRowBinding) binding.qrScannerGroup).toggle).setToggleBlocked(true);
		((MySwitchButton) ((SwitchRowBinding) binding.qrScannerGroup).toggle).setOnClickListener(new ButtonClickListener(this, 0));
		((ImageView) ((SwitchRowBinding) binding.volumeGroup).icon).setImageResource(R.drawable.ic_system_volume_up_24);
		((TextView) ((SwitchRowBinding) binding.volumeGroup).label).setText(R.string.lec_phone_volume);
		((MySwitchButton) ((SwitchRowBinding) binding.volumeGroup).toggle).setVisibility(View.VISIBLE);
		((MySwitchButton) ((SwitchRowBinding) binding.volumeGroup).toggle).setToggleBlocked(true);
		((MySwitchButton) ((SwitchRowBinding) binding.volumeGroup).toggle).setOnClickListener(new ButtonClickListener(this, 5));
		// Runs after labels and listeners are in place so the switches show the stored state on
		// first display; it relies on binding and itemRepository being set above.
		refreshState();
		final IntentFilter intentFilter = new IntentFilter();
		// The receiver is only triggered by this exact action string sent through the app's
		// LocalBroadcastManager.
		intentFilter.addAction("com.obvania.buttonmasterpaid.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
		// Uses the application context from ButtonMasterUtils, so onDestroy must use that same
		// context to obtain the manager for unregistering.
		LocalBroadcastManager.getInstance(ButtonMasterUtils.appContext).registerReceiver(stateReceiver, intentFilter);
		final RelativeLayout rootLayout = (RelativeLayout) binding.root;
		// MultiTaskHandler with code 15 becomes the window-insets listener for the root layout.
		final MultiTaskHandler insetsHandler = new MultiTaskHandler(15);
		final WeakHashMap viewCache = ViewCompatStore.viewMap;
		// The listener is attached to the root, so inset changes reach it for the whole screen.
		ViewCompatHelper.setOnApplyWindowInsetsListener(rootLayout, insetsHandler);
	}
	
	/**
	 * Re-reads every switch state and the custom-action subtitle. It can be called repeatedly
	 * after onCreate, but only while binding and itemRepository are non-null.
	 */
	public final void refreshState() {
		final int customTileState = ServiceMyCustomQuickTile.DEFAULT_ZERO;
		// Every key below is read with a default of false, so a tile whose preference was never
		// written shows its switch off.
		final AppPreferences store = AppSettings.INSTANCE.store;
		((MySwitchButton) ((ActionItemBinding) binding.actionGroup).toggle).setChecked(store.settings.preferences.getBoolean("AppQuickSettingsEnabled", false));
		((ImageView) ((ActionItemBinding) binding.actionGroup).arrow).setVisibility(View.GONE);
		// The arrow was hidden just above and is shown again only when an action is set, so an
		// unset item never shows an arrow.
		final ButtonItem quickSettingsItem = itemRepository.getQuickSettings1Item();
		// An unset item gets the "action not set" subtitle, and the tint and subtitle logic below
		// is skipped.
		if (quickSettingsItem.isNotSet()) {
			((TextView) ((ActionItemBinding) binding.actionGroup).subtitle).setText(R.string.lec_action_not_set);
		} else {
			((ImageView) ((ActionItemBinding) binding.actionGroup).arrow).setVisibility(View.VISIBLE);
			// Action types 2 and 4 tint the arrow with colorOnSurfaceVariant. Every other type
			// clears the filter, so a tint from an earlier refresh never lingers.
			if (quickSettingsItem.getActionType() == 2 || quickSettingsItem.getActionType() == 4) {
				((ImageView) ((ActionItemBinding) binding.actionGroup).arrow).setColorFilter(ThemeColors.resolveColor(this, R.attr.colorOnSurfaceVariant, 0xFF0000FF), PorterDuff.Mode.SRC_IN);
			} else {
				((ImageView) ((ActionItemBinding) binding.actionGroup).arrow).clearColorFilter();
			}
			// Custom ids 31 and 78 get "label (target)" subtitles built with the device locale.
			// For id 78 with target name Notes, the result is the open-file string followed by "
			// (Notes)". Every other id shows the item's display name.
			if (quickSettingsItem.getCustomId() == 31) {
				((TextView) ((ActionItemBinding) binding.actionGroup).subtitle).setText(String.format(Locale.getDefault(), "%1$s (%2$s)", new Object[] {
					getString(R.string.lec_open_website),
					quickSettingsItem.getTargetName() }
					));
			} else if (quickSettingsItem.getCustomId() == 78) {
				((TextView) ((ActionItemBinding) binding.actionGroup).subtitle).setText(String.format(Locale.getDefault(), "%1$s (%2$s)", new Object[] {
					getString(R.string.lec_open_file),
					quickSettingsItem.getTargetName() }
					));
			} else {
				((TextView) ((ActionItemBinding) binding.actionGroup).subtitle).setText(quickSettingsItem.getDisplayName());
			}
		}
		// Each built-in tile switch mirrors its own preference key, so renaming a key here without
		// changing the code that writes it would leave the switch always off.
		final int flashlightTileState = ServiceFlashlightQuickTile.DEFAULT_FLAGS;
		((MySwitchButton) ((SwitchRowBinding) binding.flashlightGroup).toggle).setChecked(store.settings.preferences.getBoolean("FlashlightQuickSettingsEnabled", false));
		final int lockScreenTileState = ServiceLockScreenQuickTile.DEFAULT_FLAGS;
		((MySwitchButton) ((SwitchRowBinding) binding.lockScreenGroup).toggle).setChecked(store.settings.preferences.getBoolean("LockScreenQuickSettingsEnabled", false));
		final int screenshotTileState = ServiceScreenshotQuickTile.DEFAULT_ZERO;
		((MySwitchButton) ((SwitchRowBinding) binding.screenshotGroup).toggle).setChecked(store.settings.preferences.getBoolean("ScreenshotQuickSettingsEnabled", false));
		final int screenRecorderTileState = ServiceScreenRecorderQuickTile.DEFAULT_ZERO;
		((MySwitchButton) ((SwitchRowBinding) binding.screenRecorderGroup).toggle).setChecked(store.settings.preferences.getBoolean("ScreenRecorderQuickSettingsEnabled", false));
		final int qrScannerTileState = ServiceQRScannerQuickTile.DEFAULT_ZERO;
		((MySwitchButton) ((SwitchRowBinding) binding.qrScannerGroup).toggle).setChecked(store.settings.preferences.getBoolean("QRScannerQuickSettingsEnabled", false));
		final int volumeTileState = ServiceVolumeQuickTile.DEFAULT_STATE;
		((MySwitchButton) ((SwitchRowBinding) binding.volumeGroup).toggle).setChecked(store.settings.preferences.getBoolean("VolumeQuickSettingsEnabled", false));
	}

	@Override
	public final void onDestroy() {
		// The base class is destroyed first; unregistering the receiver follows in its own try
		// block.
		super.onDestroy();
		try {
			// Any exception from unregistering is caught and logged with its message rather than
			// escaping onDestroy.
			LocalBroadcastManager.getInstance(ButtonMasterUtils.appContext).unregisterReceiver(stateReceiver);
		} catch (Exception e) {
			Logger2.logError("ActivityQuickSettings", e.getMessage());
		}
	}
}
