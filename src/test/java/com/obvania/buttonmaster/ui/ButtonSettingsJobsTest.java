/*
 * Robolectric tests that open the per-button settings activity with each trigger type its callers
 * pass, act on it through clicks, dialogs and simulated activity results, and then check what it
 * stored, started, broadcast or returned. open builds the launching intent, pickAction plays the
 * action-picker round trip, and listen collects local broadcasts for later asserts. The
 * accessibility field is shared state: only accessibilityServiceOn sets it, and the @After method
 * destroys it so a created service does not outlive its test. Several checks read global
 * singletons such as AppGlobals.app and AppPreferences, so a test sees whatever the screen wrote
 * there.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.obvania.buttonmaster.assist.ServiceAssist;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmasterpaid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppEnvironment;
import unnamed.AppFlags;
import unnamed.AppGlobals;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.ButtonActionStore;
import unnamed.IdleModeDialog;
import unnamed.PermissionList;
import unnamed.SensitivityDialog;
import unnamed.PremiumStateManager;

/** The per-button settings screen, opened as its callers open it, for each trigger type. */
@RunWith(RobolectricTestRunner.class)
public class ButtonSettingsJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Stays null unless a test calls accessibilityServiceOn, which is why the teardown checks it
     * before destroying.
     */
    private ServiceController<ServiceAppAccessibility> accessibility;

    /**
     * Extras alternate key and value, so open(10079, "keyCode", 79, "isWidget", false) puts an int
     * keyCode of 79 and a boolean isWidget of false. An odd count throws
     * ArrayIndexOutOfBoundsException on the missing value.
     */
    private ActivityButtonSettings open(int type, Object... extras) {
        Intent intent = new Intent(app, ActivityButtonSettings.class).putExtra("type", type);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) value);
            } else {
                // Any value that is not a Boolean is cast to Integer, so passing a String or other
                // type fails here with ClassCastException.
                intent.putExtra((String) extras[i], (Integer) value);
            }
        }
        // setup() drives the activity through create, start and resume, so its views are laid out
        // and shown before the test touches them.
        return Robolectric.buildActivity(ActivityButtonSettings.class, intent).setup().get();
    }

    /** Clicks the row's action button, checks the picker opens for it, and returns the picker's pick. */
    private void pickAction(ActivityButtonSettings screen, int rowId, int launchFromType, int customId) {
        // Fails early if this trigger type hides the row, before any click is tried.
        assertTrue(screen.findViewById(rowId).isShown());
        screen.findViewById(rowId).findViewById(R.id.action_button).performClick();
        // Taking the next started-for-result intent also removes it from the shadow's queue, so
        // each call sees only the picker its own click launched.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickerAction.class.getName(), picker.getComponent().getClassName());
        // The -1 default makes a missing launchFromType extra fail the assert instead of matching
        // by chance.
        assertEquals(launchFromType, picker.getIntExtra("launchFromType", -1));
        // The item carries the screen's own type, and customId tags the pick so later store checks
        // can tell which pick landed where.
        Intent result = new Intent()
                .putExtra("buttonItem", ButtonItem.createFunctionItem(screen.type, -1, customId))
                .putExtra("launchFromType", launchFromType);
        // Delivers the result to the activity as if the picker had finished with RESULT_OK,
        // echoing the same launchFromType back.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /** The user turns the app's accessibility service on in the system settings, and the system starts it. */
    private void accessibilityServiceOn() {
        // Writes the flattened component name into the secure setting, so code that reads enabled
        // accessibility services sees this app's service listed.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, ServiceAppAccessibility.class).flattenToString());
        // The service is only created, not bound. It is kept in the field so teardown can destroy
        // it.
        accessibility = Robolectric.buildService(ServiceAppAccessibility.class).create();
    }

    @After
    public void stopAccessibilityService() {
        if (accessibility != null) {
            accessibility.destroy();
        }
    }

    /**
     * The receiver is registered on LocalBroadcastManager and never unregistered. The returned
     * list fills only when queued broadcasts are delivered, which the tests force by idling the
     * main looper.
     */
    private static List<Intent> listen(Context context, String action) {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    @Test
    public void floatingButtonGesturesTakePickedActionsAndSettingsReachTheButton() {
        // Overlay permission is granted first, so turning the floating button on can go ahead.
        ShadowSettings.setCanDrawOverlays(true);
        // Type 1 with buttonId 1; the later store and prefs reads use button 1 to match.
        ActivityButtonSettings screen = open(1, "buttonId", 1);
        screen.rootBinding.featureOnOffGroup.getRoot().performClick();
        assertTrue(AppGlobals.app.isFloatingBallEnabled(1));

        // Each gesture row sends its own launchFromType, 2000 for single tap and 2003 for swipe
        // up, and gets a distinct customId, 5 and 8, so a mix-up between slots would show.
        pickAction(screen, R.id.action_single_tap_group, 2000, 5);
        pickAction(screen, R.id.action_swipe_up_group, 2003, 8);
        ButtonActionStore store = new ButtonActionStore(app);
        assertEquals(5, store.getSingleItem(1, 1).getCustomId());
        assertEquals(8, store.getSwipeUpItem(1, 1).getCustomId());

        // The second unit button of the size bar is the step that leads to the stored scale of 101
        // checked below.
        screen.findViewById(R.id.button_size_slide_bar_group).findViewById(R.id.unit_button2).performClick();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // Only the last started service is checked, since earlier steps may have started others
        // too.
        assertEquals(ServiceFloatingBall.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
        screen.rootBinding.buttonOpacitySlideBar.setValue(128);
        screen.rootBinding.iconColorationGroup.performClick();
        screen.rootBinding.colorationColorPanelGroup.performClick();
        // Idling lets the posted fragment transaction commit, so the color picker can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerDialog picker = (ColorPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        ViewGroup shades = picker.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.shades_layout);
        // Picks the last shade in the dialog. Its color is read back from the panel below, so no
        // color value is hard-coded.
        ColorPanelView shade = shades.getChildAt(shades.getChildCount() - 1).findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view);
        shade.performClick();
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any work the positive click posted before the stored button item is read.
        shadowOf(Looper.getMainLooper()).idle();
        ButtonItem stored = AppFlags.getPrefs(app, 1).getButtonItem();
        // 101.0 matches the single size-bar step above, within a 0.001 tolerance for float
        // rounding.
        assertEquals(101.0F, stored.getOrCreateCustomIcon(true).scale, 0.001F);
        assertEquals(128, stored.getOrCreateCustomIcon(true).alpha);
        assertTrue(stored.isIconColorEnabled());
        assertEquals(shade.getColor(), stored.getIconColor());

        // The listener is registered only now, so earlier setting changes cannot add to the count
        // checked below.
        List<Intent> updates = listen(app, "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.UPDATE_BTN_SETTINGS");
        View plus = screen.findViewById(R.id.button_position_fine_tune_x).findViewById(R.id.unit_button2);
        plus.performClick();
        // Without this idle the queued local broadcast is not delivered and the list stays empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updates.size());
        // fromFbButtonId must name button 1; 0 is the default if the extra is missing.
        assertEquals(1, updates.get(0).getIntExtra("fromFbButtonId", 0));
    }

    @Test
    public void notificationBarSlotTakesPickedActionAndTurnsTheBarOn() {
        // The notification permission is granted first, so enabling the bar can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityButtonSettings screen = open(2);
        screen.rootBinding.featureOnOffGroup.getRoot().performClick();
        assertTrue(AppGlobals.app.isNotificationEnabled());
        View slot = screen.rootBinding.notificationPreviewMainGroup.findViewById(R.id.button_group_4);
        assertTrue(slot.isShown());
        slot.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The notification slot opens the picker with launchFromType 2015, not the 2000 used by
        // the floating button's single tap.
        assertEquals(2015, picker.getIntExtra("launchFromType", -1));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("buttonItem", ButtonItem.createFunctionItem(2, -1, 6)).putExtra("launchFromType", 2015));
        // The pick is read from key (22, 0), not from the screen's type 2.
        assertEquals(6, new ButtonActionStore(app).getSingleItem(22, 0).getCustomId());
    }

    @Test
    public void homeShortcutAndWidgetHandBackTheirButton() {
        // With isCreateShortcut the screen returns its button as the activity result instead of
        // only storing it.
        ActivityButtonSettings shortcut = open(3, "isCreateShortcut", true);
        assertTrue(shortcut.findViewById(R.id.action_single_tap_group).isShown());
        pickAction(shortcut, R.id.action_single_tap_group, 2008, 9);
        ((TextInputEditText) shortcut.rootBinding.buttonNameEditorGroup.editText).setText("Torch");
        // The floating action button completes the screen, so it must be finishing with RESULT_OK
        // and the item in the result intent.
        shortcut.rootBinding.fabAction.performClick();
        assertTrue(shortcut.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shortcut).getResultCode());
        ButtonItem handed = shadowOf(shortcut).getResultIntent().getParcelableExtra("buttonItem");
        assertEquals(9, handed.getCustomId());
        assertEquals("Torch", handed.getCustomName());

        // The widget path takes the same pick and name, but the asserts below expect the name to
        // be left out of the returned item.
        ActivityButtonSettings widget = open(3, "isWidget", true);
        pickAction(widget, R.id.action_single_tap_group, 2008, 9);
        ((TextInputEditText) widget.rootBinding.buttonNameEditorGroup.editText).setText("Torch");
        widget.rootBinding.fabAction.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(widget).getResultCode());
        ButtonItem widgetItem = shadowOf(widget).getResultIntent().getParcelableExtra("buttonItem");
        assertEquals(9, widgetItem.getCustomId());
        // isEmpty accepts both null and "", so either form of a dropped name passes.
        assertTrue(TextUtils.isEmpty(widgetItem.getCustomName()));
    }

    @Test
    public void assistAndShakeStoreTheActionTheirTriggersRead() {
        // Registers ServiceAssist as the voice interaction service, so the assist screen treats
        // the assistant role as held.
        Settings.Secure.putString(app.getContentResolver(), "voice_interaction_service",
                new ComponentName(app, ServiceAssist.class).flattenToString());
        ActivityButtonSettings assist = open(12);
        // The assist trigger offers no double tap, so that row must stay hidden.
        assertFalse(assist.findViewById(R.id.action_double_tap_group).isShown());
        pickAction(assist, R.id.action_single_tap_group, 2007, 4);
        assertEquals(4, new ButtonActionStore(app).getAssistantItem().getCustomId());

        ShadowSettings.setCanDrawOverlays(true);
        // Overlay permission and battery-optimization exemption are both set before shake is
        // turned on.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ActivityButtonSettings shake = open(13);
        shake.rootBinding.featureOnOffGroup.getRoot().performClick();
        assertTrue(AppGlobals.app.isShakePhoneEnabled());
        // Consumes the service start that turning shake on produced, and checks it targets the
        // shake service.
        Intent shakeService = shadowOf(app).getNextStartedService();
        assertEquals(ServiceShakePhone.class.getName(), shakeService.getComponent().getClassName());
        // Creating the service and running one start command (flags 0, start id 1) lets it
        // actually run; the idle then lets the screen react before the sensitivity row is checked.
        Robolectric.buildService(ServiceShakePhone.class, shakeService).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shake.rootBinding.shakeSensitivityGroup.root.isShown());
        ((View) shake.rootBinding.shakeSensitivityGroup.control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its fragment tag, which is why the looper is idled first.
        SensitivityDialog sensitivity = (SensitivityDialog) shake.getSupportFragmentManager().findFragmentByTag("sensitivity dlg");
        ((Slider) sensitivity.getDialog().findViewById(R.id.slider_view)).setValue(30);
        ((AlertDialog) sensitivity.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 30 is the slider value set above, so the positive button must save exactly the dialog's
        // value.
        assertEquals(30, AppPreferences.getInstance().getShakeSensitivity());
        pickAction(shake, R.id.action_single_tap_group, 2011, 7);
        assertEquals(7, new ButtonActionStore(app).getShakeItem().getCustomId());
    }

    @Test
    public void lockTouchUnlockButtonStoresItsLook() {
        // Type 33 is opened with no enable click; the opacity change alone must reach the lock
        // button item.
        ActivityButtonSettings screen = open(33);
        screen.rootBinding.buttonOpacitySlideBar.setValue(100);
        ButtonItem stored = AppEnvironment.lockTouch().getLockButtonItem();
        assertEquals(100, stored.getOrCreateCustomIcon(true).alpha);
    }

    @Test
    public void volumeAndCustomKeysStoreTheirTapActions() {
        // The accessibility service is turned on first, before any key trigger is enabled.
        accessibilityServiceOn();
        ActivityButtonSettings up = open(34);
        up.rootBinding.featureOnOffGroup.getRoot().performClick();
        assertTrue(up.findViewById(R.id.action_double_tap_group).isShown());
        assertTrue(up.findViewById(R.id.action_long_press_group).isShown());
        pickAction(up, R.id.action_single_tap_group, 2027, 3);
        ActivityButtonSettings down = open(35);
        down.rootBinding.featureOnOffGroup.getRoot().performClick();
        pickAction(down, R.id.action_single_tap_group, 2028, 2);
        // The custom key is type 10079 with keyCode 79, and its picker below must report
        // launchFromType 10079, the same as the type.
        ActivityButtonSettings key = open(10079, "keyCode", 79, "isWidget", false);
        key.rootBinding.featureOnOffGroup.getRoot().performClick();
        pickAction(key, R.id.action_single_tap_group, 10079, 10);
        ButtonActionStore store = new ButtonActionStore(app);
        // Each key's pick is read back at slot 0 under its own type: 34, 35 and 10079.
        assertEquals(3, store.getSingleItem(34, 0).getCustomId());
        assertEquals(2, store.getSingleItem(35, 0).getCustomId());
        assertEquals(10, store.getSingleItem(10079, 0).getCustomId());
    }

    @Test
    public void idleAutoHideAndAutoShowAreStored() {
        ShadowSettings.setCanDrawOverlays(true);
        accessibilityServiceOn();
        // Button 2 is used here, so the prefs read below come from AppFlags.getPrefs(app, 2).
        ActivityButtonSettings screen = open(1, "buttonId", 2);
        screen.rootBinding.featureOnOffGroup.getRoot().performClick();

        screen.rootBinding.idleModeGroup.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IdleModeDialog idle = (IdleModeDialog) screen.getSupportFragmentManager().findFragmentByTag("idle mode settings dlg");
        ((AlertDialog) idle.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppState prefs = AppFlags.getPrefs(app, 2);
        assertTrue(prefs.store.preferences.getBoolean("IdleEnabled", false));

        screen.rootBinding.autoHideInAppsGroup.getRoot().performClick();
        Intent apps = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList("com.example.game"));
        // The picked apps come back as a selectedList string list and must be stored as a set
        // under AutoHideAppWhiteList.
        shadowOf(screen).receiveResult(apps, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedList", chosen));
        assertTrue(prefs.store.preferences.getBoolean("AutoHideInApps", false));
        assertEquals(Collections.singleton("com.example.game"), prefs.store.preferences.getStringSet("AutoHideAppWhiteList", null));

        screen.rootBinding.autoShowInBtDevicesGroup.getRoot().performClick();
        // The first click opens PremiumActivity instead of the Bluetooth device picker.
        assertEquals(PremiumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After the premium listeners are notified and the required permissions granted, the idle
        // lets the screen react so the second click reaches the picker.
        PremiumStateManager.getInstance().notifyListeners(false, true);
        shadowOf(app).grantPermissions(PermissionList.requiredPermissions);
        shadowOf(Looper.getMainLooper()).idle();
        screen.rootBinding.autoShowInBtDevicesGroup.getRoot().performClick();
        Intent devices = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ActivityBTDevicesPicker.class.getName(), devices.getComponent().getClassName());
        ArrayList<String> headset = new ArrayList<>(Arrays.asList("00:11:22:33:44:55"));
        // The device address goes through the same selectedList extra and must end up under
        // AutoShowBTWhiteList, with AutoShowInBTs turned on.
        shadowOf(screen).receiveResult(devices, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedList", headset));
        assertTrue(prefs.store.preferences.getBoolean("AutoShowInBTs", false));
        assertEquals(Collections.singleton("00:11:22:33:44:55"), prefs.store.preferences.getStringSet("AutoShowBTWhiteList", null));
    }

    @Test
    public void tooLongButtonNameIsRefusedWithItsMessage() {
        ActivityButtonSettings screen = open(3, "isCreateShortcut", true);
        TextInputEditText name = (TextInputEditText) screen.rootBinding.buttonNameEditorGroup.editText;
        // Twenty plain ASCII letters are accepted with no error.
        name.setText("abcdefghijklmnopqrst");
        assertEquals(null, screen.nameInputLayout.getError());
        // Eleven accented letters are refused, so the limit is not a plain character count: fewer
        // characters than the accepted name still raise the too-long message.
        name.setText("\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9");
        assertEquals(screen.getString(R.string.lec_warning_text_too_long), String.valueOf(screen.nameInputLayout.getError()));
    }
}
