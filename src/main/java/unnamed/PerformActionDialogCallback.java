/*
 * Handles several dialog and activity-result listener roles for one activity, with the mode fixed
 * at construction choosing how item selections and negative clicks behave. In mode 1 an item
 * choice writes the system screen-off timeout; in other modes it hides the floating button for a
 * chosen time. Every handler finishes the activity except mode 1 item selection, which leaves it
 * open.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.service.ServiceNotificationListener;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;

public final class PerformActionDialogCallback implements ItemSelectionListener, PositiveButtonListener, CancelListener, DialogDismissListener, ActivityResultCallback, NegativeButtonListener {

	public final ActivityPerformActionHelper activity;

	public PerformActionDialogCallback(final ActivityPerformActionHelper activity, int mode) {

		this.activity = activity;
		this.mode = mode;
	}

	@Override public void onDismiss(){
		activity.finish();
	}

	public void onClose() {
		activity.finish();
	}

	public final int mode;

	/**
	 * In mode 1, which 0 to 6 maps to 15 s, 30 s, 1, 2, 5, 10 and 30 minutes in milliseconds; any
	 * other index gives -1 and nothing is written.
	 */
	@Override public void onItemSelected(final int which){

		switch (mode){
			case 1: {
				int selections = ActivityPerformActionHelper.actionState;

				final long timeoutMillis;

				switch (which) {


					case 0: timeoutMillis =  15_000L;
									break;

					case 1: timeoutMillis =  30_000L;
									break;

					case 2: timeoutMillis =  60_000L;
									break;

					case 3: timeoutMillis = 120_000L;
									break;

					case 4: timeoutMillis = 300_000L;
									break;

					case 5: timeoutMillis = 600_000L;
									break;

					case 6: timeoutMillis = 1_800_000L;
									break;

					default: timeoutMillis = -1L;
									 break;
				}

				if (timeoutMillis > 0L) {
					try {
						// Writing system settings needs the write-settings grant; a
						// SecurityException or any other failure is only logged.
						Settings.System.putInt(
								activity.getContentResolver(),
								"screen_off_timeout", (int) timeoutMillis);
					}
					catch(Exception ex){
						LogUtils.logError(ex, new StringBuilder("recoverScreenOffTime "), "ActivityPerformActionHelper");
					}
				}
				return;
			}

			default: {
				int state = ActivityPerformActionHelper.actionState;

				long delaySeconds;

				// Index 0 and any index outside 1 to 6 fall back to 5 seconds; which 2, for
				// example, hides the button for 60 s before the activity finishes.
				switch(which) {
					case 1: delaySeconds = 15L;
									break;

					case 2: delaySeconds = 60L;
									break;

					case 3: delaySeconds = 120L;
									break;

					case 4: delaySeconds = 300L;
									break;

					case 5: delaySeconds = 600L;
									break;

					case 6: delaySeconds = 1800L;
									break;

					default: delaySeconds = 5L;
								   break;
				}

				FloatingButtonUtils.hideButtonTemporarily(delaySeconds, activity, false);
				activity.finish();
				return;
			}
		}


	}

	public void onNegative(){
		switch (mode){
			case 2:
				activity.finish();
				return;

			default: {
				int state = ActivityPerformActionHelper.actionState;
				activity.finish();
				return;
			}
		}
	}

	@Override public void onPositiveButtonClick(){

		int state = ActivityPerformActionHelper.actionState;

		ConcurrentHashMap registry = ServiceNotificationListener.notificationCache;

		// Opens the system screen for granting notification-listener access; NEW_TASK puts it in
		// its own task, which this activity's finish right after does not close.
		Intent settingsIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
		settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		activity.startActivity(settingsIntent);
		activity.finish();
	}

	@Override public void onActivityResult(Object value){

		ActivityResult result = (ActivityResult) value;

		int state = ActivityPerformActionHelper.actionState;

		Intent data = result.getData();

		// Acts only on RESULT_OK (-1) with data whose "function" extra is 1; any other result just
		// finishes. Outside accessibility mode with the service running, visibility is reapplied
		// for every level in allLevels; otherwise the floating buttons are started with defaults.
		if (result.getResultCode() == -1 && data != null && data.getIntExtra("function", -1) == 1){

			if (!AppState.instance.isAccessibilityMode() && FloatingButtonUtils.isServiceRunning()) {

				for (Integer level : FloatingBallController.allLevels) {
					int levelValue = level;

					FloatingButtonUtils.handleButtonVisibility(ButtonMasterUtils.appContext, levelValue);
				}
			}
			else{
				FloatingButtonUtils.startFloatingButtonsWithDefaults(ButtonMasterUtils.appContext, null, 30);
			}
		}

		activity.finish();
	}

	@Override public void onCancel(){
		activity.finish();
	}
}
