/*
 * Creates a home-screen shortcut for a button the user configures in the settings screen. onCreate
 * checks the license, then starts ActivityButtonSettings for a result with request code 1.
 * onActivityResult reads the returned "buttonItem", builds the action intent and the shortcut
 * title, then asks Glide for an adaptive icon bitmap. The bitmap goes to a ShortcutIconListener on
 * the main-thread executor. Each failure path sets RESULT_ZERO and finishes. createShortcutIntent
 * is a separate static helper that fills the legacy shortcut extras into an intent.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import java.io.File;

import unnamed.AdaptiveIconTransformation;
import unnamed.AppGlobals;
import unnamed.AppSettings;
import unnamed.ButtonMasterUtils;
import unnamed.ColorMath;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.RequestBuilder;
import java.util.concurrent.Executor;
import unnamed.LicenseManager;
import unnamed.LicensedBaseActivity;
import unnamed.ShortcutIconListener;
import unnamed.ThemeColors;

public class ActivityAddCustomShortcut extends LicensedBaseActivity {
	/**
	 * Returned on every failure path; the value 0 equals Activity.RESULT_CANCELED.
	 */
	public static final int	RESULT_ZERO	= 0;

	//region "Implicit"
//////////////////////////////////////////////////////////////////////////////////////////////////
	public static Intent createShortcutIntent(ActivityAddCustomShortcut context, Intent intent, String name, Intent templateIntent, Bitmap icon)
	{
		Intent result;
		// A given template intent is filled in place and returned, so the caller's own intent
		// object is changed; a new intent is built only when the template is null.
		if (templateIntent != null) {
			result = templateIntent;
		} else {
			result = new Intent();
		}

		result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		result.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		result.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);

		// The legacy install action is set only on a freshly built intent; a template keeps the
		// action it already had.
		if (templateIntent == null) {
			result.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		}

		return result;
	}
	//endregion


	//region "Events"
