/*
 * Click handler for a notification button setting on the button settings screen. Without premium,
 * unless the feature is free, it opens the premium screen. Otherwise it maps the button type to an
 * action type and launches the action picker through the screen's shortcutPicker launcher.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmasterpaid.R;

public final class NotificationButtonClickListener implements View.OnClickListener {
   public final ActivityButtonSettings activity;
   public final boolean isFreeFeature;
   public final int buttonType;
   public final ActivityButtonSettings callerActivity;

   /**
    * activity supplies the premium check, the strings and the picker launcher; callerActivity is
    * the one the picker intent is built against.
    */
   public NotificationButtonClickListener(ActivityButtonSettings activity, boolean isFreeFeature, int buttonType, ActivityButtonSettings callerActivity) {
      this.activity = activity;
      this.isFreeFeature = isFreeFeature;
      this.buttonType = buttonType;
      this.callerActivity = callerActivity;
   }

   @Override
   public final void onClick(View view) {
      int classInit = ActivityButtonSettings.DEFAULT_MODE;
      ActivityButtonSettings settings = this.activity;
      // Without premium this feature leads to the premium screen instead.
      if (!settings.isPremiumState() && !this.isFreeFeature) {
         String featureName = settings.getString(R.string.lec_title_button_on_notification);
         try {
            Intent intent = new Intent(settings, PremiumActivity.class);
            // REORDER_TO_FRONT brings an existing premium screen forward instead of stacking
            // another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("KEY_IS_COFFEE_MODE", false);
            // The feature name extra is left out when the string resource is empty.
            if (featureName.length() != 0) {
               intent.putExtra("KEY_FEATURE_NAME", featureName);
            }
            intent.putExtra("KEY_SOURCE_NAME", "notification_button");
            settings.startActivity(intent);
            return;
         } catch (ActivityNotFoundException e) {
            // If no activity handles the intent, a not-supported message is shown instead.
            ButtonMasterUtils.showMessage(settings, settings.getString(R.string.lec_msg_not_support_function));
            return;
         }
      }

      int actionType;
      int type = this.buttonType;
      // Button types 20 to 22 map to actions 2013 to 2015, and types 29 to 32 map to 2022 to 2025;
      // e.g. type 30 gives 2023, and any other type gives 2009.
      if (type == 20) {
         actionType = 2013;
      } else if (type == 21) {
         actionType = 2014;
      } else if (type == 22) {
         actionType = 2015;
      } else if (type == 29) {
         actionType = 2022;
      } else if (type == 30) {
         actionType = 2023;
      } else if (type == 31) {
         actionType = 2024;
      } else if (type == 32) {
         actionType = 2025;
      } else {
         actionType = 2009;
      }

      String pickerTag = ActivityPickerAction.TAG;
      // Opens the action picker for the mapped action type through settings.shortcutPicker, built
      // against the caller activity.
      settings.shortcutPicker.launch(AnalyticsLogger.createPickerIntent(this.callerActivity, settings.type, actionType, 4000, (ButtonItem) null, -1L));
   }
}
