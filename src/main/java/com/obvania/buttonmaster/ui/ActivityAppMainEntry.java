/*
 * Transparent entry activity that prepares app state and then opens either the intro or the main
 * page. onCreate seeds badge states once per process, shows a loading dialog and, on first launch,
 * records first-run preferences and may enable the assist handler component. It then registers a
 * usage observer with RemoteConfig and requests a config update. onResume checks resumePending and
 * introPending and calls one of the two launch helpers, each of which finishes this activity.
 * onDestroy unregisters the observer.
 */
package com.obvania.buttonmaster.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvania.buttonmaster.intro.ActivityAppIntro;
import com.obvania.buttonmasterpaid.R;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccessibilityUtils;
import unnamed.AppGlobals;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.BadgeState;
import unnamed.ButtonMasterUtils;
import unnamed.ConfigUpdater;
import unnamed.LicensedBaseActivity;
import unnamed.Logger2;
import unnamed.RemoteConfig;
import unnamed.UsageObserver;

public class ActivityAppMainEntry extends LicensedBaseActivity {
	/**
	 * Static, so the badge seeding below runs once per process and not on every new instance.
	 */
	public static boolean badgesInitialized;

	public UsageObserver usageObserver;
	/**
	 * Both flags are read in onResume; resumePending is cleared before a launch so a later resume
	 * does not launch again.
	 */
	public boolean resumePending = false;
	public boolean introPending = false;

	//region "Helpers"
//////////////////////////////////////////////////////////////////////////////////////////////////
	public final void launchIntroPage() {
		// Should not proceed if activity is destroyed
		if(destroyed) return;

		showLoadingDialog(null, false);

		try {
			int pos = ActivityAppIntro.DEFAULT_INDEX;
			Intent intent = new Intent(this, ActivityAppIntro.class);
			// NEW_TASK with CLEAR_TOP starts the intro in a task and clears any activities above
			// an existing copy of it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} catch (RuntimeException e) {
			Logger2.logError("ActivityAppMainEntry", "launchIntroPage failed " + e.getMessage());
		} finally {
			// Finishing in the finally block closes this entry activity even when the launch
			// throws.
			finish();
		}
	}

