/*
 * Shows a list of permission rows for one numeric feature code, decides which rows apply and which
 * must be granted, and hands control back with RESULT_OK once nothing blocks the caller. A caller
 * builds the launch intent with a static factory, and onCreate reads its extras, binds every row
 * view, and sets the title and tip. Each onResume either finishes at once, when needsPermission
 * finds nothing to show, or rebuilds the rows through updatePermissionItems. That rebuild resets
 * the shared fields hasRequiredPermission and firstRequiredView, which onFinishSelected then uses
 * to either highlight the first blocking row or finish. Pulsing card highlights live in a static
 * map keyed by card, so a new pulse or onDestroy can cancel the old one.
 */
package com.obvania.buttonmaster.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ActivityPermissionBinding;
import unnamed.AccessibilityUtils;
import unnamed.ButtonMasterUtils;
import unnamed.DispatchRunnable;
import unnamed.Errors;
import unnamed.DisplayUtils;
import unnamed.LicensedBaseActivity;
import unnamed.CardColorUpdater;
import unnamed.SwitchRowBinding;
import unnamed.ResultContract;
import unnamed.ViewCompatStore;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ViewCompatHelper;
import unnamed.DialogClickAction;
import unnamed.RemoteConfig;
import unnamed.ThemeColors;
import unnamed.KeyEventCallback;
import unnamed.PermissionList;
import unnamed.ViewFinder;
import unnamed.AirGestureController;
import unnamed.PermissionChecker;
import unnamed.PermissionTipBinding;
import unnamed.PermissionClickListener;

public class ActivityFunctionPermissionRequester extends LicensedBaseActivity {
   /**
    * Assigned 0 in the static initializer at the end of the class.
    */
   public static final int DEFAULT_VALUE;
   /**
    * Created only in onCreate, after every required view id is found; it stays null when a lookup
    * fails, which is why onDestroy checks it before cancelling pulses.
    */
   public ActivityPermissionBinding binding;
   /**
    * Label for the finish action, from the "positiveBtnName" extra; when it is null or empty, both
    * the menu item and the bottom button fall back to the default finish string.
    */
   public String positiveButtonName;
   /**
    * Feature name for the top tip, from the "featureName" extra; an empty value makes onCreate
    * pick a name from the function code instead.
    */
   public String featureName;
   /**
    * Read from the "requestCode" extra (default -1) and written back into the result intent so the
    * caller can tell which request finished.
    */
   public int requestCode;
   /**
    * Registered in the constructor, because AndroidX only accepts registerForActivityResult before
    * the activity reaches the STARTED state.
    */
   public final ActivityResultLauncher permissionLauncher;
   /**
    * Feature code that selects which rows appear, which rows are required and whether the finish
    * action exists; 0 shows every row as a general settings page, and an absent extra means 1.
    */
   public int function;
   /**
    * Recomputed on every updatePermissionItems pass; true means at least one required row is still
    * unmet, so onFinishSelected highlights instead of finishing.
    */
   public boolean hasRequiredPermission;
   /**
    * Set by updatePermissionItems for feature codes that offer a finish action;
    * onCreateOptionsMenu shows the toolbar action only when this and showFinishMenu are both true.
    */
   public boolean finishVisible;
   /**
    * Theme colors resolved in onCreate: optionalColor tints "optional" labels and related-feature
    * lists, requiredColor tints "must allow" labels and highlighted words in the tip.
    */
   public int optionalColor;
   public int requiredColor;
   /**
    * First row marked required during the latest updatePermissionItems pass, in the order home
    * shortcut, notifications, overlay, battery, no-limit, write settings; onFinishSelected scrolls
    * to it.
    */
   public RelativeLayout firstRequiredView = null;
   /**
    * Turned on by the first blocked finish attempt and never turned off, so every later rebuild,
    * including those from onResume, starts pulses on the required rows again.
    */
   public boolean animateHighlight = false;
   /**
    * Remote flag "v1_menu_done", default true: when true the finish action sits in the toolbar
    * menu, when false updatePermissionItems shows the bottom button bar instead.
    */
   public boolean showFinishMenu = true;
   /**
    * Opaque caller value from the "tagInt" extra, echoed back unchanged in the result intent; -1
    * when absent.
    */
   public int tagInt = -1;

   /**
    * Sets the default function code before onCreate overrides it from the intent, and registers
    * the result launcher while registration is still allowed.
    */
   public ActivityFunctionPermissionRequester() {
      this.function = 1;
      this.permissionLauncher = this.registerForActivityResult(new ResultContract(1), new KeyEventCallback(3, this));
      this.hasRequiredPermission = false;
   }

   /**
    * Builds a launch intent that carries only the function code; the receiving activity then uses
    * defaults for the other extras (requestCode -1, tagInt -1, no button label, no feature name).
    */
   public static Intent createIntent(Context context, int function) {
      Intent intent = new Intent(context, ActivityFunctionPermissionRequester.class);
      intent.putExtra("function", function);
      // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
      if (!(context instanceof Activity)) {
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }

      return intent;
   }

   /**
    * Shortcut that passes an empty feature name and tagInt -1, so the tip text is later chosen
    * from the function code.
    */
   public static Intent createIntentWithButton(Context context, int function, String positiveButtonName, int requestCode) {
      return createFullIntent(context, function, positiveButtonName, requestCode, "", -1);
   }

   /**
    * Puts all five extras onto one intent; onCreate reads them back under the same keys, so
    * renaming a key here means changing it there as well.
    */
   public static Intent createFullIntent(Context context, int function, String positiveButtonName, int requestCode, String featureName, int tagInt) {
      Intent intent = new Intent(context, ActivityFunctionPermissionRequester.class);
      intent.putExtra("function", function);
      intent.putExtra("positiveBtnName", positiveButtonName);
      intent.putExtra("requestCode", requestCode);
      intent.putExtra("featureName", featureName);
      intent.putExtra("tagInt", tagInt);
      if (!(context instanceof Activity)) {
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }

      return intent;
   }

   // Whether the permission screen still has something to show for the given function.
   public static boolean needsPermission(int function) {
      // The shared application context may be null; only some branches below check it, and the
      // helper calls receive it as it is.
      Context context = ButtonMasterUtils.appContext;
      // Feature codes 1 and 25 use the last branch, the group 13, 7, 8, 10 and 11 uses the one
      // before it, and every code not matched anywhere returns false, so onResume would finish at
      // once for it.
      if (function != 1 && function != 25) {
         if (function != 13 && function != 7 && function != 8 && function != 10 && function != 11) {
            // For code 3 nothing is needed only when notifications are enabled and either the API
            // level is below 33 or PermissionChecker.check returns false for POST_NOTIFICATION;
            // otherwise the screen stays.
            if (function == 3) {
               if (ButtonMasterUtils.areNotificationsEnabled() && (Build.VERSION.SDK_INT < 33 || !PermissionChecker.check(PermissionList.POST_NOTIFICATION))) {
                  return false;
               }

               return true;
            } else if (function == 5) {
               if (!AccessibilityUtils.isHomeShortcutSupported(context)) {
                  return false;
               }

               int state = AccessibilityUtils.getHomeShortcutState(context);
               return state == 1 || state == 2;
            } else if (function == 15) {
               if (context == null) {
                  return false;
               } else {
                  return AccessibilityUtils.getAutoLaunchIntent(context) != null;
               }
            } else if (function != 18 && function != 22 && function != 23 && function != 24 && function != 21) {
               // Code 20 needs the screen when writing settings is not allowed, when notifications
               // are off, or on API 33 and above when PermissionChecker.check reports true for
               // POST_NOTIFICATION.
               if (function == 20) {
                  return !AccessibilityUtils.canWriteSettings(context) || !ButtonMasterUtils.areNotificationsEnabled() || Build.VERSION.SDK_INT >= 33 && PermissionChecker.check(PermissionList.POST_NOTIFICATION);
               } else if (function != 16 && function != 17) {
                  return false;
               } else {
                  return !AccessibilityUtils.canDrawOverlays(context);
               }
            } else {
               // Codes 18, 21, 22, 23 and 24 need only the permission to write system settings.
               return !AccessibilityUtils.canWriteSettings(context);
            }
         } else {
            // Any one of these makes the screen needed: a notification check on API 33 and above
            // for 8 or 11, a battery optimization that is not ignored on API 31 and above, a
            // missing overlay on API 29 and above, an auto-launch intent, a nonzero
            // background-start mode, a locked-app intent, or isNoLimitAllowed.
            return Build.VERSION.SDK_INT >= 33 && (function == 8 || function == 11) && PermissionChecker.check(PermissionList.POST_NOTIFICATION) || Build.VERSION.SDK_INT >= 31 && AccessibilityUtils.getBatteryOptIntent(context) != null && !AccessibilityUtils.isBatteryOptIgnored(context) || Build.VERSION.SDK_INT >= 29 && !AccessibilityUtils.canDrawOverlays(context) || context != null && AccessibilityUtils.getAutoLaunchIntent(context) != null || AccessibilityUtils.isBackgroundStartSupported(context) && AccessibilityUtils.getBackgroundStartMode(context) != 0 || context != null && AccessibilityUtils.getLockedAppIntent(context) != null || DisplayUtils.isNoLimitAllowed(context);
         }
      } else {
         // For codes 1 and 25 the overlay permission is checked on every API level, and battery
         // optimization only from API 34; the other checks match the group above.
         return !AccessibilityUtils.canDrawOverlays(context) || context != null && AccessibilityUtils.getAutoLaunchIntent(context) != null || AccessibilityUtils.isBackgroundStartSupported(context) && AccessibilityUtils.getBackgroundStartMode(context) != 0 || Build.VERSION.SDK_INT >= 34 && AccessibilityUtils.getBatteryOptIntent(context) != null && !AccessibilityUtils.isBatteryOptIgnored(context) || context != null && AccessibilityUtils.getLockedAppIntent(context) != null;
      }
   }

