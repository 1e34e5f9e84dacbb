/*
 * Carries results from dialogs, fragments and launched activities back into a button settings
 * screen, and serves as more than one kind of listener. The int mode fixed at construction picks
 * the branch each callback takes: onActivityResult treats modes 9 to 14 as separate pickers and
 * any other value as a function-result handler, while onCancel and onFreeTrialCheck single out
 * mode 4. Handlers write the chosen values into preference editors, reached either through the
 * screen's prefs or through AppFlags.getPrefsFor. They then refresh the affected views and, on
 * many paths, call saveAndApply or sendUpdateButtonSettings. The screen is shared state: several
 * branches replace its item fields, so any read of an old value must come before the write that
 * replaces it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.content.IntentCompat;
import androidx.core.os.BundleCompat;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.textfield.TextInputEditText;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Implements four listener interfaces, so one object can be passed to the fragment result API, a
 * dialog's button and cancel hooks, or an activity result launcher; the mode value, not the
 * interface used, decides what each call does.
 */
public final
class SettingsCallback
  implements FragmentResultListener, NegativeButtonListener, CancelListener, ActivityResultCallback {
  /**
   * Branch selector: 1 in enableIdle, 4 for the cancel and free-trial paths, 9 to 14 for specific
   * activity results, and any other value for the default function-result handler.
   */
  public final int mode;
  /**
   * Screen whose prefs, bound views and item fields the handlers read and change; its prefs field
   * may be null, and then every write made through it is skipped.
   */
  public final ActivityButtonSettings settings;

  /**
   * Both values are stored unchecked, so a null screen only fails when a callback first touches
   * it.
   */
  public SettingsCallback(int mode, ActivityButtonSettings settings) {
    this.mode = mode;
    this.settings = settings;
  }

  /**
   * Writes the seek value as SwipeSensitivity into the preference set that getPrefsFor returns for
   * arguments 0 and 3, not into the screen's own prefs, and then calls sendUpdateButtonSettings
   * for the screen's buttonId. seekValue goes in without any range check.
   */
  public void setSwipeSensitivity(int seekValue) {
    final int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
    AppFlags.getPrefsFor(AppState.Companion, 0, 3).editor.putInt(seekValue, "SwipeSensitivity");
    FloatingButtonUtils.sendUpdateButtonSettings(settings.buttonId, 0);
  }

  @Override
  public void onFragmentResult(String requestKey, Bundle result) {
    final int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
    int newVibDur = result.getInt("result_duration", 1);
    int newVibVal = result.getInt("result_strength", 128);

    if (settings.prefs != null) {
      settings.prefs.editor.putInt(newVibDur, "ActionVibrateDuration");
    }

    if (settings.prefs != null) {
      settings.prefs.editor.putInt(newVibVal, "ActionVibrateStrength");
    }

    return;
  }

  /**
   * The timeout is written only when prefs exists; otherwise the call changes nothing. As with the
   * vibration handler, saving is left to a later call.
   */
  public void setLongPressTimeout(long l) {
    if (settings.prefs != null) {
      settings.prefs.editor.putLong("LongPressTimeout", l);

      return;
    }
  }

  /**
   * Turns idle mode on: the switch is checked first, then the enabled flag, alpha and idle time
   * are written, and only after all three writes do updateIdleButton and saveAndApply(false,
   * false) run. Mode 1 and every other mode take the same steps.
   */
  public void enableIdle(int alpha, long idleTime) {
    final int mode = this.mode;
    switch (mode) {
      case 1:
        ((MySwitchButton) settings.rootBinding.idleModeGroup.switchButton).setChecked(true);
        if (settings.prefs != null) {
          settings.prefs.editor.putBoolean("IdleEnabled", true);
        }

        if (settings.prefs != null) {
          settings.prefs.editor.putInt(alpha, "IdleAlpha");
        }

        if (settings.prefs != null) {
          settings.prefs.editor.putLong("IdleTime", idleTime);
        }

        settings.updateIdleButton();
        settings.saveAndApply(false, false);
        break;
      default:
        ((MySwitchButton) settings.rootBinding.idleModeGroup.switchButton).setChecked(true);
        if (settings.prefs != null) {
          settings.prefs.editor.putBoolean("IdleEnabled", true);
        }

        if (settings.prefs != null) {
          settings.prefs.editor.putInt(alpha, "IdleAlpha");
        }

        if (settings.prefs != null) {
          settings.prefs.editor.putLong("IdleTime", idleTime);
        }

        settings.updateIdleButton();
        settings.saveAndApply(false, false);

    }
  }

  /**
   * In mode 4 it sets isFeatureD on the screen and then starts the accessibility flow from it; in
   * any other mode it only logs a free_trial_end analytics event with no parameters.
   */
  public void onFreeTrialCheck() {
    final int mode = this.mode;
    switch (mode) {
      case 4:
        settings.isFeatureD = true;
        AccessibilityUtils.startAccessibilityFlow(settings);
        break;

      default:
        final int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
        final int defaultTab = PremiumActivity.DEFAULT_TAB;
        AnalyticsLogger.logEvent(settings, "free_trial_end", null, false);
        break;
    }
  }

  @Override
  public void onActivityResult(Object o) {
    final int mode = this.mode;
    switch (mode) {
      // Result of the app picker for the AutoHideAppWhiteList and the AutoHideInApps flag.
      case 9: {
        ActivityResult result = (ActivityResult) o;
        final int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        if (resultCode == -1 && data != null) {
          // Captured before any write below, so the rating check further down fires only when this
          // flag was off before the result arrived.
          boolean hideWasEnabled = AppFlags.getPrefsFor(AppState.Companion, settings.buttonId, 2).isPrimaryEnabled();
          // type: List<String>
          ArrayList<String> selectedList = data.getStringArrayListExtra("selectedList");
          AppState prefs = settings.prefs;
          // A null list clears the whitelist to an empty set instead of keeping the old one; a
          // non-null list is copied into a HashSet, which drops duplicate entries. Both writes are
          // skipped while the screen's prefs is null.
          if (selectedList == null) {
            if (prefs != null) {
              HashSet<String> emptySet = new HashSet<>();
              prefs.editor.putStringSet("AutoHideAppWhiteList", emptySet);
            }
          } else if (prefs != null) {
            HashSet<String> selectedSet = new HashSet<String>(selectedList);
            prefs.editor.putStringSet("AutoHideAppWhiteList", selectedSet);
          }

          // The flag is set whether or not the list could be stored, and refreshPrimarySwitch
          // follows so the switch shows the new value.
          AppFlags.getPrefsFor(AppState.Companion, settings.buttonId, 2).editor.putBoolean("AutoHideInApps", true);
          settings.refreshPrimarySwitch();

          // Auto hide and auto show in apps exclude each other
          if (AppFlags.getPrefsFor(AppState.Companion, settings.buttonId, 2).isSecondaryEnabled()) {
            // The other flag is switched off and its switch refreshed before the dialog is shown.
            // setCancelable(false) stops back presses and outside taps from closing the dialog, so
            // it closes only through its negative button, which carries action 3.
            AppFlags.getPrefsFor(AppState.Companion, settings.buttonId, 2).editor.putBoolean("AutoShowInApps", false);
            settings.refreshSecondarySwitch();
            AlertDialogFragment dialog = new AlertDialogFragment();
            String message = settings.getString(R.string.lec_function_conflict);
            String enabledFunction = settings.getString(R.string.lec_auto_hide_in_apps);
            String disabledFunction = settings.getString(R.string.lec_auto_show_in_apps);
            // The first name passed after the message is the function just turned on and the
            // second the one turned off; case 11 passes the same two strings in the opposite
            // order.
            dialog.setMessageSpanned(settings.highlightFormattedText(message, enabledFunction, disabledFunction));
            dialog.setCancelable(false);
            dialog.setNegativeButton(android.R.string.yes, new DialogClickAction(3), true);
            dialog.showNow(settings.getSupportFragmentManager(), "functions conflict dialog");
          }

          // Only an off-to-on change counts toward rating eligibility, so picking the list again
          // while the feature is already on does not count twice.
          if (!hideWasEnabled) {
            ActivityMainPage.checkRatingEligibility(settings, true);
          }

          // Pushes the new settings for this buttonId before the accessibility state is refreshed.
          FloatingButtonUtils.sendUpdateButtonSettings(settings.buttonId, 0);
          boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
          AccessibilityChecker.refreshState();
        }
        break;
      }
      // Same flow for AutoShowBTWhiteList and the AutoShowInBTs flag, but the prior state is read
      // directly from that preference with false as default, and no conflicting flag is checked,
      // so no dialog is shown and no accessibility refresh follows.
      case 10: {
        ActivityResult result = (ActivityResult) o;
        final int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        if (resultCode == -1 && data != null) {
          boolean btShowWasEnabled = AppFlags.getPrefsFor(AppState.Companion, settings.buttonId, 2)
              .editor.preferences.getBoolean("AutoShowInBTs", false);
          ArrayList<String> selectedList = data.getStringArrayListExtra("selectedList");
          AppState prefs = settings.prefs;
          // As in case 9, null clears the stored set and a non-null list replaces it with a
          // de-duplicated copy, both only while prefs exists.
          if (selectedList == null) {
            if (prefs != null) {
              HashSet<String> emptySet = new HashSet<>();
              prefs.editor.putStringSet("AutoShowBTWhiteList", emptySet);
            }
          } else if (prefs != null) {
            HashSet<String> selectedSet = new HashSet<String>(selectedList);
            prefs.editor.putStringSet("AutoShowBTWhiteList", selectedSet);
          }

          AppFlags.getPrefsFor(AppState.Companion, settings.buttonId, 2).editor.putBoolean("AutoShowInBTs", true);
          settings.refreshAutoShowSwitch();
          if (!btShowWasEnabled) {
            ActivityMainPage.checkRatingEligibility(settings, true);
          }

          FloatingButtonUtils.sendUpdateButtonSettings(settings.buttonId, 0);
        }
        break;
      }
      // Result of the app picker for AutoShowAppWhiteList, with the roles of case 9 swapped:
      // AutoShowInApps is switched on, and if the primary flag is already on, AutoHideInApps is
      // written false and the conflict dialog names show as enabled and hide as disabled.
      case 11: {
        ActivityResult result = (ActivityResult) o;
        final int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
        int resCode = result.getResultCode();
        Intent data = result.getData();
        if (resCode == -1 && data != null) {
          // Captured before the flag write below, so the rating check fires only on an off-to-on
          // change.
          boolean showEnabled = AppFlags.getPrefsFor(AppState.Companion, settings.buttonId, 2).isSecondaryEnabled();
          ArrayList<String> selectedList = data.getStringArrayListExtra("selectedList");
          AppState prefs = settings.prefs;
          if (selectedList == null) {
            if (prefs != null) {
              HashSet<String> emptySet = new HashSet<>();
              prefs.editor.putStringSet("AutoShowAppWhiteList", emptySet);
            }
          } else if (prefs != null) {
            HashSet<String> selectedSet = new HashSet<String>(selectedList);
            prefs.editor.putStringSet("AutoShowAppWhiteList", selectedSet);
          }

          AppFlags.getPrefsFor(AppState.Companion, settings.buttonId, 2).editor.putBoolean("AutoShowInApps", true);
          settings.refreshSecondarySwitch();

          // Auto show and auto hide in apps exclude each other
          if (AppFlags.getPrefsFor(AppState.Companion, settings.buttonId, 2).isPrimaryEnabled()) {
            AppFlags.getPrefsFor(AppState.Companion, settings.buttonId, 2).editor.putBoolean("AutoHideInApps", false);
            settings.refreshPrimarySwitch();
            AlertDialogFragment dialog = new AlertDialogFragment();
            String message = settings.getString(R.string.lec_function_conflict);
            String enabledFunction = settings.getString(R.string.lec_auto_show_in_apps);
            String disabledFunction = settings.getString(R.string.lec_auto_hide_in_apps);
            dialog.setMessageSpanned(settings.highlightFormattedText(message, enabledFunction, disabledFunction));
            dialog.setCancelable(false);
            dialog.setNegativeButton(android.R.string.yes, new DialogClickAction(3), true);
            dialog.showNow(settings.getSupportFragmentManager(), "functions conflict dialog");
          }

          if (!showEnabled) {
            ActivityMainPage.checkRatingEligibility(settings, true);
          }

          FloatingButtonUtils.sendUpdateButtonSettings(settings.buttonId, 0);
          boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
          AccessibilityChecker.refreshState();
        }
        break;
      }
      // Result of an action picker; launchFromType tells which action slot the returned ButtonItem
      // belongs to.
      case 12: {
        ActivityResult result = (ActivityResult) o;
        final int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
        Intent intent = result.getData();
        // Unlike the other cases, this one leaves early with break, which also skips the rating
        // check at the end of the case.
        if (result.getResultCode() != -1 || intent == null) break;

        Bundle extras = intent.getExtras();
        ButtonItem buttonItem;
        if (extras != null) {
          // BundleCompat chooses the typed or untyped getParcelable call by platform level. A
          // missing bundle, a missing item or a missing launchFromType (default -1) each end the
          // case with nothing changed.
          buttonItem = BundleCompat.getParcelable(extras, "buttonItem", ButtonItem.class);
        } else {
          buttonItem = null;
        }
        int launchFromType = intent.getIntExtra("launchFromType", -1);
        if (buttonItem == null) break;
        if (launchFromType == -1) break;

        // True when the slot had no action yet, so the main page has to refresh
        boolean isNewAction;
        // Must run before the item fields are replaced below, since it inspects the slot's current
        // item; after the assignment it would see the new item. Example: with launchFromType 2003
        // and swipeUpItem null, isNewAction becomes true, the new item is stored, and the rating
        // check runs at the end. Codes not listed leave it false.
        switch (launchFromType) {
          case 2000:
          case 2007:
          case 2008:
          case 2011:
          case 2027:
          case 2028: {
            ButtonItem current = settings.buttonItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          case 2001:
          case 2029:
          case 2030: {
            ButtonItem current = settings.doubleTapItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          case 2002:
          case 2031:
          case 2032: {
            ButtonItem current = settings.longPressItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          case 2003: {
            ButtonItem current = settings.swipeUpItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          case 2004: {
            ButtonItem current = settings.swipeDownItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          case 2005: {
            ButtonItem current = settings.swipeRightItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          case 2006: {
            ButtonItem current = settings.swipeLeftItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          // These codes address numbered action slots rather than item fields, and each asks
          // isActionAssigned about the same slot the store call below writes: 2009 to 23, 2013 to
          // 20, 2014 to 21, 2015 to 22, 2022 to 29, 2023 to 30, 2024 to 31 and 2025 to 32.
          case 2009:
            isNewAction = !settings.isActionAssigned(23);
            break;
          case 2013:
            isNewAction = !settings.isActionAssigned(20);
            break;
          case 2014:
            isNewAction = !settings.isActionAssigned(21);
            break;
          case 2015:
            isNewAction = !settings.isActionAssigned(22);
            break;
          case 2022:
            isNewAction = !settings.isActionAssigned(29);
            break;
          case 2023:
            isNewAction = !settings.isActionAssigned(30);
            break;
          case 2024:
            isNewAction = !settings.isActionAssigned(31);
            break;
          case 2025:
            isNewAction = !settings.isActionAssigned(32);
            break;
          case 2036: {
            ButtonItem current = settings.swipeUpLeftItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          case 2037: {
            ButtonItem current = settings.swipeUpRightItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          case 2038: {
            ButtonItem current = settings.swipeDownLeftItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          case 2039: {
            ButtonItem current = settings.swipeDownRightItem;
            isNewAction = current == null || current.isNotSet();
            break;
          }
          default:
            isNewAction = false;
            break;
        }

        // The picked item takes over the icon colour state of buttonItem2, so changing an action
        // keeps the colour settings; buttonItem2 must be non-null here.
        buttonItem.setIconColorEnabled(settings.buttonItem2.isIconColorEnabled());
        buttonItem.setIconColor(settings.buttonItem2.getIconColor());

        // The eight numbered-slot codes go through a new ButtonActionStore for this buttonId
        // instead of an item field. The notification buttons are then rebuilt and their preview
        // animated before saveAndApply(false, true); every other code falls through to the field
        // updates below.
        if (launchFromType == 2009) {
          new ButtonActionStore(settings).setSingle(23, settings.buttonId, buttonItem);
          settings.setupNotificationButtons();
          settings.animateViewSnapshot(settings.rootBinding.notificationPreviewMainGroup);
          settings.saveAndApply(false, true);
        } else if (launchFromType == 2013) {
          new ButtonActionStore(settings).setSingle(20, settings.buttonId, buttonItem);
          settings.setupNotificationButtons();
          settings.animateViewSnapshot(settings.rootBinding.notificationPreviewMainGroup);
          settings.saveAndApply(false, true);
        } else if (launchFromType == 2014) {
          new ButtonActionStore(settings).setSingle(21, settings.buttonId, buttonItem);
          settings.setupNotificationButtons();
          settings.animateViewSnapshot(settings.rootBinding.notificationPreviewMainGroup);
          settings.saveAndApply(false, true);
        } else if (launchFromType == 2015) {
          new ButtonActionStore(settings).setSingle(22, settings.buttonId, buttonItem);
          settings.setupNotificationButtons();
          settings.animateViewSnapshot(settings.rootBinding.notificationPreviewMainGroup);
          settings.saveAndApply(false, true);
        } else if (launchFromType == 2022) {
          new ButtonActionStore(settings).setSingle(29, settings.buttonId, buttonItem);
          settings.setupNotificationButtons();
          settings.animateViewSnapshot(settings.rootBinding.notificationPreviewMainGroup);
          settings.saveAndApply(false, true);
        } else if (launchFromType == 2023) {
          new ButtonActionStore(settings).setSingle(30, settings.buttonId, buttonItem);
          settings.setupNotificationButtons();
          settings.animateViewSnapshot(settings.rootBinding.notificationPreviewMainGroup);
          settings.saveAndApply(false, true);
        } else if (launchFromType == 2024) {
          new ButtonActionStore(settings).setSingle(31, settings.buttonId, buttonItem);
          settings.setupNotificationButtons();
          settings.animateViewSnapshot(settings.rootBinding.notificationPreviewMainGroup);
          settings.saveAndApply(false, true);
        } else if (launchFromType == 2025) {
          new ButtonActionStore(settings).setSingle(32, settings.buttonId, buttonItem);
          settings.setupNotificationButtons();
          settings.animateViewSnapshot(settings.rootBinding.notificationPreviewMainGroup);
          settings.saveAndApply(false, true);
        } else {
          // The tests below are separate ifs, not an else-if chain, so every test runs and a code
          // that passes several of them updates each matching row. Each match stores the item in
          // that row's field and rebinds the row with its view id and the code.
          if (launchFromType == 2007) {
            settings.buttonItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_single_tap_group, 2007,
              settings.rootBinding.actionSingleTapGroup);
          }

          if (launchFromType == 2011) {
            settings.buttonItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_single_tap_group, 2011,
              settings.rootBinding.actionSingleTapGroup);
          }

          // Besides its exact codes, the single tap row accepts any code for which
          // isActionRangeOne is true; the double tap and long press rows accept their own ranges
          // the same way.
          if (launchFromType == 2000 || launchFromType == 2027 || launchFromType == 2028
              || ButtonActionStore.isActionRangeOne(launchFromType)) {
            settings.buttonItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_single_tap_group, launchFromType,
              settings.rootBinding.actionSingleTapGroup);
          }

          if (launchFromType == 2001 || launchFromType == 2029 || launchFromType == 2030
              || ButtonActionStore.isActionRangeTwo(launchFromType)) {
            settings.doubleTapItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_double_tap_group, launchFromType,
              settings.rootBinding.actionDoubleTapGroup);
          }

          if (launchFromType == 2031 || launchFromType == 2032
              || ButtonActionStore.isActionRangeThree(launchFromType)) {
            settings.longPressItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_long_press_group, launchFromType,
              settings.rootBinding.actionLongPressGroup);
          }

          if (launchFromType == 2002) {
            settings.longPressItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_long_press_group, 2002,
              settings.rootBinding.actionLongPressGroup);
          }

          if (launchFromType == 2003) {
            settings.swipeUpItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_swipe_up_group, 2003,
              settings.rootBinding.actionSwipeUpGroup);
          }

          if (launchFromType == 2004) {
            settings.swipeDownItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_swipe_down_group, 2004,
              settings.rootBinding.actionSwipeDownGroup);
          }

          if (launchFromType == 2006) {
            settings.swipeLeftItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_swipe_left_group, 2006,
              settings.rootBinding.actionSwipeLeftGroup);
          }

          if (launchFromType == 2005) {
            settings.swipeRightItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_swipe_right_group, 2005,
              settings.rootBinding.actionSwipeRightGroup);
          }

          if (launchFromType == 2036) {
            settings.swipeUpLeftItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_swipe_up_left_group, 2036,
              settings.rootBinding.actionSwipeUpLeftGroup);
          }

          if (launchFromType == 2037) {
            settings.swipeUpRightItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_swipe_up_right_group, 2037,
              settings.rootBinding.actionSwipeUpRightGroup);
          }

          if (launchFromType == 2038) {
            settings.swipeDownLeftItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_swipe_down_left_group, 2038,
              settings.rootBinding.actionSwipeDownLeftGroup);
          }

          if (launchFromType == 2039) {
            settings.swipeDownRightItem = buttonItem;
            settings.bindButtonRow(buttonItem, R.id.action_swipe_down_right_group, 2039,
              settings.rootBinding.actionSwipeDownRightGroup);
          }

          // Code 2008 replaces the main item. Any custom icon is read from the previous item
          // before the swap and set on the new one, and buttonItem2 is then pointed at the new
          // item, so later colour copies come from it.
          if (launchFromType == 2008) {
            // Keep the custom icon of the previous item
            ButtonIcon customIcon = settings.buttonItem.getCustomIcon();
            settings.buttonItem = buttonItem;
            if (customIcon != null) {
              buttonItem.setCustomIcon(customIcon);
            }

            ButtonItem current = settings.buttonItem;
            settings.buttonItem2 = current;
            int type = settings.type;
            // For type 3, a screen that is not a widget also copies the new display name into
            // buttonName and the name field. Type 2 rebinds the single tap row with code 2009
            // rather than 2008, and any other type rebinds nothing here.
            if (type == 3) {
              if (!settings.isWidget) {
                settings.buttonName = current.getDisplayName();
                TextView nameView = (TextInputEditText) settings.rootBinding.buttonNameEditorGroup.editText;
                nameView.setText(settings.buttonItem.getDisplayName());
              }

              settings.bindButtonRow(settings.buttonItem, R.id.action_single_tap_group, 2008,
                settings.rootBinding.actionSingleTapGroup);
            } else if (type == 2) {
              settings.bindButtonRow(current, R.id.action_single_tap_group, 2009,
                settings.rootBinding.actionSingleTapGroup);
            }
          }

          // Saved once after all matching rows have changed, with false as the second argument,
          // where the numbered-slot path above passes true.
          settings.saveAndApply(false, false);
        }

        // Uses the value computed before the fields were replaced, so it reflects whether the slot
        // was empty when the picker returned.
        if (isNewAction) {
          ActivityMainPage.checkRatingEligibility(settings, true);
        }

        break;
      }
      case 13: {
        ActivityResult result = (ActivityResult) o;
        final int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
        // ignoreBoolFlag lets a result that is not OK still refresh the notification buttons; it
        // is cleared at once, so it covers only one result.
        if (result.getResultCode() == -1 || ButtonMasterUtils.ignoreBoolFlag) {
          ButtonMasterUtils.ignoreBoolFlag = false;
          settings.setupNotificationButtons();
          settings.animateViewSnapshot(settings.rootBinding.notificationPreviewMainGroup);
          settings.saveAndApply(false, true);
        }

        break;
      }
      case 14: {
        ActivityResult result14 = (ActivityResult) o;
        final int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
        Intent data = result14.getData();
        if (result14.getResultCode() == -1 && data != null) {
          // IntentCompat uses the typed getParcelableExtra where the platform offers it; a null
          // icon ends the case with no change.
          ButtonIcon icon = (ButtonIcon) IntentCompat.getParcelableExtra(data, "buttonIcon", ButtonIcon.class);
          if (icon != null) {
            // On a non-premium screen of type 1, an icon whose sourceType is 17 or 18 is handed to
            // IconSaveAction, launched in the screen's coroutine scope. The method then returns,
            // so onIconSelected is not called here.
            if (!settings.isPremiumState() && settings.type == 1) {
              int sourceType = icon.sourceType;
              if (sourceType == 17 || sourceType == 18) {
                CoroutineLauncher.launch(LifecycleScopes.getScope(settings), null, null,
                  new IconSaveAction(settings, icon, null, 1), 3);
                return;
              }
            }

            settings.onIconSelected(icon);
          }
        }

        break;
      }
      default: {
        ActivityResult result = (ActivityResult) o;
        final int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
        Intent data = result.getData();
        if (result.getResultCode() == -1 && data != null) {
          // function defaults to -1 when absent; 13 only saves, and any value other than 1, 3 or
          // 13 changes nothing.
          int function = data.getIntExtra("function", -1);
          if (function != 1) {
            if (function != 3) {
              if (function == 13) {
                settings.saveAndApply(false, false);
              }
            } else {
              // The earlier state from isNotificationEnabled is read before NotificationEnabled is
              // set to true, so the rating check runs only on an off-to-on change; the toast names
              // the function that was turned on.
              AppPreferences appPrefs = AppSettings.INSTANCE;
              boolean wasEnabled = appPrefs.isNotificationEnabled();
              appPrefs.settings.putBoolean("NotificationEnabled", true);
              ButtonMasterUtils.showLongToast(settings,
                settings.getString(R.string.lec_function_turn_on,
                  settings.getString(R.string.lec_title_button_on_notification)));
              if (!wasEnabled) {
                ActivityMainPage.checkRatingEligibility(settings, true);
              }

              settings.saveAndApply(false, false);
              // The notification update is posted to run 100 ms later through postDelayedIfAlive,
              // after saveAndApply has finished; refreshUi runs at once, before that update.
              settings.postDelayedIfAlive(100L, () -> ButtonMasterUtils.updateNotification(ButtonMasterUtils.appContext, true, false, false));
              settings.refreshUi();
            }
          } else {
            // In accessibility mode, if the service is off or not running, the user is asked to
            // enable it and the method returns without saving; isDirty is set to true on the main
            // thread 100 ms later.
            if (AppState.Companion.isAccessibilityMode()) {
              boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
              if (!AccessibilityChecker.isAccessibilityOn(true) || !ServiceAppAccessibility.serviceRunning) {
                ButtonMasterUtils.requestAccessibilityService(
                  settings,
                  false,
                  settings.getString(R.string.lec_overlapping_system_ui_title),
                  null
                );

                new Handler(Looper.getMainLooper()).postDelayed(() -> settings.isDirty = true, 100L);
                return;
              }
            }

            // Reached outside accessibility mode, or when the service is both enabled and running.
            settings.saveAndApply(false, false);
          }
        }
        return;
      }
    }
  }

  @Override
  public void onCancel() {
    int defaultMode = ActivityButtonSettings.DEFAULT_MODE;
    // Mode 4 is the go-to-settings button of the assist dialog; the others close the screen.
    if (mode == 4) onFreeTrialCheck(); else settings.finish();
  }
}
