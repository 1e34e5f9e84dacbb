/*
 * Each instance answers the flip cover settings screen's callbacks, and its type picks the branch.
 * Countdown changes store the wake-up delay for type 0 and the lock delay for any other type. The
 * positive button and cancel switch on cover close for type 4 and cover open for any other type.
 * Activity results store the stop-in-apps list for type 2, and for any other type they toggle the
 * cover function named in the result. Every branch writes to AppSettings.flipCover() or
 * AppGlobals.preferences, updates the activity's binding rows, and restarts ServiceProximitySensor
 * only when it is already running.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One class serves several callbacks. type selects the branch in each method.
 */
public final class FlipCoverSettingsCallback implements CountdownCallback, ActivityResultCallback, NegativeButtonListener, PositiveButtonListener {
   /**
    * Picks the branch in each method: 0 in onCountdownChanged, 4 in onCancel, 2 in
    * onActivityResult; any other value takes that method's default branch.
    */
   public final int type;
   /**
    * The settings screen whose binding rows are redrawn and whose enable and disable helpers are
    * called.
    */
   public final ActivityFlipCoverSettings activity;

   public FlipCoverSettingsCallback(ActivityFlipCoverSettings activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public void onCountdownChanged(float value) {
      ActivityFlipCoverSettings settings = this.activity;
      switch (this.type) {
         case 0: {
            int flag = ActivityFlipCoverSettings.DEFAULT_FLAG;
            // The countdown is in seconds and is stored in milliseconds: 1.5 becomes (int) 1500.0
            // = 1500 under "WakeUpDelay", and anything below a millisecond is truncated.
            AppSettings.flipCover().store.putInt((int)(1000.0F * value), "WakeUpDelay");
            ActivityFlipCoverBinding binding = settings.binding;
            // A value of 0 is shown as the feature being off.
            if (value > 0.0F) {
               ((TextView)((RowBinding)binding.wakeUpDelayItem).valueText)
                     .setText(settings.getString(R.string.lec_second,
                     ButtonMasterUtils.format(settings, "%.1f", Float.valueOf(value))));
            } else {
               ((TextView)((RowBinding)binding.wakeUpDelayItem).valueText).setText(R.string.lec_feature_off);
            }
            return;
         }
         default: {
            int flag = ActivityFlipCoverSettings.DEFAULT_FLAG;
            // Same conversion for the lock delay: 0.25 seconds is stored as 250.
            AppSettings.flipCover().store.putInt((int)(1000.0F * value), "LockDelay");
            ActivityFlipCoverBinding binding = settings.binding;
            // As with the wake-up delay, zero or less shows the feature-off text, and anything
            // else shows the seconds with one decimal inside lec_second, e.g. 2.0 shows as "2.0".
            if (value > 0.0F) {
               ((TextView)((RowBinding)binding.lockDelayItem).valueText)
                     .setText(settings.getString(R.string.lec_second,
                     ButtonMasterUtils.format(settings, "%.1f", Float.valueOf(value))));
            } else {
               ((TextView)((RowBinding)binding.lockDelayItem).valueText).setText(R.string.lec_feature_off);
            }
            // The test is strictly less than 2, so 1.9 shows the hint and exactly 2.0 hides it.
            ActivityFlipCoverBinding currentBinding = settings.binding;
            // The hint is visible (0) for lock delays under 2 seconds, otherwise gone (8).
            if (value < 2.0F) {
               ((TextView)((RowBinding)currentBinding.lockDelayItem).hintText).setVisibility(0);
            } else {
               ((TextView)((RowBinding)currentBinding.lockDelayItem).hintText).setVisibility(8);
            }
            return;
         }
      }
   }

   /** As a dialog's positive button: the same as onCancel. */
   @Override
   public void onPositiveButtonClick() {
      onCancel();
   }

   /**
    * Both branches follow the same order: clear the two air-gesture flags, toast only on an
    * off-to-on change, check the switch, store the cover flag, then restart the running service.
    */
   @Override
   public void onCancel() {
      ActivityFlipCoverSettings settings = this.activity;
      switch (this.type) {
         case 4: {
            int flag = ActivityFlipCoverSettings.DEFAULT_FLAG;
            AppPreferences preferences = AppGlobals.preferences;
            preferences.store.putBoolean("AirGestureScreenOnEnabled", false);
            SettingsStore store = preferences.store;
            store.putBoolean("AirGestureScreenOffEnabled", false);
            // The toast and service check run only when the switch was off before.
            if (!((MySwitchButton)((RowBinding)settings.binding.lockScreen).primaryView).isChecked()) {
               ButtonMasterUtils.showToast(settings,
                     settings.getString(R.string.lec_function_turn_on,
                     settings.getString(R.string.lec_title_flip_close_cover)));
               // This runs only on the off-to-on change, together with the toast, so a second
               // confirm while the switch is on does neither.
               ActivityMainPage.checkRatingEligibility(settings, true);
            }
            ((MySwitchButton)((RowBinding)settings.binding.lockScreen).primaryView).setChecked(true);
            // The close flag is written straight to the store after the switch is checked, while
            // the open branch below goes through setFlipCoverOpenEnabled.
            store.putBoolean("FlipCoverCloseEnabled", true);
            // The proximity service is restarted only if it is already running, so it picks up the
            // new setting.
            if (ServiceProximitySensor.running) {
               ServiceProximitySensor.startService(settings);
               if (AppSettings.flipCover().isAccessibilityEnabled()) {
                  boolean serviceEnabled = ServiceAppAccessibility.serviceRunning;
                  // The checker is refreshed only when the accessibility option is on, and only
                  // after the proximity service has been restarted.
                  AccessibilityChecker.refresh();
               }
            }
            // The screen recomputes its groups last, after both the switch and the stored flag
            // reflect the change.
            settings.refreshGroupVisibility();
            return;
         }
         default: {
            int flag = ActivityFlipCoverSettings.DEFAULT_FLAG;
            AppPreferences preferences = AppGlobals.preferences;
            preferences.store.putBoolean("AirGestureScreenOnEnabled", false);
            preferences.store.putBoolean("AirGestureScreenOffEnabled", false);
            // The same steps as the close branch, applied to the wake-up row and the open-cover
            // title.
            if (!((MySwitchButton)((RowBinding)settings.binding.wakeUp).primaryView).isChecked()) {
               ButtonMasterUtils.showToast(settings,
                     settings.getString(R.string.lec_function_turn_on,
                     settings.getString(R.string.lec_title_flip_open_cover)));
               ActivityMainPage.checkRatingEligibility(settings, true);
            }
            ((MySwitchButton)((RowBinding)settings.binding.wakeUp).primaryView).setChecked(true);
            // The open flag is set through the preferences helper rather than a raw store write.
            preferences.setFlipCoverOpenEnabled(true);
            if (ServiceProximitySensor.running) {
               ServiceProximitySensor.startService(settings);
               if (AppSettings.flipCover().isAccessibilityEnabled()) {
                  boolean serviceEnabled = ServiceAppAccessibility.serviceRunning;
                  AccessibilityChecker.refresh();
               }
            }
            settings.refreshGroupVisibility();
            return;
         }
      }
   }

   /**
    * The output is cast to ActivityResult. Both branches act only on RESULT_OK (-1) with non-null
    * data, so a cancelled result or one without data changes nothing.
    */
   @Override
   public void onActivityResult(Object output) {
      ActivityFlipCoverSettings settings = this.activity;
      ActivityResult result = (ActivityResult)output;
      switch (this.type) {
         case 2: {
            int flag = ActivityFlipCoverSettings.DEFAULT_FLAG;
            Intent intent = result.getData();
            if (result.getResultCode() == -1 && intent != null) {
               // The chosen entries come back under the "selectedList" extra.
               ArrayList<String> selectedList = intent.getStringArrayListExtra("selectedList");
               // A missing list is stored as an empty set. In both cases the stop-in-apps feature
               // is turned on.
               if (selectedList == null) {
                  AppSettings appSettings = AppSettings.flipCover();
                  HashSet<String> set = new HashSet<>();
                  appSettings.store.putStringSet("StopInAppsList", set);
               } else {
                  AppSettings appSettings = AppSettings.flipCover();
                  // Copying into a set removes duplicates, so [a, b, a] is stored as {a, b}.
                  HashSet<String> set = new HashSet<>(selectedList);
                  appSettings.store.putStringSet("StopInAppsList", set);
               }
               // The feature flag is written only after the list, so a reader of StopInApps
               // already finds the list saved.
               AppSettings.flipCover().store.putBoolean("StopInApps", true);
               boolean serviceEnabled = ServiceAppAccessibility.serviceRunning;
               // The refresh comes after both values are stored.
               AccessibilityChecker.refresh();
               // The action button is shown only when this result turns the switch on.
               if (!((MySwitchButton)((ToggleRowBinding)settings.binding.stopInAppsItem).switchButton).isChecked()) {
                  ((MySwitchButton)((ToggleRowBinding)settings.binding.stopInAppsItem).switchButton).setChecked(true);
                  // The action button of the row becomes visible (0) together with the switch.
                  View button = (MaterialButton)((ToggleRowBinding)settings.binding.stopInAppsItem).actionButton;
                  button.setVisibility(0);
               }
               // A running proximity service is restarted so that it reads the new list and flag;
               // a stopped one is left stopped.
               if (ServiceProximitySensor.running) {
                  ServiceProximitySensor.startService(settings);
               }
            }
            return;
         }
         default: {
            int flag = ActivityFlipCoverSettings.DEFAULT_FLAG;
            Intent intent = result.getData();
            if (result.getResultCode() == -1 && intent != null) {
               // Function 10 toggles cover close and 11 toggles cover open. Other values are
               // ignored.
               int function = intent.getIntExtra("function", -1);
               if (function == 10) {
                  // The current switch state picks the direction: checked means turn the function
                  // off, unchecked means turn it on.
                  if (((MySwitchButton)((RowBinding)settings.binding.lockScreen).primaryView).isChecked()) {
                     settings.disableCloseCover();
                  } else {
                     settings.enableCloseCover();
                  }
               } else if (function == 11) {
                  // The same toggle for cover open, read from the wake-up row.
                  if (((MySwitchButton)((RowBinding)settings.binding.wakeUp).primaryView).isChecked()) {
                     settings.disableOpenCover();
                  } else {
                     settings.enableOpenCover();
                  }
               }
            }
            return;
         }
      }
   }
}