   /**
    * Rebuilds every row from current system state, setting visibility, text, switch state and the
    * click listener code for each. Called on each onResume and after a blocked finish, so it
    * resets hasRequiredPermission and firstRequiredView first and recomputes them. Rows are
    * processed in a fixed order that decides which one becomes firstRequiredView. Setting
    * visibility 8 means GONE and 0 means VISIBLE.
    */
   public final void updatePermissionItems() {
      this.firstRequiredView = null;
      this.hasRequiredPermission = false;
      boolean shown;
      // The home-shortcut row applies only to codes 5, 6 and 0, and is hidden when the device
      // lacks home-shortcut support.
      if (this.function == 5 || this.function == 6 || this.function == 0) {
         int homeState = AccessibilityUtils.getHomeShortcutState(this);
         boolean hasState = homeState != -1;
         if (AccessibilityUtils.isHomeShortcutSupported(this)) {
            // Shown for state 1 or 2, or, on the settings page (code 0), for any state other than
            // -1. Example: state 0 with code 0 shows the row switched on and optional, while state
            // 0 with code 5 hides it.
            if (homeState == 1 || homeState == 2 || hasState && this.function == 0) {
               ((SwitchRowBinding)this.binding.addHomeButton).getRoot().setVisibility(0);
               ((ImageView)((SwitchRowBinding)this.binding.addHomeButton).icon).setVisibility(8);
               ((TextView)((SwitchRowBinding)this.binding.addHomeButton).title).setText(R.string.lec_msg_home_shortcut_mi);
               ((TextView)((SwitchRowBinding)this.binding.addHomeButton).description).setText(R.string.lec_enable_add_home_button_explain);
               // The switch is on only outside states 1 and 2, the same states that make the row
               // required below.
               boolean checked = homeState != 1 && homeState != 2;
               ((MySwitchButton)((SwitchRowBinding)this.binding.addHomeButton).toggle).setVisibility(View.VISIBLE);
               ((MaterialButton)((SwitchRowBinding)this.binding.addHomeButton).actionButton).setVisibility(View.GONE);
               ((MySwitchButton)((SwitchRowBinding)this.binding.addHomeButton).toggle).setChecked(checked);
               ((MySwitchButton)((SwitchRowBinding)this.binding.addHomeButton).toggle).setToggleBlocked(true);
               ((MySwitchButton)((SwitchRowBinding)this.binding.addHomeButton).toggle).setOnClickListener(new PermissionClickListener(this, 0));
               boolean required;
               if (homeState != 1 && homeState != 2) {
                  required = false;
               } else {
                  this.hasRequiredPermission = true;
                  if (this.firstRequiredView == null) {
                     this.firstRequiredView = ((SwitchRowBinding)this.binding.addHomeButton).getRoot();
                  }

                  if (this.animateHighlight) {
                     startErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.addHomeButton).card);
                  }

                  required = true;
               }

               // Code 0 lists related features instead of a must/optional label, because on the
               // settings page nothing is treated as a finish condition.
               if (this.function == 0) {
                  String relatedText = this.getString(R.string.lec_related_functions) + "\n- " + this.getString(R.string.lec_title_button_on_home);
                  ((TextView)((SwitchRowBinding)this.binding.addHomeButton).relatedText).setText(relatedText);
               } else if (required) {
                  ((TextView)((SwitchRowBinding)this.binding.addHomeButton).relatedText).setText(R.string.lec_must_allow);
                  ((TextView)((SwitchRowBinding)this.binding.addHomeButton).relatedText).setTextColor(this.requiredColor);
               } else {
                  ((TextView)((SwitchRowBinding)this.binding.addHomeButton).relatedText).setText(R.string.lec_optional_allow);
                  ((TextView)((SwitchRowBinding)this.binding.addHomeButton).relatedText).setTextColor(this.optionalColor);
               }

               shown = true;
            } else {
               ((SwitchRowBinding)this.binding.addHomeButton).getRoot().setVisibility(8);
               shown = false;
            }
         } else {
            ((SwitchRowBinding)this.binding.addHomeButton).getRoot().setVisibility(8);
            shown = false;
         }
      } else {
         shown = false;
      }

      // Notification rows apply to codes 3, 4, 20 and 0 on every API level, and to 8, 9, 11, 1, 2,
      // 25 and 12 only from API 33, the level at which notification posting became a runtime
      // permission.
      if (this.function == 3 || this.function == 4 || this.function == 20 || Build.VERSION.SDK_INT >= 33 && (this.function == 8 || this.function == 9 || this.function == 11 || this.function == 1 || this.function == 2 || this.function == 25 || this.function == 12) || this.function == 0) {
         // Hidden when notifications are enabled and PermissionChecker.check returns false, except
         // for codes 4 and 0, which always show the row.
         if (ButtonMasterUtils.areNotificationsEnabled() && !PermissionChecker.check(PermissionList.POST_NOTIFICATION) && this.function != 4 && this.function != 0) {
            ((SwitchRowBinding)this.binding.postNotification).getRoot().setVisibility(8);
         } else {
            ((SwitchRowBinding)this.binding.postNotification).getRoot().setVisibility(0);
            ((ImageView)((SwitchRowBinding)this.binding.postNotification).icon).setVisibility(8);
            ((TextView)((SwitchRowBinding)this.binding.postNotification).title).setText(R.string.lec_permdesc_postNotification);
            // Codes 8, 9, 11 and 12 get a suggestion text, codes 1, 2 and 25 get a restart tip
            // naming the floating button, and the rest hide the description.
            if (this.function != 8 && this.function != 9 && this.function != 11 && this.function != 12) {
               if (this.function != 1 && this.function != 2 && this.function != 25) {
                  ((TextView)((SwitchRowBinding)this.binding.postNotification).description).setVisibility(8);
               } else {
                  ((TextView)((SwitchRowBinding)this.binding.postNotification).description).setText(this.getString(R.string.lec_notification_service_restart_tip, this.getString(R.string.lec_title_floating_button)));
               }
            } else {
               ((TextView)((SwitchRowBinding)this.binding.postNotification).description).setText(R.string.lec_setting_enable_suggest);
            }

            // The switch uses the same test that hides the row, so for code 4 or 0 it shows on
            // once notifications are enabled and the check returns false.
            boolean checked = ButtonMasterUtils.areNotificationsEnabled() && !PermissionChecker.check(PermissionList.POST_NOTIFICATION);
            ((MySwitchButton)((SwitchRowBinding)this.binding.postNotification).toggle).setVisibility(View.VISIBLE);
            ((MaterialButton)((SwitchRowBinding)this.binding.postNotification).actionButton).setVisibility(View.GONE);
            ((MySwitchButton)((SwitchRowBinding)this.binding.postNotification).toggle).setChecked(checked);
            ((MySwitchButton)((SwitchRowBinding)this.binding.postNotification).toggle).setToggleBlocked(true);
            ((MySwitchButton)((SwitchRowBinding)this.binding.postNotification).toggle).setOnClickListener(new PermissionClickListener(this, 7));
            boolean required;
            // The row is optional for 8, 9, 11, 12, 1, 2 and 25 and required for every other code
            // that reaches here, 0 included, so on the settings page it still sets
            // hasRequiredPermission.
            if (this.function != 8 && this.function != 9 && this.function != 11 && this.function != 12 && this.function != 1 && this.function != 2 && this.function != 25) {
               this.hasRequiredPermission = true;
               if (this.firstRequiredView == null) {
                  this.firstRequiredView = ((SwitchRowBinding)this.binding.postNotification).getRoot();
               }

               required = true;
            } else {
               required = false;
            }

            if (this.animateHighlight && required) {
               startErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.postNotification).card);
            }

            // On code 0 the related list is built and then hidden, so it only takes effect if
            // something later makes relatedText visible again.
            if (this.function == 0) {
               String relatedText = this.getString(R.string.lec_related_functions) + "\n- " + this.getString(R.string.lec_title_button_on_notification) + "\n- " + this.getString(R.string.lec_title_screenshot) + "\n- " + this.getString(R.string.lec_keep_screen_on) + "\n- " + this.getString(R.string.lec_notification_service_restart);
               ((TextView)((SwitchRowBinding)this.binding.postNotification).relatedText).setText(relatedText);
               ((TextView)((SwitchRowBinding)this.binding.postNotification).relatedText).setVisibility(8);
            } else if (required) {
               ((TextView)((SwitchRowBinding)this.binding.postNotification).relatedText).setText(R.string.lec_must_allow);
               ((TextView)((SwitchRowBinding)this.binding.postNotification).relatedText).setTextColor(this.requiredColor);
            } else {
               ((TextView)((SwitchRowBinding)this.binding.postNotification).relatedText).setText(R.string.lec_optional_allow);
               ((TextView)((SwitchRowBinding)this.binding.postNotification).relatedText).setTextColor(this.optionalColor);
            }

            shown = true;
         }
      }

      // The overlay row applies to the listed codes; whether it shows depends both on
      // canDrawOverlays and on whether an overlay settings intent exists.
      if (this.function == 1 || this.function == 2 || this.function == 25 || this.function == 16 || this.function == 17 || this.function == 13 || this.function == 14 || this.function == 7 || this.function == 8 || this.function == 9 || this.function == 10 || this.function == 11 || this.function == 12 || this.function == 0) {
         boolean canDraw = AccessibilityUtils.canDrawOverlays(this);
         // The row is shown when one clause fails: code 1, 25, 16 or 17 without overlay; code 13,
         // 7, 8, 10 or 11 on API 29 and above without overlay; code 9, 14 or 12 on API 29 and
         // above with an overlay intent; or code 0 or 2 with an overlay intent. Example: code 9 on
         // API 28 is always hidden.
         if ((this.function != 1 || canDraw) && (this.function != 25 || canDraw) && (this.function != 16 || canDraw) && (this.function != 17 || canDraw) && (this.function != 13 && this.function != 7 && this.function != 8 && this.function != 10 && this.function != 11 || Build.VERSION.SDK_INT < 29 || canDraw) && (this.function != 9 && this.function != 14 && this.function != 12 || Build.VERSION.SDK_INT < 29 || AccessibilityUtils.getOverlayIntent(this) == null) && (this.function != 0 && this.function != 2 || AccessibilityUtils.getOverlayIntent(this) == null)) {
            ((SwitchRowBinding)this.binding.displayPopup).getRoot().setVisibility(8);
         } else {
            ((SwitchRowBinding)this.binding.displayPopup).getRoot().setVisibility(0);
            ((ImageView)((SwitchRowBinding)this.binding.displayPopup).icon).setVisibility(8);
            ((TextView)((SwitchRowBinding)this.binding.displayPopup).title).setText(R.string.lec_display_over_other_apps);
            if (this.function != 1 && this.function != 25) {
               if (Build.VERSION.SDK_INT >= 29) {
                  ((TextView)((SwitchRowBinding)this.binding.displayPopup).description).setText(R.string.lec_restriction_from_background_explain);
               } else {
                  ((TextView)((SwitchRowBinding)this.binding.displayPopup).description).setText(R.string.lec_display_over_other_apps_explain);
               }
            } else {
               ((TextView)((SwitchRowBinding)this.binding.displayPopup).description).setText(R.string.lec_display_over_other_apps_explain);
            }

            ((MySwitchButton)((SwitchRowBinding)this.binding.displayPopup).toggle).setVisibility(View.VISIBLE);
            ((MaterialButton)((SwitchRowBinding)this.binding.displayPopup).actionButton).setVisibility(View.GONE);
            ((MySwitchButton)((SwitchRowBinding)this.binding.displayPopup).toggle).setChecked(canDraw);
            ((MySwitchButton)((SwitchRowBinding)this.binding.displayPopup).toggle).setToggleBlocked(true);
            ((MySwitchButton)((SwitchRowBinding)this.binding.displayPopup).toggle).setOnClickListener(new PermissionClickListener(this, 8));
            boolean required;
            // Required depends only on whether an overlay settings intent exists, not on canDraw,
            // so the row can be marked required while its switch already shows on.
            if (AccessibilityUtils.getOverlayIntent(this) != null) {
               this.hasRequiredPermission = true;
               if (this.firstRequiredView == null) {
                  this.firstRequiredView = ((SwitchRowBinding)this.binding.displayPopup).getRoot();
               }

               if (this.animateHighlight) {
                  startErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.displayPopup).card);
               }

               required = true;
            } else {
               required = false;
            }

            // The label and the related list share one spannable text. For a code other than 0, a
            // 10-character "must allow" label gets requiredColor over 0..10, relatedStart becomes
            // 10, and the optional color later covers 10 to the end, so the two spans never
            // overlap.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int relatedStart = 0;
            if (this.function != 0) {
               if (required) {
                  builder.append(this.getString(R.string.lec_must_allow));
                  int end = builder.length();
                  // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later
                  // does not take this color.
                  builder.setSpan(new ForegroundColorSpan(this.requiredColor), 0, end, 33);
               } else {
                  builder.append(this.getString(R.string.lec_optional_allow));
                  int end = builder.length();
                  builder.setSpan(new ForegroundColorSpan(this.optionalColor), 0, end, 33);
               }

               relatedStart = builder.length();
               builder.append("\n");
               builder.append("\n");
            }

            // Codes 1 and 25 skip the related list, so the optional span added afterwards covers
            // only the two newlines. Shake, air gesture and flip-cover entries are added only from
            // API 29, and the last two only when a proximity sensor exists.
            if (this.function != 1 && this.function != 25) {
               builder.append(this.getString(R.string.lec_related_functions));
               builder.append("\n");
               builder.append("- ").append(this.getString(R.string.lec_title_floating_button));
               builder.append("\n");
               builder.append("- ").append(this.getString(R.string.lec_title_edge_gestures));
               builder.append("\n");
               builder.append("- ").append(this.getString(R.string.lec_title_screenshot));
               builder.append("\n");
               builder.append("- ").append(this.getString(R.string.lec_title_record_screen));
               if (Build.VERSION.SDK_INT >= 29) {
                  builder.append("\n");
                  builder.append("- ").append(this.getString(R.string.lec_title_shake_phone));
                  if (AirGestureController.isProximitySensorAvailable()) {
                     builder.append("\n");
                     builder.append("- ").append(this.getString(R.string.lec_title_air_gesture));
                     builder.append("\n");
                     builder.append("- ").append(this.getString(R.string.lec_smart_flip_cover));
                  }
               }
            }

            // On code 0 relatedStart stays 0, so the whole list, which has no label, takes
            // optionalColor.
            int relatedEnd = builder.length();
            builder.setSpan(new ForegroundColorSpan(this.optionalColor), relatedStart, relatedEnd, 33);
            ((TextView)((SwitchRowBinding)this.binding.displayPopup).relatedText).setText(builder);
            shown = true;
         }
      }

      // The background-start, battery and auto-start checks below run only for these codes; 15 is
      // checked separately further down.
      if (this.function == 1 || this.function == 2 || this.function == 25 || this.function == 13 || this.function == 14 || this.function == 7 || this.function == 8 || this.function == 9 || this.function == 10 || this.function == 11 || this.function == 12 || this.function == 0) {
         // Shown when background start is supported and its mode is not 0, or, for 9, 12, 14, 0
         // and 2, whenever it is supported at all. This row is never required.
         if (AccessibilityUtils.isBackgroundStartSupported(this) && AccessibilityUtils.getBackgroundStartMode(this) != 0 || this.function == 9 && AccessibilityUtils.isBackgroundStartSupported(this) || this.function == 12 && AccessibilityUtils.isBackgroundStartSupported(this) || this.function == 14 && AccessibilityUtils.isBackgroundStartSupported(this) || (this.function == 0 || this.function == 2) && AccessibilityUtils.isBackgroundStartSupported(this)) {
            ((SwitchRowBinding)this.binding.startUiBackground).getRoot().setVisibility(0);
            ((ImageView)((SwitchRowBinding)this.binding.startUiBackground).icon).setVisibility(8);
            ((TextView)((SwitchRowBinding)this.binding.startUiBackground).title).setText(R.string.lec_title_start_ui_in_background_mi);
            ((TextView)((SwitchRowBinding)this.binding.startUiBackground).description).setText(R.string.lec_msg_start_ui_in_background_mi);
            // Mode -1 gets an action button with listener code 10 in place of the switch; any
            // other mode shows a switch that is on only when the mode is 0.
            int startMode = AccessibilityUtils.getBackgroundStartMode(this);
            if (startMode != -1) {
               ((MySwitchButton)((SwitchRowBinding)this.binding.startUiBackground).toggle).setVisibility(View.VISIBLE);
               ((MaterialButton)((SwitchRowBinding)this.binding.startUiBackground).actionButton).setVisibility(View.GONE);
               ((MySwitchButton)((SwitchRowBinding)this.binding.startUiBackground).toggle).setToggleBlocked(true);
               ((MySwitchButton)((SwitchRowBinding)this.binding.startUiBackground).toggle).setChecked(AccessibilityUtils.getBackgroundStartMode(this) == 0);
               ((MySwitchButton)((SwitchRowBinding)this.binding.startUiBackground).toggle).setOnClickListener(new PermissionClickListener(this, 9));
            } else {
               ((MySwitchButton)((SwitchRowBinding)this.binding.startUiBackground).toggle).setVisibility(View.GONE);
               ((MaterialButton)((SwitchRowBinding)this.binding.startUiBackground).actionButton).setVisibility(View.VISIBLE);
               ((MaterialButton)((SwitchRowBinding)this.binding.startUiBackground).actionButton).setOnClickListener(new PermissionClickListener(this, 10));
            }

            // On code 0 the related list replaces the optional label; its text keeps the default
            // color because setTextColor is not called.
            if (this.function == 0) {
               StringBuilder builder = new StringBuilder();
               builder.append(this.getString(R.string.lec_related_functions));
               builder.append("\n- ");
               builder.append(this.getString(R.string.lec_title_floating_button));
               builder.append("\n- ");
               builder.append(this.getString(R.string.lec_title_shake_phone));
               if (AirGestureController.isProximitySensorAvailable()) {
                  builder.append("\n- ");
                  builder.append(this.getString(R.string.lec_title_air_gesture));
                  builder.append("\n- ");
                  builder.append(this.getString(R.string.lec_smart_flip_cover));
               }

               ((TextView)((SwitchRowBinding)this.binding.startUiBackground).relatedText).setText(builder);
            } else {
               ((TextView)((SwitchRowBinding)this.binding.startUiBackground).relatedText).setText(R.string.lec_optional_allow);
               ((TextView)((SwitchRowBinding)this.binding.startUiBackground).relatedText).setTextColor(this.optionalColor);
            }

            shown = true;
         } else {
            ((SwitchRowBinding)this.binding.startUiBackground).getRoot().setVisibility(8);
         }

         // Battery rows need API 31 and above, and codes 1, 2 and 25 need API 34. Since this test
         // sits inside the block above, code 0 and the other listed codes still must pass the
         // outer filter.
         if (Build.VERSION.SDK_INT >= 31 && (this.function == 13 || this.function == 14 || this.function == 7 || this.function == 8 || this.function == 9 || this.function == 10 || this.function == 11 || this.function == 12 || Build.VERSION.SDK_INT >= 34 && (this.function == 1 || this.function == 2 || this.function == 25) || this.function == 0)) {
            if (AccessibilityUtils.getBatteryOptIntent(this) != null && !AccessibilityUtils.isBatteryOptIgnored(this)) {
               boolean required = false;
               // Required only on API 34 and above with remote flag "v1_battery_opt_force"
               // (default true) on, and only for 7, 8, 10, 11 and 13, or for 1 and 25 when
               // "v1_fb_battery_opt_force" (default true) is also on. Code 2 is never required
               // here. Since && binds tighter, code 13 stands alone in the inner or-chain.
               if (Build.VERSION.SDK_INT >= 34 && (this.function == 7 || this.function == 8 || this.function == 10 || this.function == 11 || (this.function == 1 || this.function == 25) && RemoteConfig.getInstance().getBoolean("v1_fb_battery_opt_force", true) || this.function == 13) && RemoteConfig.getInstance().getBoolean("v1_battery_opt_force", true)) {
                  required = true;
                  this.hasRequiredPermission = true;
                  if (this.firstRequiredView == null) {
                     this.firstRequiredView = ((SwitchRowBinding)this.binding.batteryOptimization).getRoot();
                  }

                  if (this.animateHighlight) {
                     startErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.batteryOptimization).card);
                  }
               }

               ((SwitchRowBinding)this.binding.batteryOptimization).getRoot().setVisibility(0);
               ((ImageView)((SwitchRowBinding)this.binding.batteryOptimization).icon).setVisibility(8);
               ((TextView)((SwitchRowBinding)this.binding.batteryOptimization).title).setText(R.string.lec_disable_battery_opt_title);
               ((TextView)((SwitchRowBinding)this.binding.batteryOptimization).description).setText(R.string.lec_disable_battery_opt_desc);
               ((MySwitchButton)((SwitchRowBinding)this.binding.batteryOptimization).toggle).setChecked(false);
               ((MySwitchButton)((SwitchRowBinding)this.binding.batteryOptimization).toggle).setVisibility(View.VISIBLE);
               ((MySwitchButton)((SwitchRowBinding)this.binding.batteryOptimization).toggle).setToggleBlocked(true);
               ((MaterialButton)((SwitchRowBinding)this.binding.batteryOptimization).actionButton).setVisibility(View.GONE);
               ((MySwitchButton)((SwitchRowBinding)this.binding.batteryOptimization).toggle).setOnClickListener(new PermissionClickListener(this, 11));
               // The switch is always set off because the row shows only while optimization is not
               // ignored; code 0 hides the label altogether.
               if (this.function == 0) {
                  ((TextView)((SwitchRowBinding)this.binding.batteryOptimization).relatedText).setVisibility(8);
               } else if (required) {
                  ((TextView)((SwitchRowBinding)this.binding.batteryOptimization).relatedText).setText(R.string.lec_must_allow);
                  ((TextView)((SwitchRowBinding)this.binding.batteryOptimization).relatedText).setTextColor(this.requiredColor);
               } else {
                  ((TextView)((SwitchRowBinding)this.binding.batteryOptimization).relatedText).setText(R.string.lec_optional_allow);
                  ((TextView)((SwitchRowBinding)this.binding.batteryOptimization).relatedText).setTextColor(this.optionalColor);
               }

               shown = true;
            } else {
               ((SwitchRowBinding)this.binding.batteryOptimization).getRoot().setVisibility(8);
            }
         }
      }

      // The no-limit background row applies only to 14, 9, 12 and 0.
      if (this.function == 14 || this.function == 9 || this.function == 12 || this.function == 0) {
         // Taken together, these clauses show the row whenever isNoLimitAllowed is true or a
         // background-activity settings intent exists, whatever the code.
         if (DisplayUtils.isNoLimitAllowed(this) || AccessibilityUtils.getBackgroundActivityIntent(this) != null || this.function == 9 && AccessibilityUtils.getBackgroundActivityIntent(this) != null || this.function == 12 && AccessibilityUtils.getBackgroundActivityIntent(this) != null || this.function == 14 && AccessibilityUtils.getBackgroundActivityIntent(this) != null || this.function == 0 && AccessibilityUtils.getBackgroundActivityIntent(this) != null) {
            ((SwitchRowBinding)this.binding.noLimitBackground).getRoot().setVisibility(0);
            ((ImageView)((SwitchRowBinding)this.binding.noLimitBackground).icon).setVisibility(8);
            ((TextView)((SwitchRowBinding)this.binding.noLimitBackground).title).setText(R.string.lec_title_not_limit_background_activities);
            ((TextView)((SwitchRowBinding)this.binding.noLimitBackground).description).setText(R.string.lec_title_not_limit_background_activities_explain);
            boolean required;
            // When isNoLimitAllowed is true the row shows an off switch and is required; otherwise
            // it shows an action button with listener code 1 and stays optional.
            if (DisplayUtils.isNoLimitAllowed(this)) {
               ((MySwitchButton)((SwitchRowBinding)this.binding.noLimitBackground).toggle).setVisibility(View.VISIBLE);
               ((MaterialButton)((SwitchRowBinding)this.binding.noLimitBackground).actionButton).setVisibility(View.GONE);
               ((MySwitchButton)((SwitchRowBinding)this.binding.noLimitBackground).toggle).setToggleBlocked(true);
               ((MySwitchButton)((SwitchRowBinding)this.binding.noLimitBackground).toggle).setChecked(false);
               ((MySwitchButton)((SwitchRowBinding)this.binding.noLimitBackground).toggle).setOnClickListener(new PermissionClickListener(this, 12));
               this.hasRequiredPermission = true;
               if (this.firstRequiredView == null) {
                  this.firstRequiredView = ((SwitchRowBinding)this.binding.noLimitBackground).getRoot();
               }

               if (this.animateHighlight) {
                  startErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.noLimitBackground).card);
               }

               required = true;
            } else {
               ((MySwitchButton)((SwitchRowBinding)this.binding.noLimitBackground).toggle).setVisibility(View.GONE);
               ((MaterialButton)((SwitchRowBinding)this.binding.noLimitBackground).actionButton).setVisibility(View.VISIBLE);
               ((MaterialButton)((SwitchRowBinding)this.binding.noLimitBackground).actionButton).setOnClickListener(new PermissionClickListener(this, 1));
               required = false;
            }

            if (this.function == 0) {
               ((TextView)((SwitchRowBinding)this.binding.noLimitBackground).relatedText).setVisibility(8);
            } else if (required) {
               ((TextView)((SwitchRowBinding)this.binding.noLimitBackground).relatedText).setText(R.string.lec_must_allow);
               ((TextView)((SwitchRowBinding)this.binding.noLimitBackground).relatedText).setTextColor(this.requiredColor);
            } else {
               ((TextView)((SwitchRowBinding)this.binding.noLimitBackground).relatedText).setText(R.string.lec_optional_allow);
               ((TextView)((SwitchRowBinding)this.binding.noLimitBackground).relatedText).setTextColor(this.optionalColor);
            }

            shown = true;
         } else {
            ((SwitchRowBinding)this.binding.noLimitBackground).getRoot().setVisibility(8);
         }
      }

      // The required auto-start row also covers code 15 and shows only when auto launch is
      // supported and its settings intent exists; it uses an action button and is never counted as
      // required.
      if (this.function == 1 || this.function == 2 || this.function == 13 || this.function == 14 || this.function == 7 || this.function == 8 || this.function == 9 || this.function == 10 || this.function == 11 || this.function == 12 || this.function == 15 || this.function == 25 || this.function == 0) {
         if (AccessibilityUtils.isAutoLaunchSupported(this) && AccessibilityUtils.getAutoLaunchIntent(this) != null) {
            ((SwitchRowBinding)this.binding.autoStartRequired).getRoot().setVisibility(0);
            ((ImageView)((SwitchRowBinding)this.binding.autoStartRequired).icon).setVisibility(8);
            ((MySwitchButton)((SwitchRowBinding)this.binding.autoStartRequired).toggle).setVisibility(View.GONE);
            ((TextView)((SwitchRowBinding)this.binding.autoStartRequired).title).setText(R.string.lec_title_auto_launch_app);
            ((TextView)((SwitchRowBinding)this.binding.autoStartRequired).description).setText(R.string.lec_msg_auto_launch_app);
            ((MaterialButton)((SwitchRowBinding)this.binding.autoStartRequired).actionButton).setVisibility(View.VISIBLE);
            ((MaterialButton)((SwitchRowBinding)this.binding.autoStartRequired).actionButton).setOnClickListener(new PermissionClickListener(this, 2));
            if (this.function == 0) {
               StringBuilder builder = new StringBuilder();
               builder.append(this.getString(R.string.lec_related_functions));
               builder.append("\n- ");
               builder.append(this.getString(R.string.lec_title_floating_button));
               builder.append("\n- ");
               builder.append(this.getString(R.string.lec_title_shake_phone));
               if (AirGestureController.isProximitySensorAvailable()) {
                  builder.append("\n- ");
                  builder.append(this.getString(R.string.lec_title_air_gesture));
                  builder.append("\n- ");
                  builder.append(this.getString(R.string.lec_smart_flip_cover));
               }

               // Only this related list adds the accessibility service entry, after the same
               // floating, shake and sensor-based entries the other rows use.
               builder.append("\n- ").append(this.getString(R.string.lec_app_accessibility_service));
               ((TextView)((SwitchRowBinding)this.binding.autoStartRequired).relatedText).setText(builder);
            } else {
               ((TextView)((SwitchRowBinding)this.binding.autoStartRequired).relatedText).setText(R.string.lec_optional_allow);
               ((TextView)((SwitchRowBinding)this.binding.autoStartRequired).relatedText).setTextColor(this.optionalColor);
            }

            shown = true;
         } else {
            ((SwitchRowBinding)this.binding.autoStartRequired).getRoot().setVisibility(8);
         }
      }

      if (this.function == 2 || this.function == 14 || this.function == 9 || this.function == 12 || this.function == 0) {
         // Locked-app, optional auto-launch and the floating-on-screen check apply only to 2, 14,
         // 9, 12 and 0.
         if (AccessibilityUtils.getLockedAppIntent(this) != null) {
            ((SwitchRowBinding)this.binding.boostLockedApp).getRoot().setVisibility(0);
            ((ImageView)((SwitchRowBinding)this.binding.boostLockedApp).icon).setVisibility(8);
            ((MySwitchButton)((SwitchRowBinding)this.binding.boostLockedApp).toggle).setVisibility(View.GONE);
            ((TextView)((SwitchRowBinding)this.binding.boostLockedApp).title).setVisibility(8);
            // The row hides its title and puts everything in the description, formatted in the
            // default locale with the app name from ButtonMasterUtils.getPremiumAppName.
            Locale locale = Locale.getDefault();
            String format = this.getString(R.string.lec_msg_mi_set_locked_app);
            this.isPremiumState();
            String message = String.format(locale, format, ButtonMasterUtils.getPremiumAppName());
            ((TextView)((SwitchRowBinding)this.binding.boostLockedApp).description).setText(message);
            ((MaterialButton)((SwitchRowBinding)this.binding.boostLockedApp).actionButton).setVisibility(View.VISIBLE);
            ((MaterialButton)((SwitchRowBinding)this.binding.boostLockedApp).actionButton).setOnClickListener(new PermissionClickListener(this, 3));
            if (this.function == 0) {
               StringBuilder builder = new StringBuilder();
               builder.append(this.getString(R.string.lec_related_functions));
               builder.append("\n- ");
               builder.append(this.getString(R.string.lec_title_floating_button));
               builder.append("\n- ");
               builder.append(this.getString(R.string.lec_title_shake_phone));
               if (AirGestureController.isProximitySensorAvailable()) {
                  builder.append("\n- ");
                  builder.append(this.getString(R.string.lec_title_air_gesture));
                  builder.append("\n- ");
                  builder.append(this.getString(R.string.lec_smart_flip_cover));
               }

               ((TextView)((SwitchRowBinding)this.binding.boostLockedApp).relatedText).setText(builder);
            } else {
               ((TextView)((SwitchRowBinding)this.binding.boostLockedApp).relatedText).setText(R.string.lec_optional_allow);
               ((TextView)((SwitchRowBinding)this.binding.boostLockedApp).relatedText).setTextColor(this.optionalColor);
            }

            shown = true;
         } else {
            ((SwitchRowBinding)this.binding.boostLockedApp).getRoot().setVisibility(8);
         }

         // The inverse of the required auto-start test: shown when auto launch is not supported
         // but an intent still exists, so for 2, 14, 9, 12 and 0 the two auto-start rows never
         // appear together.
         if (!AccessibilityUtils.isAutoLaunchSupported(this) && AccessibilityUtils.getAutoLaunchIntent(this) != null) {
            ((SwitchRowBinding)this.binding.autoLaunchOptional).getRoot().setVisibility(0);
            ((ImageView)((SwitchRowBinding)this.binding.autoLaunchOptional).icon).setVisibility(8);
            ((MySwitchButton)((SwitchRowBinding)this.binding.autoLaunchOptional).toggle).setVisibility(View.GONE);
            // The title string depends on a device check in AccessibilityUtils; the description
            // and action button are the same either way.
            if (AccessibilityUtils.isHuaweiDevice(this)) {
               ((TextView)((SwitchRowBinding)this.binding.autoLaunchOptional).title).setText(R.string.lec_title_auto_launch_app_huawei);
            } else {
               ((TextView)((SwitchRowBinding)this.binding.autoLaunchOptional).title).setText(R.string.lec_title_auto_launch_app);
            }

            ((TextView)((SwitchRowBinding)this.binding.autoLaunchOptional).description).setText(R.string.lec_msg_auto_launch_app);
            ((MaterialButton)((SwitchRowBinding)this.binding.autoLaunchOptional).actionButton).setVisibility(View.VISIBLE);
            ((MaterialButton)((SwitchRowBinding)this.binding.autoLaunchOptional).actionButton).setOnClickListener(new PermissionClickListener(this, 4));
            if (this.function == 0) {
               String relatedText = this.getString(R.string.lec_related_functions) + "\n- " + this.getString(R.string.lec_title_floating_button);
               ((TextView)((SwitchRowBinding)this.binding.autoLaunchOptional).relatedText).setText(relatedText);
            } else {
               ((TextView)((SwitchRowBinding)this.binding.autoLaunchOptional).relatedText).setText(R.string.lec_optional_allow);
               ((TextView)((SwitchRowBinding)this.binding.autoLaunchOptional).relatedText).setTextColor(this.optionalColor);
            }

            shown = true;
         } else {
            ((SwitchRowBinding)this.binding.autoLaunchOptional).getRoot().setVisibility(8);
         }

         // Below API 30 the floating-on-screen row is hidden; at 30 and above this method leaves
         // it as the layout set it.
         if (Build.VERSION.SDK_INT < 30) {
            ((SwitchRowBinding)this.binding.floatingOnScreen).getRoot().setVisibility(8);
         }
      }

      // The write-settings row applies to 18 to 24 except 24 unless listed, here 18, 19, 20, 21,
      // 22, 23, 24 and 0.
      if (this.function == 18 || this.function == 19 || this.function == 20 || this.function == 23 || this.function == 24 || this.function == 22 || this.function == 21 || this.function == 0) {
         boolean canWrite = AccessibilityUtils.canWriteSettings(this);
         // Codes 0 and 19 always show the row, even when writing is already allowed; other codes
         // show it only while it is not allowed.
         if (this.function == 0 || this.function == 19 || !canWrite) {
            boolean required;
            // Required for 20, 21, 18, 23 and 22, but hasRequiredPermission is set only while
            // writing is not allowed; codes 19 and 24 keep the row optional.
            if (this.function != 20 && this.function != 21 && this.function != 18 && this.function != 23 && this.function != 22) {
               required = false;
            } else {
               if (!canWrite) {
                  this.hasRequiredPermission = true;
               }

               required = true;
            }

            ((SwitchRowBinding)this.binding.writeSettings).getRoot().setVisibility(0);
            ((ImageView)((SwitchRowBinding)this.binding.writeSettings).icon).setVisibility(8);
            ((TextView)((SwitchRowBinding)this.binding.writeSettings).title).setText(R.string.lec_modify_system_settings);
            ((TextView)((SwitchRowBinding)this.binding.writeSettings).description).setText(R.string.lec_modify_system_settings_explain);
            ((MySwitchButton)((SwitchRowBinding)this.binding.writeSettings).toggle).setVisibility(View.VISIBLE);
            ((MySwitchButton)((SwitchRowBinding)this.binding.writeSettings).toggle).setChecked(canWrite);
            ((MySwitchButton)((SwitchRowBinding)this.binding.writeSettings).toggle).setOnClickListener(new PermissionClickListener(this, 5));
            // Same two-span layout as the overlay row: label span at 0, related list span from
            // relatedStart to the end; here the list is always appended, so code 0 shows only the
            // list.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int relatedStart = 0;
            if (this.function != 0) {
               if (required) {
                  builder.append(this.getString(R.string.lec_must_allow));
                  int end = builder.length();
                  builder.setSpan(new ForegroundColorSpan(this.requiredColor), 0, end, 33);
               } else {
                  builder.append(this.getString(R.string.lec_optional_allow));
                  int end = builder.length();
                  builder.setSpan(new ForegroundColorSpan(this.optionalColor), 0, end, 33);
               }

               relatedStart = builder.length();
               builder.append("\n");
               builder.append("\n");
            }

            builder.append(this.getString(R.string.lec_related_functions));
            builder.append("\n");
            builder.append("- ").append(this.getString(R.string.lec_alternate_lock_method));
            builder.append("\n");
            builder.append("- ").append(this.getString(R.string.lec_keep_screen_on));
            builder.append("\n");
            builder.append("- ").append(this.getString(R.string.lec_screen_auto_rotate));
            builder.append("\n");
            builder.append("- ").append(this.getString(R.string.lec_screen_timeout));
            builder.append("\n");
            builder.append("- ").append(this.getString(R.string.lec_screen_brightness));
            builder.append("\n");
            builder.append("- ").append(this.getString(R.string.lec_wi_fi));
            int relatedEnd = builder.length();
            builder.setSpan(new ForegroundColorSpan(this.optionalColor), relatedStart, relatedEnd, 33);
            ((TextView)((SwitchRowBinding)this.binding.writeSettings).relatedText).setText(builder);
            // The highlight and scroll target are tied to the same code set and !canWrite, so a
            // required label on an already granted row never pulses.
            if (this.function != 0 && (this.function == 20 || this.function == 21 || this.function == 18 || this.function == 22 || this.function == 23) && !canWrite) {
               if (this.firstRequiredView == null) {
                  this.firstRequiredView = ((SwitchRowBinding)this.binding.writeSettings).getRoot();
               }

               if (this.animateHighlight) {
                  startErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.writeSettings).card);
               }
            }

            shown = true;
         }
      }

      // Codes 0, 2, 4, 6, 9, 14, 12 and 19 have no finish action and hide the whole bottom bar;
      // other codes get the action either in the menu or, when showFinishMenu is false, on the
      // bottom finish button with listener code 6.
      if (this.function != 0 && this.function != 2 && this.function != 4 && this.function != 6 && this.function != 9 && this.function != 14 && this.function != 12 && this.function != 19) {
         this.finishVisible = true;
         if (!this.showFinishMenu) {
            ((LinearLayout)this.binding.navigationButtons).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(this.positiveButtonName)) {
               ((Button)this.binding.finishButton).setText(R.string.lec_nv_button_finish);
            } else {
               ((Button)this.binding.finishButton).setText(this.positiveButtonName);
            }

            ((Button)this.binding.finishButton).setOnClickListener(new PermissionClickListener(this, 6));
         }

         ((Button)this.binding.cancelButton).setVisibility(View.GONE);
      } else {
         ((LinearLayout)this.binding.navigationButtons).setVisibility(8);
         ((Button)this.binding.finishButton).setVisibility(8);
         ((Button)this.binding.cancelButton).setVisibility(8);
      }

      // No visible row means there is nothing to grant, so the screen returns its result at once
      // instead of showing an empty list.
      if (!shown) {
         this.finishWithResult();
      }

   }

   /**
    * Entry for both the menu action and the bottom finish button. With an unmet required row it
    * turns on pulsing, rebuilds the rows, and brings the first required row into view; otherwise
    * it returns the result.
    */
   public final void onFinishSelected() {
      if (this.hasRequiredPermission) {
         this.animateHighlight = true;
         this.updatePermissionItems();

         try {
            if (this.firstRequiredView != null) {
               int top = this.firstRequiredView.getTop();
               int bottom = this.firstRequiredView.getBottom();
               // The visible window is the scroll view height minus its top and bottom padding,
               // measured from the current scroll offset.
               int visibleHeight = ((ScrollView)this.binding.scrollView).getHeight() - ((ScrollView)this.binding.scrollView).getPaddingTop() - ((ScrollView)this.binding.scrollView).getPaddingBottom();
               // Scrolls only if the row is not fully visible. Example: top 1200, bottom 1400,
               // scrollY 300, height 1000 with 20 padding each side gives a 960 window up to 1260;
               // bottom 1400 exceeds it, so the view scrolls to 1200.
               if (top < ((ScrollView)this.binding.scrollView).getScrollY() || bottom > ((ScrollView)this.binding.scrollView).getScrollY() + visibleHeight) {
                  ((ScrollView)this.binding.scrollView).smoothScrollTo(0, top);
               }

               // The 100 ms delay lets the smooth scroll and the rebuilt layout settle before
               // DispatchRunnable(8, this) runs on the row's handler. Exceptions here are caught,
               // so a layout problem leaves the screen open rather than crashing.
               this.firstRequiredView.postDelayed(new DispatchRunnable(8, this), 100L);
            }
         } catch (Exception e) {
         }
      } else {
         this.finishWithResult();
      }

   }

   /**
    * Returns the launching intent itself as the result, with requestCode and tagInt put back under
    * their original keys, and uses -1, which is RESULT_OK, no matter which rows were granted.
    */
   public final void finishWithResult() {
      Intent intent = this.getIntent();
      intent.putExtra("requestCode", this.requestCode);
      intent.putExtra("tagInt", this.tagInt);
      this.setResult(-1, intent);
      this.finish();
      int shift = 4 >> 0;
      // Zero enter and exit animations make the screen close without a transition.
      this.overridePendingTransition(0, 0);
   }

   /**
    * Returns the group bound from the layout id luna_group for the base class to use.
    */
   @Override
   public final ViewGroup getPlaceholderView() {
      return (RelativeLayout)this.binding.lunaGroup;
   }

   /**
    * Fixed tag the base class uses to identify this screen.
    */
   @Override
   public final String getScreenTag() {
      return "Permissions";
   }

   /**
    * Reads all extras, using the same defaults as the factories, then resolves colors and binds
    * the layout. Every required id is looked up in turn; the first missing one is reported and
    * onCreate returns without setting content or creating binding. After binding it sets the title
    * and the top tip.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      this.function = intent.getIntExtra("function", 1);
      this.positiveButtonName = intent.getStringExtra("positiveBtnName");
      this.featureName = intent.getStringExtra("featureName");
      this.requestCode = intent.getIntExtra("requestCode", -1);
      // Chooses between the toolbar finish action and the bottom button; read before the first
      // updatePermissionItems, which runs in onResume.
      this.showFinishMenu = RemoteConfig.getInstance().getBoolean("v1_menu_done", true);
      this.tagInt = intent.getIntExtra("tagInt", -1);
      // The fallback -65536 is opaque red and -16711936 opaque green, used when the theme lacks
      // the attribute.
      this.optionalColor = ThemeColors.resolveColor(this, R.attr.colorOnSurfaceVariant, -65536);
      this.requiredColor = ThemeColors.resolveColor(this, R.attr.colorPrimary, -16711936);
      View view = this.getLayoutInflater().inflate(R.layout.act_function_permission_requester, (ViewGroup)null, false);
      // missingId is always set to the id about to be looked up, so when the chain stops the error
      // names that exact view.
      int missingId = R.id.cancel;
      Button cancelButton = (Button)ViewFinder.findView(view, R.id.cancel);
      if (cancelButton != null) {
         missingId = R.id.finish;
         Button finishButton = (Button)ViewFinder.findView(view, R.id.finish);
         if (finishButton != null) {
            missingId = R.id.luna_group;
            RelativeLayout lunaGroup = (RelativeLayout)ViewFinder.findView(view, R.id.luna_group);
            if (lunaGroup != null) {
               missingId = R.id.navigation_buttons;
               LinearLayout navigationButtons = (LinearLayout)ViewFinder.findView(view, R.id.navigation_buttons);
               if (navigationButtons != null) {
                  missingId = R.id.optional_app_auto_start_group;
                  View child = ViewFinder.findView(view, R.id.optional_app_auto_start_group);
                  if (child != null) {
                     // Each row group is bound into a SwitchRowBinding; the hide-floating
                     // notification group is bound only to check that it exists.
                     SwitchRowBinding optionalAutoStart = SwitchRowBinding.bind(child);
                     missingId = R.id.optional_hide_floating_on_screen_notification_group;
                     child = ViewFinder.findView(view, R.id.optional_hide_floating_on_screen_notification_group);
                     if (child != null) {
                        SwitchRowBinding.bind(child);
                        missingId = R.id.optional_ignore_battery_opt_group;
                        child = ViewFinder.findView(view, R.id.optional_ignore_battery_opt_group);
                        if (child != null) {
                           SwitchRowBinding optionalBatteryOpt = SwitchRowBinding.bind(child);
                           missingId = R.id.permission_tip;
                           View tipView = ViewFinder.findView(view, R.id.permission_tip);
                           if (tipView != null) {
                              // The tip group has its own nine-id chain, tracked in missingTipId
                              // and reported against the tip view's resources.
                              int missingTipId = R.id.badge;
                              if (ViewFinder.findView(tipView, R.id.badge) != null) {
                                 missingTipId = R.id.bottom_tip_group;
                                 if ((RelativeLayout)ViewFinder.findView(tipView, R.id.bottom_tip_group) != null) {
                                    missingTipId = R.id.dismiss_btn;
                                    if ((MaterialButton)ViewFinder.findView(tipView, R.id.dismiss_btn) != null) {
                                       missingTipId = R.id.image;
                                       if ((ImageView)ViewFinder.findView(tipView, R.id.image) != null) {
                                          missingTipId = R.id.text1;
                                          TextView tipText = (TextView)ViewFinder.findView(tipView, R.id.text1);
                                          if (tipText != null) {
                                             missingTipId = R.id.text_group;
                                             if ((LinearLayout)ViewFinder.findView(tipView, R.id.text_group) != null) {
                                                missingTipId = R.id.tip_image;
                                                if ((ImageView)ViewFinder.findView(tipView, R.id.tip_image) != null) {
                                                   missingTipId = R.id.top_group;
                                                   if ((RelativeLayout)ViewFinder.findView(tipView, R.id.top_group) != null) {
                                                      missingTipId = R.id.vip;
                                                      if ((ImageView)ViewFinder.findView(tipView, R.id.vip) != null) {
                                                         PermissionTipBinding tipBinding = new PermissionTipBinding((RelativeLayout)tipView, 29, tipText);
                                                         missingId = R.id.require_boost_locked_app_group;
                                                         child = ViewFinder.findView(view, R.id.require_boost_locked_app_group);
                                                         if (child != null) {
                                                            SwitchRowBinding boostLockedApp = SwitchRowBinding.bind(child);
                                                            missingId = R.id.require_ignore_battery_opt_group;
                                                            child = ViewFinder.findView(view, R.id.require_ignore_battery_opt_group);
                                                            if (child != null) {
                                                               SwitchRowBinding batteryOptimization = SwitchRowBinding.bind(child);
                                                               missingId = R.id.require_no_limit_background_activity_group;
                                                               child = ViewFinder.findView(view, R.id.require_no_limit_background_activity_group);
                                                               if (child != null) {
                                                                  SwitchRowBinding noLimitBackground = SwitchRowBinding.bind(child);
                                                                  missingId = R.id.require_write_system_settings_group;
                                                                  child = ViewFinder.findView(view, R.id.require_write_system_settings_group);
                                                                  if (child != null) {
                                                                     SwitchRowBinding writeSettings = SwitchRowBinding.bind(child);
                                                                     missingId = R.id.required_add_home_button_group;
                                                                     child = ViewFinder.findView(view, R.id.required_add_home_button_group);
                                                                     if (child != null) {
                                                                        SwitchRowBinding addHomeButton = SwitchRowBinding.bind(child);
                                                                        missingId = R.id.required_app_auto_start_group;
                                                                        child = ViewFinder.findView(view, R.id.required_app_auto_start_group);
                                                                        if (child != null) {
                                                                           SwitchRowBinding autoStartRequired = SwitchRowBinding.bind(child);
                                                                           missingId = R.id.required_display_popup_window_group;
                                                                           child = ViewFinder.findView(view, R.id.required_display_popup_window_group);
                                                                           if (child != null) {
                                                                              // The popup-window group feeds the startUiBackground
                                                                              // row and the floating-on-screen group feeds
                                                                              // displayPopup, matching the order of
                                                                              // ActivityPermissionBinding's constructor arguments.
                                                                              SwitchRowBinding startUiBackground = SwitchRowBinding.bind(child);
                                                                              missingId = R.id.required_floating_on_screen_group;
                                                                              child = ViewFinder.findView(view, R.id.required_floating_on_screen_group);
                                                                              if (child != null) {
                                                                                 SwitchRowBinding displayPopup = SwitchRowBinding.bind(child);
                                                                                 missingId = R.id.required_post_notification_group;
                                                                                 child = ViewFinder.findView(view, R.id.required_post_notification_group);
                                                                                 if (child != null) {
                                                                                    SwitchRowBinding postNotification = SwitchRowBinding.bind(child);
                                                                                    missingId = R.id.scroll_view;
                                                                                    ScrollView scrollView = (ScrollView)ViewFinder.findView(view, R.id.scroll_view);
                                                                                    if (scrollView != null) {
                                                                                       missingId = R.id.scroll_view_items;
                                                                                       if ((LinearLayout)ViewFinder.findView(view, R.id.scroll_view_items) != null) {
                                                                                          missingId = R.id.topAppBar;
                                                                                          MaterialToolbar toolbar = (MaterialToolbar)ViewFinder.findView(view, R.id.topAppBar);
                                                                                          if (toolbar != null) {
                                                                                             RelativeLayout root = (RelativeLayout)view;
                                                                                             // Argument order must match
                                                                                             // ActivityPermissionBinding's constructor; the root
                                                                                             // is the inflated layout, which the code casts to
                                                                                             // RelativeLayout.
                                                                                             this.binding = new ActivityPermissionBinding(root, cancelButton, finishButton, lunaGroup, navigationButtons, optionalAutoStart, optionalBatteryOpt, tipBinding, boostLockedApp, batteryOptimization, noLimitBackground, writeSettings, addHomeButton, autoStartRequired, startUiBackground, displayPopup, postNotification, scrollView, toolbar);
                                                                                             this.setContentView(root);
                                                                                             // The action bar exists only once setContentView has
                                                                                             // run, which is why this follows it; the up arrow is
                                                                                             // enabled in every case.
                                                                                             ActionBar actionBar = this.getSupportActionBar();
                                                                                             if (actionBar != null) {
                                                                                                actionBar.setHomeButtonEnabled(true);
                                                                                                if (this.function != 0) {
                                                                                                   actionBar.setHomeButtonEnabled(true);
                                                                                                }

                                                                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                             }

                                                                                             // Code 0 uses the settings title, every other code
                                                                                             // uses the app name with a centered toolbar title.
                                                                                             if (this.function == 0) {
                                                                                                this.setTitle(R.string.lec_title_permission_settings);
                                                                                             } else {
                                                                                                this.isPremiumState();
                                                                                                this.setTitle(ButtonMasterUtils.getPremiumAppName());
                                                                                                ((MaterialToolbar)this.binding.toolbar).setTitleCentered(true);
                                                                                             }

                                                                                             // The tip shows for the same codes that get a finish
                                                                                             // action in updatePermissionItems, so a tip is never
                                                                                             // shown without a way to finish.
                                                                                             if (this.function != 0 && this.function != 2 && this.function != 6 && this.function != 4 && this.function != 9 && this.function != 12 && this.function != 14 && this.function != 19) {
                                                                                                ((RelativeLayout)((PermissionTipBinding)this.binding.permissionTip).tipGroup).setVisibility(0);
                                                                                                String feature = this.featureName;
                                                                                                // Without a feature name the code picks one: 7 and 8
                                                                                                // share one, 10 and 11 another, 18 and 19 another.
                                                                                                // Unlisted codes, such as 5 or 15, fall through to
                                                                                                // an empty name.
                                                                                                if (TextUtils.isEmpty(feature)) {
                                                                                                   switch(this.function) {
                                                                                                   case 1:
                                                                                                      feature = this.getString(R.string.lec_title_floating_button);
                                                                                                      break;
                                                                                                   case 3:
                                                                                                      feature = this.getString(R.string.lec_title_button_on_notification);
                                                                                                      break;
                                                                                                   case 7:
                                                                                                   case 8:
                                                                                                      feature = this.getString(R.string.lec_title_air_gesture);
                                                                                                      break;
                                                                                                   case 10:
                                                                                                   case 11:
                                                                                                      feature = this.getString(R.string.lec_smart_flip_cover);
                                                                                                      break;
                                                                                                   case 13:
                                                                                                      feature = this.getString(R.string.lec_title_shake_phone);
                                                                                                      break;
                                                                                                   case 16:
                                                                                                      feature = this.getString(R.string.lec_title_screenshot);
                                                                                                      break;
                                                                                                   case 17:
                                                                                                      feature = this.getString(R.string.lec_title_record_screen);
                                                                                                      break;
                                                                                                   case 18:
                                                                                                   case 19:
                                                                                                      feature = this.getString(R.string.lec_alternate_lock_method);
                                                                                                      break;
                                                                                                   case 20:
                                                                                                      feature = this.getString(R.string.lec_keep_screen_on);
                                                                                                      break;
                                                                                                   case 21:
                                                                                                      feature = this.getString(R.string.lec_screen_auto_rotate);
                                                                                                      break;
                                                                                                   case 22:
                                                                                                      feature = this.getString(R.string.lec_screen_timeout);
                                                                                                      break;
                                                                                                   case 23:
                                                                                                      feature = this.getString(R.string.lec_screen_brightness);
                                                                                                      break;
                                                                                                   case 25:
                                                                                                      feature = this.getString(R.string.lec_title_edge_gestures);
                                                                                                      break;
                                                                                                   default:
                                                                                                      feature = "";
                                                                                                   }
                                                                                                }

                                                                                                // With no name, a generic tip is formatted with the
                                                                                                // "must allow" text; otherwise the feature name and
                                                                                                // the "must allow" text are both colored with
                                                                                                // requiredColor inside the feature tip.
                                                                                                if (TextUtils.isEmpty(feature)) {
                                                                                                   ((TextView)((PermissionTipBinding)this.binding.permissionTip).tipText).setText(ButtonMasterUtils.formatLocalized(this, this.getString(R.string.lec_permission_tip), this.getString(R.string.lec_must_allow)));
                                                                                                } else {
                                                                                                   String mustAllow = this.getString(R.string.lec_must_allow);
                                                                                                   SpannableString tip = ButtonMasterUtils.highlightSpan(ButtonMasterUtils.highlightSpan(new SpannableString(this.getString(R.string.lec_permission_feature_tip, feature, mustAllow)), feature, this.requiredColor), mustAllow, this.requiredColor);
                                                                                                   ((TextView)((PermissionTipBinding)this.binding.permissionTip).tipText).setText(tip);
                                                                                                }
                                                                                             } else {
                                                                                                ((RelativeLayout)((PermissionTipBinding)this.binding.permissionTip).tipGroup).setVisibility(8);
                                                                                             }

                                                                                             // Attaches DialogClickAction(21) to the root view
                                                                                             // through ViewCompatHelper.setListener as the final
                                                                                             // setup step.
                                                                                             RelativeLayout rootLayout = (RelativeLayout)this.binding.root;
                                                                                             DialogClickAction insetsListener = new DialogClickAction(21);
                                                                                             WeakHashMap viewMap = ViewCompatStore.viewMap;
                                                                                             ViewCompatHelper.setListener(rootLayout, insetsListener);
                                                                                             return;
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }

                                                         // Reached when a row, the scroll view, its items
                                                         // container or the toolbar is missing.
                                                         Errors.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(missingId));
                                                         return;
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }

                              // Reached when one of the tip's inner views is missing.
                              Errors.reportMissingView("Missing required view with ID: " + tipView.getResources().getResourceName(missingTipId));
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when a view before the tip group is missing, including the tip group itself.
      Errors.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(missingId));
   }

   /**
    * Inflates the menu and shows the finish action only when the remote flag selects the menu and
    * the function code allows finishing; it uses the same label rule as the bottom button.
    */
   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu_permission_request, menu);
      MenuItem item = menu.findItem(R.id.action_finish);
      if (this.showFinishMenu && this.finishVisible) {
         item.setVisible(true);
         if (TextUtils.isEmpty(this.positiveButtonName)) {
            item.setTitle(R.string.lec_nv_button_finish);
         } else {
            item.setTitle(this.positiveButtonName);
         }
      } else {
         item.setVisible(false);
      }

      return true;
   }

   /**
    * The finish action goes through onFinishSelected, so required rows are checked before any
    * result is returned; other items, such as up navigation, go to the base class.
    */
   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == R.id.action_finish) {
         this.onFinishSelected();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * For codes with a finish action, a needsPermission result of false finishes at once, for
    * example after returning from system settings with everything granted. Codes 0, 2, 6, 4, 9,
    * 14, 12 and 19 always rebuild the rows, and the rebuild itself can still finish when no row is
    * shown.
    */
   @Override
   public final void onResume() {
      super.onResume();
      int function = this.function;
      if (function != 0 && function != 2 && function != 6 && function != 4 && function != 9 && function != 14 && function != 12 && function != 19 && !needsPermission(function)) {
         this.finishWithResult();
      } else {
         this.updatePermissionItems();
      }

   }

   /**
    * Cancels pulses on the six cards that can pulse, so no animator stays in the static map for
    * this screen's cards after the activity goes away.
    */
   @Override
   public final void onDestroy() {
      if (this.binding != null) {
         cancelErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.addHomeButton).card);
         cancelErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.postNotification).card);
         cancelErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.displayPopup).card);
         cancelErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.batteryOptimization).card);
         cancelErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.noLimitBackground).card);
         cancelErrorPulse((MaterialCardView)((SwitchRowBinding)this.binding.writeSettings).card);
      }

      super.onDestroy();
   }

   /**
    * Shared across instances and keyed weakly by card, so each card has at most one running pulse.
    */
   private static final WeakHashMap<MaterialCardView, ValueAnimator> pulseAnimators = new WeakHashMap<>();

   /**
    * Removes the card's entry before cancelling; a card with no pulse is ignored.
    */
   private static void cancelErrorPulse(MaterialCardView card) {
      ValueAnimator running = pulseAnimators.remove(card);
      if (running != null) {
         running.cancel();
      }
   }

   /**
    * Fades the card between the error-container color and the floating background color. Any
    * running pulse on the same card is cancelled first, so repeated rebuilds never stack
    * animators.
    */
   public static void startErrorPulse(MaterialCardView card) {
      cancelErrorPulse(card);
      // The fallback color for both ends is opaque red, so a theme missing both attributes gives a
      // steady red card.
      int fromColor = ThemeColors.resolveColor(card.getContext(), R.attr.colorErrorContainer, -65536);
      int toColor = ThemeColors.resolveColor(card.getContext(), R.attr.colorBackgroundFloating, -65536);
      // ArgbEvaluator blends each channel separately, which gives a smooth color change rather
      // than interpolating the packed int.
      ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{fromColor, toColor});
      animator.setDuration(900L);
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      // CardColorUpdater receives each frame's value and applies it to this card.
      animator.addUpdateListener(new CardColorUpdater(card, 0));
      // Repeat mode 2 is REVERSE and count -1 is INFINITE. Each cycle runs 900 ms one way and 900
      // ms back, 1.8 s in all. A new pulse on the same card, or onDestroy, cancels the animation.
      animator.setRepeatMode(2);
      animator.setRepeatCount(-1);
      // Stored before start so a cancel issued from a listener during the first frame can still
      // find it.
      pulseAnimators.put(card, animator);
      animator.start();
   }

   static {
      // Sets the public constant read by callers of this class.
      DEFAULT_VALUE = 0;
   }
}
