/*
 * Handles clicks on ActivityFunctionPermissionRequester's controls: the action number fixed at
 * construction picks which permission or settings screen to open. Most cases hand the activity to
 * AccessibilityUtils or ButtonMasterUtils helpers. Where a launch can fail, the usual fallback is
 * to log under tag "c18" and open the app settings, or to show the "find in system settings"
 * message.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvania.base.log.LogMgr;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmasterpaid.R;

public final class PermissionClickListener implements View.OnClickListener {
   /**
    * Values 0 to 11 have their own case, and any other value takes the default case, which matches
    * case 1.
    */
   public final int action;
   public final ActivityFunctionPermissionRequester activity;

   public PermissionClickListener(ActivityFunctionPermissionRequester activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ActivityFunctionPermissionRequester requester = this.activity;
      switch(action) {
      // If the shortcut-permission intent is null, or starting it throws ActivityNotFoundException
      // or SecurityException, the error is logged and the app settings page opens instead.
      case 0: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         try {
            Intent intent = AccessibilityUtils.getShortcutPermissionIntent(requester);
            if(intent == null) {
               LogMgr.Instance().e("c18", "launchAddHomeShortcutPermissionPage intent is null");
               AccessibilityUtils.openAppSettings(requester);
            } else {
               // NEW_TASK together with CLEAR_TOP starts the page in its own task and clears any
               // activities above an existing copy of it.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
               requester.startActivity(intent);
            }
         } catch (ActivityNotFoundException e) {
            LogMgr.Instance().e("c18", e.getMessage());
            AccessibilityUtils.openAppSettings(requester);
         } catch (SecurityException e) {
            LogMgr.Instance().e("c18", e.getMessage());
            AccessibilityUtils.openAppSettings(requester);
         }
         return;
      }
      case 1: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         AccessibilityUtils.openPermissionPage(requester);
         return;
      }
      // Cases 2 and 4 make the same call.
      case 2: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         AccessibilityUtils.openSecondaryPermissionPage(requester);
         return;
      }
      case 3: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         // A null intent ends the click with no fallback.
         Intent intent = AccessibilityUtils.getOptionalPermissionIntent(requester);
         if(intent != null) {
            try {
               // Only launch when some activity can handle the intent.
               if(requester.getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  requester.startActivity(intent);
               }
            } catch (Exception e) {
               // Any exception here is only logged, with no settings fallback.
               LogMgr.Instance().e("c18", e.getMessage());
            }
         }
         return;
      }
      case 4: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         AccessibilityUtils.openSecondaryPermissionPage(requester);
         return;
      }
      case 5: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         // The hint is made by putting the modify-system-settings label into the
         // manual-instructions string, and it is handed to openWriteSettings.
         String message = requester.getString(R.string.lec_modify_system_settings_manually,
               requester.getString(R.string.lec_modify_system_settings));
         Context appContext = ButtonMasterUtils.appContext;
         try {
            AccessibilityUtils.openWriteSettings(requester, message);
         } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught here; the user then sees the
            // find-in-system-settings message.
            ButtonMasterUtils.showMessage(requester, requester.getString(R.string.lec_msg_find_in_system_settings));
         }
         return;
      }
      case 6: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         requester.onFinishSelected();
         return;
      }
      case 7: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         // The launcher runs only when requests are supported and the list is not empty. Every
         // other path opens the system settings.
         if(!ButtonMasterUtils.isRequestSupported()) {
            ButtonMasterUtils.openSystemSettings();
         } else {
            String[] permissions = PermissionList.PERMISSIONS;
            if(permissions.length > 0) {
               requester.permissionLauncher.launch(permissions);
            } else {
               ButtonMasterUtils.openSystemSettings();
            }
         }
         return;
      }
      case 8: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         ButtonMasterUtils.openDetailsPage(requester);
         return;
      }
      case 9: {
         // Cases 9 and 10 do the same thing: show the centre-screen toast with argument 10, then
         // open the guided permission page.
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         ActivityCustomCenterScreenToast.show(requester, 10);
         AccessibilityUtils.openGuidedPermissionPage(requester);
         return;
      }
      case 10: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         ActivityCustomCenterScreenToast.show(requester, 10);
         AccessibilityUtils.openGuidedPermissionPage(requester);
         return;
      }
      // When manual settings are required, the app settings open with a long message. Otherwise
      // the guide toast with argument 9 may show first, the permission intent is started if it is
      // not null, and any exception turns into the long message.
      case 11: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         if(AccessibilityUtils.requiresManualSettings(requester)) {
            AccessibilityUtils.openAppSettings(requester);
            ButtonMasterUtils.showLongMessage(requester, requester.getString(R.string.lec_msg_find_in_system_settings));
         } else {
            try {
               if(AccessibilityUtils.needsGuideToast(requester)) {
                  ActivityCustomCenterScreenToast.show(requester, 9);
               }

               Intent intent = AccessibilityUtils.getPermissionIntent(requester);
               if(intent != null) {
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  requester.startActivity(intent);
               }
            } catch (Exception e) {
               ButtonMasterUtils.showLongMessage(requester, requester.getString(R.string.lec_msg_find_in_system_settings));
            }
         }
         return;
      }
      default: {
         int defaultValue = ActivityFunctionPermissionRequester.DEFAULT_VALUE;
         AccessibilityUtils.openPermissionPage(requester);
         return;
      }
      }
   }
}
