package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

import com.obvania.buttonmasterpaid.R;

import unnamed.ButtonMasterUtils;
import unnamed.LicenseManager;
import unnamed.LicensedBaseActivity;

/**
 * Returns a launcher shortcut that fires the lock-screen action. It needs a ready license and
 * shows no UI.
 */
public class ActivityAddLockScreenShortcut extends LicensedBaseActivity {

	//region "Events"
//////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Verify user license
		LicenseManager licenseManager = new LicenseManager(this);

		if (!licenseManager.isReady()) {
			Context context = licenseManager.context;
			ButtonMasterUtils.showShortToast(context, context.getString(R.string.lec_msg_no_license));
			finish();

			return;
		}

		Icon icon;

		// Create the intent to be fired when the shortcut is tapped.
		Intent intentAction = new Intent();
		// Setting the package keeps the action intent inside this app.
		intentAction.setPackage(this.getPackageName());
		intentAction.setAction("com.obvania.buttonmaster.action.LOCK_SCREEN");

		// Create Shortcut Intent
		Intent intent = null;

		// Start for SDK Version >= 34
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			// On API 34 and above, the utils helper builds the base intent with an Icon. The
			// legacy extras below are added on every API level.
			icon = Icon.createWithResource(this, R.mipmap.ic_launcher_lock);
			intent = ButtonMasterUtils.createShortcutIntent(this,
					this.getResources().getString(R.string.lec_lock_screen),
					icon, intentAction);
		}
		// End for SDK Version >= 34

		if (intent == null) {
			// Below API 34, or if the helper returns null, a blank intent carries only the legacy
			// extras.
			intent = new Intent();
		}

		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intentAction);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, this.getResources().getString(R.string.lec_lock_screen));
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.mipmap.ic_launcher_lock));

		// We now have the custom shortcut, return its information to the launcher
		setResult(RESULT_OK, intent);
		finish();
	}
//////////////////////////////////////////////////////////////////////////////////////////////////
	//endregion

}
