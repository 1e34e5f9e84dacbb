/*
 * Shows a list of lock-screen options and keeps each row's switch in line with the stored
 * preferences. onCreate puts the row keys in settingKeys and hands them to SettingsListAdapter. It
 * also gives the same adapter to a local-broadcast receiver and registers that receiver, which
 * onDestroy unregisters. Each toggle method writes a preference through
 * ScreenStateHolder.lockScreen().prefs and then calls the matching bind method, which reads state
 * back and sets the switch and the settings button. Rows are found with findViewWithTag, using the
 * same strings that onCreate adds as keys. Return-home needs premium and an enabled accessibility
 * service; when the service is off, the user is sent to enable it and onResume finishes the change
 * through returnHomePending.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.ActionBar;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;

import unnamed.AccessibilityChecker;
import unnamed.AlertDialogFragment;
import unnamed.AnalyticsLogger;
import unnamed.ButtonMasterUtils;
import unnamed.DialogClickAction;
import unnamed.DispatchRunnable;
import unnamed.FragmentResultHandler;
import unnamed.LicensedBaseActivity;
import unnamed.LockTouchScreenBinding;
import unnamed.PackageStateReceiver;
import unnamed.PermissionChecker;
import unnamed.ResultLayoutBinding;
import unnamed.ScreenStateHolder;
import unnamed.SettingClickListener;
import unnamed.SettingsItemClickListener;
import unnamed.SettingsListAdapter;
import unnamed.ViewCompatHelper;

public class ActivityLockScreenSettings extends LicensedBaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public LockTouchScreenBinding binding;
    /**
     * Row keys in display order, filled once in onCreate before the adapter is built.
     */
    public final ArrayList settingKeys = new ArrayList();
    public SettingsListAdapter adapter;
    public ListView listView;
    public PermissionChecker permissionHelper;
    /**
     * Gets its adapter in onCreate and is registered for the menu-UI-updated local broadcast until
     * onDestroy.
     */
    public final PackageStateReceiver packageReceiver = new PackageStateReceiver(0);
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(1, this);
    /**
     * Set when the user is sent to turn on the accessibility service; onResume reads it once and
     * clears it.
     */
    public boolean returnHomePending;

/**
 * With these flags a non-Activity context
 * can start this screen and an existing instance is reused rather than stacked.
 */