//////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 matches the startActivityForResult call in onCreate, so results for other
		// codes are ignored here.
		if (requestCode == 1) {
			boolean hasResult = true;

			// A cancelled screen, a missing result intent or, a few steps later, a missing
			// "buttonItem" extra all fall through to the cancel-and-finish path at the end.
			if (resultCode != RESULT_OK || data == null) {
				hasResult = false;
			}

			ButtonItem buttonItem;
			if (hasResult) {
				buttonItem = data.getParcelableExtra("buttonItem");
				if (buttonItem == null) {
					hasResult = false;
				}
			} else {
				buttonItem = null;
			}

			if (hasResult) {
				// A null or empty display name becomes a single space, so the shortcut label is
				// never empty.
				String shortcutTitle = TextUtils.isEmpty(buttonItem.getDisplayName()) ? " " : buttonItem.getDisplayName();

				// Only items whose custom id is 83 use the alternate shortcut mode setting; every
				// other item uses the default mode.
				Intent shortcutIntent = ActivityPerformActionHelper.createActionIntent(this, 2008, buttonItem,
						buttonItem.getCustomId() == 83 ? AppSettings.getInstance().getAlternateShortcutMode() : AppSettings.getInstance().getDefaultShortcutMode(),
						shortcutTitle);

				boolean needWindowPermission;
				// The flag is true only on Android 8.0 (API 26) or later when AddHomeLegacyEnabled
				// is false or not stored; it is passed unchanged to ShortcutIconListener.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !AppGlobals.settingsStore.preferences.sharedPreferences.getBoolean("AddHomeLegacyEnabled", false)) {
					needWindowPermission = true;
				} else {
					needWindowPermission = false;
				}

				ButtonIcon resolvedIcon = buttonItem.getOrCreateCustomIcon(true);
				int sourceType = resolvedIcon.sourceType;
				// Glide's main-thread executor makes the listener callbacks run on the UI thread.
				Executor executor = Executors.mainThreadExecutor();

				// Type 1 loads a drawable resource id. Types 102 and 105 load a custom icon file,
				// and 105 uses the GIF path. Any other type ends at RESULT_ZERO and finish().
				switch (sourceType) {
					case 1:
						float density = getResources().getDisplayMetrics().density;
						// The bitmap is 108dp square and the glyph size is 72dp; at density 2.75
						// these give 297 and 198 pixels.
						int size = (int) (108 * density);
						int shortcutIconSize = (int) (72 * density);
						int defaultAdaptiveColor = ThemeColors.resolveAttrColor(this, R.attr.colorSurface, getColor(R.color.shortcut_adaptive_bg_default));
						int backgroundColor;
						// A light tint (luminance above 0.5) or no tint gets the theme surface
						// color behind it, and a dark tint gets white; a black tint has luminance
						// 0 and so gets white.
						if (!buttonItem.isIconColorEnabled() || ColorMath.calculateLuminance(buttonItem.getIconColor()) > 0.5) {
							backgroundColor = defaultAdaptiveColor;
						} else {
							backgroundColor = Color.WHITE;
						}
						// Resource icons load through the application context, while file icons
						// below load through this activity.
						RequestBuilder baseRequest0 = Glide
								.with(ButtonMasterUtils.appContext)
								.asBitmap();
						RequestBuilder sizedRequest0 = (RequestBuilder) baseRequest0
								.load(resolvedIcon.iconResId)
								.override(size, size);
						RequestBuilder transformedRequest0 = (RequestBuilder) sizedRequest0
								.transform(new AdaptiveIconTransformation(
										backgroundColor,
										buttonItem.getIconColor(),
										shortcutIconSize,
										buttonItem.isIconColorEnabled()));
						transformedRequest0.into(
								new ShortcutIconListener(this, needWindowPermission, shortcutTitle, shortcutIntent, 0),
								null,
								executor);
						break;

					case 102:
					case 105:
						float density1 = getResources().getDisplayMetrics().density;
						int size1 = (int) (108 * density1);
						int shortcutIconSize1 = (int) (72 * density1);
						int defaultAdaptiveColor1 = ThemeColors.resolveAttrColor(this, R.attr.colorSurface, getColor(R.color.shortcut_adaptive_bg_default));
						int backgroundColor1;
						// An untinted file icon is measured as white, luminance 1.0, so it gets
						// the theme surface color; only an enabled dark tint gets a white
						// background.
						if (ColorMath.calculateLuminance(buttonItem.isIconColorEnabled() ? buttonItem.getIconColor() : Color.WHITE) > 0.5) {
							backgroundColor1 = defaultAdaptiveColor1;
						} else {
							backgroundColor1 = Color.WHITE;
						}
						int iconSourceType = resolvedIcon.sourceType;
						int iconKey = resolvedIcon.key;
						String iconPath;
						// Type 105 reads the GIF icon path and type 102 the plain icon path, both
						// found by the icon's key.
						if (iconSourceType == 105) {
							iconPath = ButtonMasterUtils.getCustomGifIconPath(this, iconKey);
						} else {
							iconPath = ButtonMasterUtils.getCustomIconPath(this, iconKey);
						}
						// Only the file-icon path shows the loading dialog, and it does so before
						// the load is queued.
						showLoadingDialog(null, true);
						RequestBuilder sizedRequest = (RequestBuilder) Glide
								.with(this)
								.asBitmap()
								.load(new File(iconPath))
								.override(size1, size1);
						RequestBuilder transformedRequest = (RequestBuilder) sizedRequest
								.transform(new AdaptiveIconTransformation(
										backgroundColor1,
										buttonItem.getIconColor(),
										shortcutIconSize1,
										buttonItem.isIconColorEnabled()));
						transformedRequest.into(
								new ShortcutIconListener(this, needWindowPermission, shortcutTitle, shortcutIntent, 1),
								null,
								executor);
						break;

					default:
						setResult(RESULT_ZERO);
						finish();
						return;
				}
				// Once a load is queued the method returns without setting a result or finishing,
				// so the activity stays open while the icon loads.
				return;
			}

			setResult(RESULT_ZERO);

			finish();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Verify user license
		LicenseManager licenseManager = new LicenseManager(this);
		// Without a ready license the user sees a toast and the activity closes before any
		// settings screen starts.
		if (!licenseManager.isReady()) {
			Context context = licenseManager.context;
			ButtonMasterUtils.showShortToast(context, context.getString(R.string.lec_msg_no_license));
			finish();
			return;
		}

		Intent intent = new Intent(this, ActivityButtonSettings.class);
		intent.putExtra("type", 3);
		intent.putExtra("isCreateShortcut", true);
		// A recreated activity passes a non-null bundle, so the settings screen is started only
		// once.
		if (savedInstanceState == null) {
			startActivityForResult(intent, 1);
		}
	}
//////////////////////////////////////////////////////////////////////////////////////////////////
	//endregion

}