	public final void launchMainPage() {
		// Should not proceed if activity is destroyed
		if(destroyed) return;

		showLoadingDialog(null, false);

		// Launch main settings screen
		Intent intent = new Intent(this, ActivityMainPage.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Intent sentFromIntent = this.getIntent();

		// The six extras are forwarded only when ActionType is non-empty; Title, Description,
		// Image, Arg1 and Arg2 are copied even if they are null.
		if (sentFromIntent != null && !TextUtils.isEmpty(sentFromIntent.getStringExtra("ActionType"))) {
			intent.putExtra("ActionType", sentFromIntent.getStringExtra("ActionType"));
			intent.putExtra("Title", sentFromIntent.getStringExtra("Title"));
			intent.putExtra("Description", sentFromIntent.getStringExtra("Description"));
			intent.putExtra("Image", sentFromIntent.getStringExtra("Image"));
			intent.putExtra("Arg1", sentFromIntent.getStringExtra("Arg1"));
			intent.putExtra("Arg2", sentFromIntent.getStringExtra("Arg2"));
		}

		try {
			startActivity(intent);
			// Passing 0 for both animations turns off the transition between this transparent
			// screen and the main page.
			overridePendingTransition(0, 0);
		} catch (RuntimeException e) {
			Logger2.logError("ActivityAppMainEntry", "launchMainSettingsPage failed " + e.getMessage());
		} finally {
			finish();
		}
	}
//////////////////////////////////////////////////////////////////////////////////////////////////
	//endregion


	//region "Overrides"
//////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_transparent);

		// Stored Badge States
		if (!badgesInitialized) {
			badgesInitialized = true;

			// Some calls name further badge keys after the two numbers; every key named that way
			// also gets its own call later in this block.
			BadgeState.saveBadgeState(this, "BADGE_MAIN_BASIC", 14, 3,
					"BADGE_FLOATING_BUTTON", "BADGE_FLOATING_BUTTON_NEW_BUTTONS", "BADGE_EDGE_GESTURES", "BADGE_QUICK_SETTINGS_BTN", "BADGE_PHYSICAL_BUTTON");
			BadgeState.saveBadgeState(this, "BADGE_MAIN_ADVANCED", 14, 2);
			BadgeState.saveBadgeState(this, "BADGE_QUICK_MENU_SETTINGS", 8, 2, "BADGE_MENU_POS");

			BadgeState.saveBadgeState(this, "BADGE_MENU_TIPS_1", 0, 3);
			BadgeState.saveBadgeState(this, "BADGE_MENU_TIPS_2", 0, 3);
			BadgeState.saveBadgeState(this, "BADGE_REQUEST_NOTIFY_PERMISSION", 0, 1);
			BadgeState.saveBadgeState(this, "BADGE_QR_RC_TIPS", 0, 2);
			BadgeState.saveBadgeState(this, "BADGE_FLASHLIGHT_RC_TIPS", 0, 2);

			BadgeState.saveBadgeState(this, "BADGE_ACTION_GENERAL", 6, 3,
					"BADGE_ACTION_SHOW_CUSTOM_TEXT", "BADGE_ACTION_CLEAR_NOTIFICATIONS");
			BadgeState.saveBadgeState(this, "BADGE_ACTION_SHOW_CUSTOM_TEXT", 0, 3);
			BadgeState.saveBadgeState(this, "BADGE_ACTION_CLEAR_NOTIFICATIONS", 0, 3);
			BadgeState.saveBadgeState(this, "BADGE_ACTION_ACTIVITY_LAUNCHER", 3, 3);

			BadgeState.saveBadgeState(this, "BADGE_PHYSICAL_BUTTON", 0, 2);
			BadgeState.saveBadgeState(this, "BADGE_FLOATING_BUTTON", 18, 3, "BADGE_ICON_PICKER");
			BadgeState.saveBadgeState(this, "BADGE_FLOATING_BUTTON_NEW_BUTTONS", 0, 3);

			BadgeState.saveBadgeState(this, "BADGE_EDGE_GESTURES", 1, 2);
			BadgeState.saveBadgeState(this, "BADGE_QUICK_SETTINGS_BTN", 1, 2);
			BadgeState.saveBadgeState(this, "BADGE_MENU_POS", 5, 2);

			BadgeState.saveBadgeState(this, "BADGE_ICON_PICKER", 12, 3);

			BadgeState.saveBadgeState(this, "BADGE_ICON_DOG", 0, 3);
		}

		// The loading dialog stays up until a launch helper runs and finishes the activity.
		showLoadingDialog(null, true);

		// Start UI Flags
		AppPreferences preferences = AppGlobals.settingsStore.preferences;
		// The default of true makes a missing key count as a first launch; the flag is set to
		// false inside the branch, so the branch runs once per install.
		boolean isFirstLaunch = preferences.sharedPreferences.getBoolean("UiFirstLaunch", true);

		// Detect First Launch
		if (isFirstLaunch) {
			// The Intro flag is set here on first launch; the main-page path in onResume sets it
			// back to false.
			AppSettings.getInstance().preferences.setBoolean("Intro", true);

			// The launch time saved here is stored under RatingRequestLaunchTime.
			preferences.setLong("RatingRequestLaunchTime", System.currentTimeMillis());
			preferences.setBoolean("UiFirstLaunch", false);
			Context appContext = ButtonMasterUtils.appContext;
			preferences.setString("PreviousAppVersion", "5.6");
			// setInt takes the value before the key here.
			preferences.setInt(325, "PreviousAppVersionCode");

			// Init App Install Timestamp
			if (preferences.sharedPreferences.getLong("AppInstallTime", -1L) == -1L) {
				preferences.setLong("AppInstallTime", System.currentTimeMillis());
			}

			// Enable the assist action handler when the check passes
			if (AccessibilityUtils.isEnabled(this)) {
				PackageManager packageManager = ButtonMasterUtils.appContext.getPackageManager();
				if (packageManager != null) {
					try {
						// Any failure to enable the component is ignored so that startup goes on.
						packageManager.setComponentEnabledSetting(new ComponentName("com.obvania.buttonmasterpaid", "com.obvania.buttonmaster.AssistActionHandleActivity"),
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
					} catch (Exception ignored) {}
				}
			}
		}
		// Start of Usage Observer
		if (usageObserver == null) {
			// Initialize Usage Observer
			usageObserver = new UsageObserver(this);
		}

		// Registered on each creation and removed again in onDestroy.
		RemoteConfig.getInstance().addObserver(usageObserver);
		// End of Usage Observer

		// Start Remote Config Update
		RemoteConfig remoteConfig = RemoteConfig.getInstance();
		// An update is requested only while remote updates are enabled.
		if (remoteConfig.updatesEnabled.get()) {
			remoteConfig.updater.update(5000L);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// The destroyed check keeps a resume that arrives after destruction from starting another
		// screen.
		if (resumePending && !destroyed) {
			resumePending = false;
			if (introPending) {
				launchIntroPage();
			} else {
				// Choosing the main page clears the Intro flag that was set on first launch.
				AppSettings.getInstance().preferences.setBoolean("Intro", false);
				launchMainPage();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the observer registered in onCreate.
		RemoteConfig.getInstance().removeListener(usageObserver);
	}
//////////////////////////////////////////////////////////////////////////////////////////////////
	//endregion

}