public static void launch(Context context) {
      // Starting the activity from a plain Context needs FLAG_ACTIVITY_NEW_TASK.
      Intent intent = new Intent(context, ActivityLockScreenSettings.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(intent);
   }

   /**
    * A type of 1 rebinds the unlock-sound row and any other value rebinds the lock-sound row. It
    * does nothing after onDestroy has cleared listView, or when the row is not currently attached,
    * because findViewWithTag only searches views that exist.
    */
   public final void refreshSoundEffect(int type) {
      if (this.listView != null) {
         View item;
         if (type == 1) {
            item = this.listView.findViewWithTag("UNLOCK_SOUND_EFFECT");
            if (item != null) {
               this.bindUnlockSoundEffect(item);
            }
         } else {
            item = this.listView.findViewWithTag("LOCK_SOUND_EFFECT");
            if (item != null) {
               this.bindLockSoundEffect(item);
            }
         }
      }

   }

/**
 * Without premium, only the locked-feature event is logged and the switch is left alone. Turning
 * the switch off clears the preference and rebinds the row. Turning it on takes effect at once
 * only if the accessibility service is enabled; otherwise the service is requested and the change
 * waits for onResume.
 */
public final void toggleReturnHomeLock() {
      if (!isPremiumState()) {
         AnalyticsLogger.reportLockedFeature(
               this,
               "lock_screen_return_home",
               getString(R.string.lec_return_home_when_lock)
         );
         return;
      }
      String hiddenId = "RETURN_HOME_LOCK";

      View lockItem = listView.findViewWithTag(hiddenId);
      if (lockItem == null) return;

      MySwitchButton checkBox = lockItem.findViewById(R.id.checkbox);
      if (checkBox == null) return;

      if (checkBox.isChecked()) {
         checkBox.setChecked(false);
         ScreenStateHolder.lockScreen().prefs.putBoolean("ReturnHomeLockEnabled", false);
         bindReturnHomeLock(lockItem);
      } else {
         boolean isAccessibilityServiceEnabled = AccessibilityChecker.isEnabled(true);
         if (isAccessibilityServiceEnabled) {
            checkBox.setChecked(true);
            ScreenStateHolder.lockScreen().prefs.putBoolean("ReturnHomeLockEnabled", true);
            ActivityMainPage.checkRating();

            AlertDialogFragment dialogFragment = new AlertDialogFragment();
            // The dialog cannot be cancelled, so the user must press its single OK button to
            // dismiss the delay warning.
            dialogFragment.setCancelable(false);
            dialogFragment.setTitleResId(R.string.lec_return_home_when_lock);
            dialogFragment.setMessageString(getString(R.string.lec_warning_delay_time_to_lock));
            dialogFragment.setNegativeButton(android.R.string.ok, new DialogClickAction(26), true);
            dialogFragment.showNow(getSupportFragmentManager(), "warning return home lock dialog");
         } else {
            String featureName = getString(R.string.lec_return_home_when_lock);
            ButtonMasterUtils.requestAccessibilityService(this, false, featureName, null);
            // Set after the request so that the next onResume, on returning from the service
            // settings, re-checks the service.
            returnHomePending = true;
         }
      }
   }

public final void toggleNote() {
      String hiddenId = "NOTE";
      View note = listView.findViewWithTag(hiddenId);
      if (note == null) {
            return;
      }
      MySwitchButton checkBox = note.findViewById(R.id.checkbox);
      if (checkBox == null) {
            return;
      }

      // The new value is the inverse of what the switch shows, not of the stored preference.
      // bindNote then re-reads the stored value through isNoteEnabled.
      boolean enabled = !checkBox.isChecked();
      ScreenStateHolder.lockScreen().prefs.putBoolean("NoteEnable", enabled);

      if (listView != null && listView.findViewWithTag(hiddenId) != null) {
            checkBox.setChecked(enabled);
      }

      bindNote(note);
   }

   /**
    * The settings button is visible and clickable only while the feature is on; when the feature
    * is off, it is hidden with GONE (8) and its listener is dropped. The switch is made
    * non-focusable so that a focusable child does not take clicks away from the ListView item
    * click listener.
    */
   public final void bindLockSoundEffect(View view) {
      if (view != null) {
         boolean enabled = ScreenStateHolder.lockScreen().isLockSoundEnabled();
         View settings = view.findViewById(R.id.settings_btn);
         if (enabled) {
            settings.setVisibility(0);
            settings.setOnClickListener(new SettingClickListener(this, 1));
         } else {
            settings.setVisibility(8);
            settings.setOnClickListener(null);
         }

         MySwitchButton checkBox = (MySwitchButton)view.findViewById(R.id.checkbox);
         checkBox.setChecked(enabled);
         checkBox.setFocusable(false);
      }

   }

/**
 * The switch shows on only when the stored flag is true and the accessibility service is enabled;
 * the stored flag itself is not changed here. For example, a stored true with the service disabled
 * shows the switch off. Unlike the sound rows, the whole row gets its own click listener.
 */
public final void bindReturnHomeLock(View view) {
      if (view == null) {
       return;
      }
      view.findViewById(R.id.vip).setVisibility(View.GONE);
      SharedPreferences prefs = ScreenStateHolder.lockScreen().prefs.preferences;
      boolean returnHome = prefs.getBoolean("ReturnHomeLockEnabled", false);
      if (returnHome) {
       boolean isAccessibilityServiceEnabled = AccessibilityChecker.isEnabled(true);
       if (!isAccessibilityServiceEnabled) {
               returnHome = false;
         }
      }

       View settings = view.findViewById(R.id.settings_btn);
      if (settings != null) {
              settings.setVisibility(View.GONE);
      }
      view.setOnClickListener(new SettingClickListener(this, 4));
      MySwitchButton checkBox = view.findViewById(R.id.checkbox);
      checkBox.setChecked(returnHome);
    }

   /**
    * The note row has no settings button, so it is always hidden, and a row click listener handles
    * taps.
    */
   public final void bindNote(View view) {
      boolean enabled = ScreenStateHolder.lockScreen().isNoteEnabled();
      View settings = view.findViewById(R.id.settings_btn);
      if (settings != null) {
         settings.setVisibility(8);
      }

      view.setOnClickListener(new SettingClickListener(this, 3));
      MySwitchButton checkBox = (MySwitchButton)view.findViewById(R.id.checkbox);
      checkBox.setChecked(enabled);
   }

   /**
    * Same pattern as bindLockSoundEffect, driven by isUnlockSoundEnabled.
    */
   public final void bindUnlockSoundEffect(View view) {
      if (view != null) {
         boolean enabled = ScreenStateHolder.lockScreen().isUnlockSoundEnabled();
         View settings = view.findViewById(R.id.settings_btn);
         if (enabled) {
            settings.setVisibility(0);
            settings.setOnClickListener(new SettingClickListener(this, 0));
         } else {
            settings.setVisibility(8);
            settings.setOnClickListener(null);
         }

         MySwitchButton checkBox = (MySwitchButton)view.findViewById(R.id.checkbox);
         checkBox.setChecked(enabled);
         checkBox.setFocusable(false);
      }

   }

   /**
    * Same pattern as bindLockSoundEffect, driven by isVibrateEnabled.
    */
   public final void bindVibrate(View view) {
      if (view != null) {
         boolean enabled = ScreenStateHolder.lockScreen().isVibrateEnabled();
         View settings = view.findViewById(R.id.settings_btn);
         if (enabled) {
            settings.setVisibility(0);
            settings.setOnClickListener(new SettingClickListener(this, 2));
         } else {
            settings.setVisibility(8);
            settings.setOnClickListener(null);
         }

         MySwitchButton checkBox = (MySwitchButton)view.findViewById(R.id.checkbox);
         checkBox.setChecked(enabled);
         checkBox.setFocusable(false);
      }

   }

   @Override
   public final ViewGroup getPlaceholderView() {
      return (RelativeLayout)this.binding.placeholder;
   }

   @Override
   public final String getScreenTag() {
      return "LockScreen";
   }

   @Override
   public final boolean isAccBtnSettings() {
      return true;
   }

   /**
    * The order matters. The keys are added before the adapter is built, and the adapter is
    * assigned to the receiver before the receiver is registered, so a broadcast never reaches a
    * receiver without an adapter.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.binding = LockTouchScreenBinding.inflate(this.getLayoutInflater());
      this.setContentView((RelativeLayout)this.binding.root);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.show();
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.listView = (ListView)this.binding.listView;
      this.settingKeys.add("FINGERPRINT");
      this.settingKeys.add("VIBRATE");
      this.settingKeys.add("LOCK_SOUND_EFFECT");
      this.settingKeys.add("UNLOCK_SOUND_EFFECT");
      this.settingKeys.add("NOTE");
      this.settingKeys.add("RETURN_HOME_LOCK");
      this.adapter = new SettingsListAdapter(this, this.settingKeys);
      this.packageReceiver.adapter = this.adapter;
      this.listView.setAdapter(this.adapter);
      this.listView.setOnItemClickListener(this.itemClickListener);
      this.permissionHelper = new PermissionChecker(this);
      // The results of the vibrate settings dialog are delivered to FragmentResultHandler only
      // while this activity's lifecycle allows it.
      this.getSupportFragmentManager().setFragmentResultListener("DialogFragmentVibrateSettings", this, new FragmentResultHandler(4, this));
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED");
      // Registered on the application context's LocalBroadcastManager, so onDestroy must
      // unregister it from the same instance.
      LocalBroadcastManager.getInstance(ButtonMasterUtils.appContext).registerReceiver(this.packageReceiver, filter);
      ViewCompatHelper.setWindowInsetsListener((RelativeLayout)this.binding.root, new DialogClickAction(25));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      
      // Any exception from unregistering, such as the receiver not being registered, is ignored so
      // that teardown continues.
      try {
         LocalBroadcastManager.getInstance(ButtonMasterUtils.appContext).unregisterReceiver(this.packageReceiver);
      } catch (Exception e) {
      }
      
      if (this.listView != null) {
         this.listView.setAdapter(null);
         // A null listView makes later calls to refreshSoundEffect return without doing anything.
         this.listView = null;
      }

   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // The helper sees the grant results before the base class does.
      this.permissionHelper.handleResult(requestCode, permissions, grantResults);
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (this.returnHomePending) {
         // The flag is cleared first, so one request is handled once. If the service is still off,
         // nothing changes and the switch stays as bound.
         this.returnHomePending = false;
         boolean enabled = AccessibilityChecker.isEnabled(true);
         if (enabled) {
            View item = listView.findViewWithTag("RETURN_HOME_LOCK");
            MySwitchButton checkBox = item.findViewById(R.id.checkbox);
            if (checkBox != null) {
               checkBox.setChecked(true);
               ScreenStateHolder.lockScreen().prefs.putBoolean("ReturnHomeLockEnabled", true);
               // The follow-up runnable is posted with a 10 ms delay on the list view rather than
               // run inline.
               listView.postDelayed(new DispatchRunnable(10, this), 10L);
            }
         }
      }
    }

   @Override
   public final void onPremiumStateChanged(boolean premium) {
      super.onPremiumStateChanged(premium);
      if (this.adapter != null) {
         // Redraws every row so that bindings that depend on premium pick up the new state.
         this.adapter.notifyDataSetChanged();
      }

   }
}
