/*
 * Shows the settings list for the fake screen-off feature. onCreate fills items with row
 * identifiers in display order; the lock-timeout and biometric rows are added only when the device
 * qualifies. It then passes items, keys and the current enabled state to SettingsAdapter. The bind
 * helpers set each row's checkbox from the preference keys and defaults that ActivityFakeScreenOff
 * reads, so the list matches what that activity does.
 */
package com.obvania.buttonmaster.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.biometric.BiometricManager;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.ButtonMasterUtils;
import unnamed.ClickListenerAdapter;
import unnamed.DeviceUtils;
import unnamed.DialogClickAction;
import unnamed.LicensedBaseActivity;
import unnamed.ListItemViewHolder;
import unnamed.LockTouchScreenBinding;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ScreenStateHolder;
import unnamed.SettingsAdapter;
import unnamed.SettingsItemClickListener;
import unnamed.ViewCompatHelper;

public class ActivityFakeScreenOffSettings extends LicensedBaseActivity {

    public LockTouchScreenBinding binding;

    public SettingsAdapter adapter;
    public ListView listView;

    /**
     * items holds row identifiers in display order; keys receives only "ON_OFF" here. Both are
     * passed to the adapter as they are.
     */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList keys = new ArrayList<>();

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, and a field
     * initializer meets that rule.
     */
    public final ActivityResultLauncher activityResultLauncher =
            registerForActivityResult(new ResultContract(2), new ResultCallback(this, 0));

    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(0, this);


    @Override
    public final String getScreenTag() {
        return "FakeScreenOffSettings";
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LockTouchScreenBinding.inflate(getLayoutInflater());
        setContentView((RelativeLayout) binding.rootView);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle("");

        listView = (ListView) binding.listView;

        // The rows are ON_OFF, CLOCK, an optional LOCK_TIMEOUT, the volume and double-tap rows and
        // an optional BIOMETRIC row, so the list has four to six rows.
        items.add("ON_OFF");
        keys.add("ON_OFF");
        items.add("CLOCK");

        // The lock timeout row is offered only on a secured device whose lock-after-timeout is not disabled
        boolean secureAllowed = false;
        Context appContext = ButtonMasterUtils.appContext;
        // With no application context, or on an excluded device, the lock-timeout row stays out.
        if (appContext != null && !DeviceUtils.isExcludedDevice(appContext)) {
            KeyguardManager km = (KeyguardManager) ButtonMasterUtils.appContext.getSystemService(Context.KEYGUARD_SERVICE);
            if (km != null && km.isDeviceSecure()) {
                try {
                    // A stored value of 0 hides the row. If reading the setting throws, for
                    // example because it is absent, the row is shown.
                    secureAllowed = Settings.Secure.getInt(ButtonMasterUtils.appContext.getContentResolver(
                    ), "lock_screen_lock_after_timeout") > 0;
                } catch (Exception e) {
                    secureAllowed = true;
                }
            }
        }
        if (secureAllowed) {
            items.add("LOCK_TIMEOUT");
        }
        items.add("STOP_ACTION_VOLUME_KEY");
        items.add("STOP_ACTION_DOUBLE_TAP_SCREEN");
        BiometricManager bbm = BiometricManager.from(this);
        // BIOMETRIC_WEAK accepts weak-class sensors as well as strong ones, so more devices
        // qualify than with strong only.
        final int canAuth = bbm
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        // 0: biometrics available, 11: hardware present but nothing enrolled
        if (canAuth == 0
                || canAuth == 11) {
            items.add("STOP_ACTION_BIOMETRIC");
        }

        adapter = new SettingsAdapter(
                this,
                items,
                keys,
                ScreenStateHolder.lockScreen().isFakeScreenOffEnabled());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);


        ViewCompatHelper.setInsetsListener((RelativeLayout) binding.rootView, new DialogClickAction(13));
    }


    /**
     * Assigned only in the static initializer at the end of the class.
     */
    public static final int defaultFlag;


    public static void bindVolumeKeyRow(ListItemViewHolder holder) {
        final boolean checked = AppPreferences.getFakePowerOffInstance().store.preferences.getBoolean("VolumeKeyUnlockEnabled", true);
        holder.checkBox.setChecked(checked);
        // A focusable checkbox in a ListView row takes the clicks meant for the row, and turning
        // focus off lets the row click reach itemClickListener.
        holder.checkBox.setFocusable(false);
    }

    /**
     * Default false, matching the default ActivityFakeScreenOff uses when deciding whether to set
     * up the double-tap detector.
     */
    public static void bindDoubleTapRow(ListItemViewHolder holder) {
        final boolean checked = AppPreferences.getFakePowerOffInstance().store.preferences.getBoolean("DoubleTapUnlockEnabled", false);
        holder.checkBox.setChecked(checked);
        holder.checkBox.setFocusable(false);
    }

    /**
     * The action button is shown and clickable only while the clock is enabled. When the clock is
     * off, the listener is cleared along with hiding the button, so it has no handler.
     */
    public final void bindClockRow(ListItemViewHolder holder) {
        final boolean clockEnabledValue = AppPreferences.getFakePowerOffInstance().store.preferences.getBoolean("ClockEnabled", true);

        View actionButton = holder.actionButton;
        if(clockEnabledValue) {
            actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(new ClickListenerAdapter(3, this));
        } else {
            actionButton.setVisibility(View.GONE);
            holder.actionButton.setOnClickListener(null);
        }

        holder.checkBox.setChecked(clockEnabledValue);
        holder.checkBox.setFocusable(false);
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        // The binding's placeholder view is handed to the base class.
        return (RelativeLayout) binding.placeholderView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (listView != null) {
            // Detaching the adapter lets the list drop its hold on the adapter and its rows when
            // the activity is destroyed.
            listView.setAdapter(null);
            listView = null;
        }
    }


    static {
        defaultFlag = 0;
    }
}
