/*
 * Builds the list of button trigger types this device supports and hands it to a RecyclerView
 * adapter. It also opens settings screens through activity-result launchers and can request a
 * pinned home-screen shortcut that runs a button's action. buttonTypes is filled once in onCreate,
 * before onCreateView wraps it in a new adapter together with pinnedCallback. The view references
 * are dropped in onDestroyView, so onStateChanged refreshes the adapter only while a view exists.
 */
package com.obvania.buttonmaster.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyCharacterMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ShortcutPinnedReceiver;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;

import unnamed.AccessibilityUtils;
import unnamed.AdapterBase;
import unnamed.AirGestureController;
import unnamed.AppGlobals;
import unnamed.AppSettings;
import unnamed.BadgeState;
import unnamed.LicensedBaseActivity;
import unnamed.BaseSettingsFragment;
import unnamed.BasicSettingsCallback;
import unnamed.ButtonListAdapter;
import unnamed.AppSettings;
import unnamed.ButtonMasterUtils;
import unnamed.ListPageBinding;
import unnamed.ResultContract;
import unnamed.SettingsStore;

public final class FragmentBasicSettings extends BaseSettingsFragment {
    public static final int REQUEST_CODE_SETTINGS = 0;

    public RecyclerView recyclerView;

    public ButtonListAdapter adapter;

    public final ActivityResultLauncher floatingSettingsLauncher;

    public final ActivityResultLauncher buttonSettingsLauncher;

    public ListPageBinding binding;

    public final ArrayList buttonTypes = new ArrayList();

    public final BasicSettingsCallback pinnedCallback;

    /**
     * Both launchers are registered here, during construction, because AndroidX requires
     * registerForActivityResult to be called before the fragment is created. Each launcher and
     * pinnedCallback gets a BasicSettingsCallback built with its own integer (0, 1, 2), so results
     * from the two launchers reach separate callbacks.
     */
    public FragmentBasicSettings() {
        final int i = 0;
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ResultContract(2), new BasicSettingsCallback(this, i));
        // getClass() on the returned launcher throws NullPointerException if it is null, so a
        // missing launcher fails here rather than later at launch time.
        registerForActivityResult.getClass();
        this.floatingSettingsLauncher = registerForActivityResult;
        final int i2 = 1;
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new ResultContract(2), new BasicSettingsCallback(this, i2));
        registerForActivityResult2.getClass();
        this.buttonSettingsLauncher = registerForActivityResult2;
        this.pinnedCallback = new BasicSettingsCallback(this, 2);
    }

    /**
     * Asks the launcher to pin a home screen shortcut that performs the given button's action.
     */
    public static final void pinShortcut(FragmentBasicSettings settings, Icon icon, String label, ButtonItem item) {
        FragmentActivity activity = settings.getActivity();
        LicensedBaseActivity host = activity instanceof LicensedBaseActivity ? (LicensedBaseActivity) activity : null;
        // Does nothing at all unless the host is a LicensedBaseActivity, the fragment is attached
        // and the activity is not finishing, so calls after detach are dropped silently.
        if (host != null && settings.isAdded() && !host.isFinishing()) {
            ShortcutManager manager = host.getSystemService(ShortcutManager.class);
            if (manager != null && manager.isRequestPinShortcutSupported()) {
                Context context = ButtonMasterUtils.appContext;
                // The id uses whole seconds since the epoch. For example, 12,345,678 ms gives
                // "buttonmaster12345", so two requests within the same second share one id.
                String shortcutId = "buttonmaster" + System.currentTimeMillis() / 1000L;
                ShortcutInfo.Builder builder = new ShortcutInfo.Builder(host, shortcutId);
                ShortcutManager appManager = host.getApplicationContext().getSystemService(ShortcutManager.class);
                builder.setIcon(icon);
                builder.setShortLabel(label);
                // The action argument comes from the alternate setting when the item's action type
                // is 83 and from the default setting otherwise.
                builder.setIntent(ActivityPerformActionHelper.createActionIntent(host, 2008, item,
                        item.getActionType() == 83 ? AppSettings.get().getAltArg() : AppSettings.get().getDefaultArg(), label));
                ShortcutInfo info = builder.build();
                Intent intent = new Intent(host, ShortcutPinnedReceiver.class);
                intent.setAction("com.obvania.buttonmasterpaid.action.SHORTCUT_PINNED");
                // The broadcast PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so
                // repeated requests reuse one PendingIntent. FLAG_IMMUTABLE is required for
                // PendingIntents on API 31 and later. ShortcutPinnedReceiver receives the callback
                // only if the user confirms the pin.
                appManager.requestPinShortcut(info,
                        PendingIntent.getBroadcast(host, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
                AppSettings settingsStore = AppGlobals.settings;
                settingsStore.trackShortcutRequest();
                settingsStore.trackShortcutRequest();
                return;
            }
            // Reached when the shortcut service is unavailable or the launcher cannot pin
            // shortcuts. The user then gets an explanation dialog instead of a silent failure.
            ButtonMasterUtils.showMessageDialog(host, "Not Supported", "", settings.getString(R.string.lec_add_home_button_not_support_explain));
        }
    }

    public final void openButtonSettings(int i) {
        int i2 = ActivityButtonSettings.DEFAULT_MODE;
        FragmentActivity activity = requireActivity();
        // The caller's value travels as the "type" extra. The result comes back through
        // buttonSettingsLauncher, so it is handled by the callback built with index 1.
        Intent intent = new Intent(activity, ActivityButtonSettings.class);
        intent.putExtra("type", i);
        buttonSettingsLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The order of insertion is the order the adapter receives. The unconditional entries come
        // first, and device-dependent ones are added only when their hardware or API level is
        // present.
        ArrayList arrayList = this.buttonTypes;
        arrayList.add("FLOATING_SHORTCUT");
        arrayList.add("EDGE_GESTURES");
        arrayList.add("HOME_SHORTCUT");
        arrayList.add("SHAKE_PHONE");
        // Volume up, volume down or camera key
        if (KeyCharacterMap.deviceHasKey(24) || KeyCharacterMap.deviceHasKey(25) || KeyCharacterMap.deviceHasKey(27)) {
            arrayList.add("PHYSICAL_BUTTON");
        }
        arrayList.add("NOTIFICATION_SHORTCUT");
        Context context = ButtonMasterUtils.appContext;
        // ASSIST_APP needs an application context, API 24 or later, and a resolvable assist app.
        // If any of these is missing, the entry is left out.
        if (context != null && Build.VERSION.SDK_INT >= 24 && AccessibilityUtils.findAssistApp(context) != null) {
            arrayList.add("ASSIST_APP");
        }
        if (Build.VERSION.SDK_INT >= 24) {
            arrayList.add("QUICK_SETTINGS");
        }
        if (Build.VERSION.SDK_INT >= 26) {
            arrayList.add("ACC_BTN_SETTINGS");
        }
        // Air gesture and flip cover both depend on the proximity sensor, so they are added or
        // omitted together.
        if (AirGestureController.isProximitySensorAvailable()) {
            arrayList.add("AIR_GESTURE");
            arrayList.add("FLIP_COVER");
        }
        // These counters go up every time a fragment instance is created, including recreation
        // after a configuration change.
        BadgeState.incrementViewCount(ButtonMasterUtils.appContext, "BADGE_PHYSICAL_BUTTON");
        BadgeState.incrementViewCount(ButtonMasterUtils.appContext, "BADGE_FLOATING_BUTTON");
        BadgeState.incrementViewCount(ButtonMasterUtils.appContext, "BADGE_EDGE_GESTURES");
        BadgeState.incrementViewCount(ButtonMasterUtils.appContext, "BADGE_AIR_GESTURE");
        BadgeState.incrementViewCount(ButtonMasterUtils.appContext, "BADGE_FLIP_COVER");
        BadgeState.incrementViewCount(ButtonMasterUtils.appContext, "BADGE_ACC_BTN");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // The binding is reassigned on every view creation and cleared in onDestroyView, so it is
        // only valid between those two callbacks.
        this.binding = ListPageBinding.inflate(layoutInflater, viewGroup);
        ListPageBinding pageBinding = this.binding;
        RecyclerView recyclerView = pageBinding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView = recyclerView;
        // A fresh adapter is built for each view. It shares the same buttonTypes list and
        // pinnedCallback, so the list is not rebuilt when the view is recreated.
        ButtonListAdapter buttonListAdapter = new ButtonListAdapter(this, this.pinnedCallback, this.buttonTypes);
        this.adapter = buttonListAdapter;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(buttonListAdapter);
        }
        ListPageBinding currentBinding = this.binding;
        return (currentBinding != null ? currentBinding.rootLayout : null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the destroyed view hierarchy be collected while the fragment
        // instance stays alive. It also makes onStateChanged skip the refresh until a new view
        // exists.
        this.recyclerView = null;
        this.adapter = null;
        this.binding = null;
    }

    @Override
    public final void onStateChanged(boolean z, boolean z2, boolean z3) {
        super.onStateChanged(z, z2, z3);
        AdapterBase adapterBase = this.adapter;
        if (adapterBase != null) {
            adapterBase.refresh();
        }
    }
}
