/*
 * Robolectric tests that drive the shake, air gesture, flip cover, physical key and
 * accessibility-button triggers from their settings screens or services through to the intent they
 * start. Each test seeds preferences or a stored ButtonItem action, builds screens or services,
 * feeds synthetic events through the shadow SensorManager, drains the main looper and then checks
 * the started intent, the listener list or a stored flag. Every service built through service() is
 * recorded in the services list so that stopServices destroys it after the test. When a settings
 * screen asks for the proximity service, startProximityService takes that queued start request and
 * runs it. Steps that wait on delayed callbacks advance the main looper clock by fixed durations.
 */
package com.obvania.buttonmaster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityAirGestureTestingMode;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionRowBinding;
import unnamed.AlertDialogFragment;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.ButtonActionStore;
import unnamed.JsonHelper;
import unnamed.ListItemBinding;
import unnamed.RowBinding;
import unnamed.ToggleRowBinding;
import unnamed.TwoLineItemBinding;

/** The sensor and hardware triggers: shake, air gesture, flip cover, physical keys and the accessibility button. */
@RunWith(RobolectricTestRunner.class)
public class SensorTriggerJobsTest {
    /**
     * The application context that every screen, service and preference in these tests shares.
     */
    private final Application context = ApplicationProvider.getApplicationContext();
    /**
     * The shadow of this manager holds the fake sensors and listeners, so each test adds its
     * sensors here before a service registers against them.
     */
    private final SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    /**
     * Controllers created through service(), in creation order; a test that destroys one itself
     * removes it first so that teardown does not destroy it a second time.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    /** The services keep their running state in statics, which outlast a test. */
    @After
    public void stopServices() {
        // Destroying each remaining controller runs the service's onDestroy, so a service left
        // running by one test does not leak into the next.
        for (ServiceController<?> service : services) {
            service.destroy();
        }
    }

    /**
     * Builds and creates the service but does not start it; the caller then uses startCommand or
     * calls onStartCommand directly, and the controller is recorded for teardown.
     */
    private <T extends android.app.Service> ServiceController<T> service(Class<T> type, Intent intent) {
        ServiceController<T> service = Robolectric.buildService(type, intent).create();
        services.add(service);
        return service;
    }

    @Test
    public void shakeServiceRunsTheShakeActionWhenThePhoneIsShaken() {
        // The accelerometer is added before the service starts, so it already exists when the
        // service is created.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // With this flag unset the service stops itself at once, as the next test shows.
        AppSettings.getInstance().prefs.putBoolean("ShakePhoneEnabled", true);
        // The third argument, 15, is the actionId the test expects later in the started activity.
        storeAction("Shake", ButtonItem.createFunctionItem(13, -1, 15));

        // startService only queues the start request on the shadow application; the next two lines
        // take that intent and deliver it as onStartCommand with start id 1.
        ServiceShakePhone.startService(context, null);
        Intent start = shadowOf(context).getNextStartedService();
        service(ServiceShakePhone.class, start).startCommand(0, 1);
        // 21 readings at 20 ms steps (timestamps 0 to 400,000,000 ns), x swinging between +25 and
        // -25 with gravity on z, which is read as a shake.
        for (int i = 0; i <= 20; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(i * 20_000_000L).setValues(new float[]{i % 2 == 0 ? 25f : -25f, 0f, 9.8f}).build());
        }
        // Runs whatever the service posted to the main looper before the started activity is
        // checked.
        idle();
        Intent action = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityPerformActionHelper.class.getName(), action.getComponent().getClassName());
        assertEquals(2011, action.getIntExtra("fromType", 0));
        assertEquals(15, action.getIntExtra("actionId", 0));
    }

    @Test
    public void shakeServiceStopsWhenShakeIsOffAndIgnoresGentleMoves() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // Created but not started, so onStartCommand can be called by hand and its return value
        // checked.
        ServiceShakePhone off = service(ServiceShakePhone.class, null).get();
        // Shake is off at this point: the service answers START_NOT_STICKY, stops itself and
        // registers no listener.
        assertEquals(android.app.Service.START_NOT_STICKY, off.onStartCommand(enableShake(), 0, 1));
        assertTrue(shadowOf(off).isStoppedBySelf());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());

        AppSettings.getInstance().prefs.putBoolean("ShakePhoneEnabled", true);
        // A fresh instance, started after the flag is set, answers START_STICKY and keeps running.
        ServiceShakePhone on = service(ServiceShakePhone.class, null).get();
        assertEquals(android.app.Service.START_STICKY, on.onStartCommand(enableShake(), 0, 2));
        // The same 21 readings as a shake but with small values (3, 2, 9.8), which must not
        // trigger anything.
        for (int i = 0; i <= 20; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(i * 20_000_000L).setValues(new float[]{3f, 2f, 9.8f}).build());
        }
        idle();
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void airGestureSwitchStartsTheSensorServiceAndAWaveRunsTheScreenOnAction() {
        // Proximity sensor with maximum range 5, so 5f reads as far and 0f as near in these tests.
        Sensor proximity = proximitySensor();
        storeAction("AirGestureScreenOn", ButtonItem.createFunctionItem(24, -1, 15));
        ActivityAirGestureSettings settings = Robolectric.buildActivity(ActivityAirGestureSettings.class).setup().get();
        ((View) ((ListItemBinding) settings.binding.screenOnGestureTypeGroup).toggle).performClick();
        assertTrue(AppPreferences.getInstance().isAirGestureScreenOnEnabled());
        startProximityService();

        // Near, far, near, then a hold, which is expected to start the helper activity with the
        // stored action.
        wave(proximity);
        Intent action = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityPerformActionHelper.class.getName(), action.getComponent().getClassName());
        assertEquals(2017, action.getIntExtra("fromType", 0));
        assertEquals(15, action.getIntExtra("actionId", 0));
    }

    /** The last gesture switched off stops the service, and its end lets the proximity sensor go. */
    @Test
    public void lastGestureSwitchedOffReleasesTheProximitySensor() {
        proximitySensor();
        ActivityAirGestureSettings settings = Robolectric.buildActivity(ActivityAirGestureSettings.class).setup().get();
        // The same toggle is clicked twice: first to switch the gesture on, then to switch it off.
        View toggle = (View) ((ListItemBinding) settings.binding.screenOnGestureTypeGroup).toggle;
        toggle.performClick();
        startProximityService();
        // A registered listener shows the running service holds the proximity sensor.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());

        toggle.performClick();
        idle();
        // The proximity service is the only controller recorded in this test, at index 0; it is
        // removed so teardown does not destroy it again.
        ServiceController<?> service = services.remove(0);
        assertTrue(shadowOf((android.app.Service) service.get()).isStoppedBySelf());
        // The listener is only expected to be gone once the service is destroyed, not merely asked
        // to stop.
        service.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void airGestureAndFlipCoverExcludeEachOther() {
        proximitySensor();
        // Flip cover close is already on, which the air gesture switch must refuse.
        AppSettings.getInstance().prefs.putBoolean("FlipCoverCloseEnabled", true);
        ActivityAirGestureSettings settings = Robolectric.buildActivity(ActivityAirGestureSettings.class).setup().get();
        ((View) ((ListItemBinding) settings.binding.screenOnGestureTypeGroup).toggle).performClick();
        idle();
        // Instead of turning the gesture on, the click shows the dialog with this tag, leaves the
        // preference off and queues no service.
        AlertDialogFragment conflict = (AlertDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("functions conflict dialog");
        assertNotNull(conflict);
        assertFalse(AppPreferences.getInstance().isAirGestureScreenOnEnabled());
        assertNull(shadowOf(context).getNextStartedService());

        ((AlertDialog) conflict.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the negative button the dialog is gone and the gesture still off.
        idle();
        assertFalse(conflict.getDialog() != null && conflict.getDialog().isShowing());
        assertFalse(AppPreferences.getInstance().isAirGestureScreenOnEnabled());
    }

    /** The in-call switch turns off with one tap; turning it on asks for the phone permission only when it is missing. */
    @Test
    public void flipCoverInCallSwitchAsksForThePhonePermissionOnlyToTurnOn() {
        // With the permission granted the switch shows on and one tap turns it off without any
        // request.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityFlipCoverSettings settings = Robolectric.buildActivity(ActivityFlipCoverSettings.class).setup().get();
        MySwitchButton inCall = (MySwitchButton) ((ToggleRowBinding) settings.binding.callRow).switchButton;
        assertTrue(inCall.isChecked());
        inCall.performClick();
        idle();
        assertFalse(inCall.isChecked());
        assertFalse(AppSettings.flipCover().getBoolean("RunningInCall", true));

        // Now missing, the permission is requested when the switch is tapped on; until it is
        // granted the switch and the stored value stay off.
        shadowOf(context).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        inCall.performClick();
        idle();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(inCall.isChecked());
        assertFalse(AppSettings.flipCover().getBoolean("RunningInCall", true));
    }

    @Test
    public void testingModeShowsEachStepAndRunsNoAction() {
        Sensor proximity = proximitySensor();
        // Testing mode reads the screen-on gesture preference set here.
        AppSettings.getInstance().prefs.putBoolean("AirGestureScreenOnEnabled", true);
        ActivityAirGestureTestingMode testing = Robolectric.buildActivity(ActivityAirGestureTestingMode.class).setup().get();
        TextView tip = (TextView) testing.binding.tipText;
        // Tip 0 shows before any reading; one near reading moves it to tip 1.
        assertEquals(tipText(testing, R.string.lec_air_gesture_tip_0), tip.getText().toString());
        proximity(proximity, 0f);
        assertEquals(tipText(testing, R.string.lec_air_gesture_tip_1), tip.getText().toString());
        proximity(proximity, 5f);
        proximity(proximity, 0f);
        // After near, far, near and 900 ms of hold the last tip shows, yet no action activity is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(tipText(testing, R.string.lec_air_gesture_tip_5), tip.getText().toString());
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void closingTheFlipCoverLocksAndOpeningItWakesTheScreen() {
        Sensor proximity = proximitySensor();
        // Overlay, notification and accessibility access are set up front so that both flip cover
        // rows can be switched on.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        enableAccessibility();
        ActivityFlipCoverSettings settings = Robolectric.buildActivity(ActivityFlipCoverSettings.class).setup().get();
        ((View) ((RowBinding) settings.binding.lockScreen).primaryView).performClick();
        ((View) ((RowBinding) settings.binding.wakeUp).primaryView).performClick();
        assertTrue(AppPreferences.getInstance().isFlipCoverCloseEnabled());
        assertTrue(AppPreferences.getInstance().isFlipCoverOpenEnabled());
        // Runs the first queued proximity service start.
        startProximityService();
        // The loop only drains the start queue so that the lock request below is the next started
        // service.
        while (shadowOf(context).getNextStartedService() != null) {
            // the second switch asked for the same service
        }

        proximity(proximity, 0f);
        // Near for 900 ms plus 2000 ms more is expected to send the lock screen action to the
        // background service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900 + 2000));
        assertEquals("com.obvania.buttonmasterpaid.ServiceBackground.action.LOCK_SCREEN",
                shadowOf(context).getNextStartedService().getAction());

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // With the display off, a far reading is expected to take and hold a wake lock within 600
        // ms.
        shadowOf(display).setState(Display.STATE_OFF);
        proximity(proximity, 5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PowerManager.WakeLock wake = ShadowPowerManager.getLatestWakeLock();
        assertNotNull(wake);
        assertTrue(wake.isHeld());
    }

    @Test
    public void physicalButtonRowsOpenTheirButtonSettingsAndAPressedKeyIsAdded() {
        // Accessibility is enabled first; without it the rows open the setup screen instead, as
        // the next test shows.
        enableAccessibility();
        ActivityPhysicalBtnSettings keys = Robolectric.buildActivity(ActivityPhysicalBtnSettings.class).setup().get();
        ((TwoLineItemBinding) keys.binding.volumeUpGroup).root.performClick();
        // The volume up row opens its button settings for a result with type 34.
        assertEquals(34, shadowOf(keys).getNextStartedActivityForResult().intent.getIntExtra("type", 0));

        ((View) keys.binding.fab).performClick();
        idle();
        assertNotNull(keys.getSupportFragmentManager().findFragmentByTag("button detector dlg"));
        // Stands in for the accessibility service reporting key code 79 while the detector dialog
        // is open; the key is then added to the mappings.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.DETECT_PHYSICAL_BUTTON").putExtra("keyCode", 79));
        idle();
        assertTrue(AppPreferences.getPhysicalButtonInstance().hasMappingKey(79));
        // The tag sits on a view inside the row, so the walk goes up the parents to the first one
        // with a click listener.
        View row = (View) keys.findViewById(android.R.id.content).findViewWithTag("KeyCode79").getParent();
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent custom = shadowOf(keys).getNextStartedActivityForResult().intent;
        assertEquals(ActivityButtonSettings.class.getName(), custom.getComponent().getClassName());
        // A detected key opens the same button settings with type 10079 and its key code as an
        // extra.
        assertEquals(10079, custom.getIntExtra("type", 0));
        assertEquals(79, custom.getIntExtra("keyCode", 0));
    }

    @Test
    public void physicalButtonSettingsWaitForTheAccessibilityService() {
        ActivityPhysicalBtnSettings keys = Robolectric.buildActivity(ActivityPhysicalBtnSettings.class).setup().get();
        ((TwoLineItemBinding) keys.binding.volumeDownGroup).root.performClick();
        // Without accessibility the row opens the setup screen, and nothing else is queued behind
        // it.
        assertEquals(ActivityAccessibilitySetup.class.getName(), shadowOf(keys).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(keys).getNextStartedActivity());
        enableAccessibility();
        // After accessibility is on, onResume alone is expected to open the button settings for
        // the row tapped earlier, with type 35.
        keys.onResume();
        Intent opened = shadowOf(keys).getNextStartedActivity();
        assertEquals(ActivityButtonSettings.class.getName(), opened.getComponent().getClassName());
        assertEquals(35, opened.getIntExtra("type", 0));
    }

    @Test
    public void accessibilityButtonRunsTheActionPickedOnItsScreen() {
        ActivityAccBtnSettings settings = Robolectric.buildActivity(ActivityAccBtnSettings.class).setup().get();
        ActionRowBinding row = (ActionRowBinding) settings.binding.actionType;
        row.actionRow.performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickerAction.class.getName(), picker.getComponent().getClassName());
        // The picker is opened for a result and told where it was launched from (2012).
        assertEquals(2012, picker.getIntExtra("launchFromType", 0));
        ButtonItem recents = ButtonItem.createFunctionItem(15, -1, 15);
        // Handing back a picked item stores it as the default item and shows its display name in
        // the row.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("buttonItem", recents));
        assertEquals(15, new ButtonActionStore(context).getDefaultItem().getCustomId());
        assertEquals(recents.getDisplayName(), ((TextView) row.value).getText().toString());

        ServiceAccBtn service = service(ServiceAccBtn.class, null).get();
        // The service is created but not bound by the system, so onServiceConnected is called by
        // hand before the button callback is used.
        service.onServiceConnected();
        // Simulates a press of the accessibility button; the stored item's action is expected in
        // the started helper activity.
        service.buttonCallback.onClicked(service.accessibilityButtonController);
        Intent action = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityPerformActionHelper.class.getName(), action.getComponent().getClassName());
        assertEquals(2012, action.getIntExtra("fromType", 0));
        assertEquals(15, action.getIntExtra("actionId", 0));
    }

    private Intent enableShake() {
        // The action string is matched exactly as written here.
        return new Intent(context, ServiceShakePhone.class).setAction("com.obvania.buttonmasterpaidServiceShakePhone.action.ENABLE_SERVICE");
    }

    private void storeAction(String key, ButtonItem item) {
        // Stores the item as JSON under key, where the trigger reads its action from.
        new ButtonActionStore(context).prefs.putString(key, JsonHelper.getInstance().toJson(item));
    }

    private void enableAccessibility() {
        // Replaces the list of enabled accessibility services with only the app's own service.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(context, ServiceAppAccessibility.class).flattenToString());
    }

    private Sensor proximitySensor() {
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        ((ShadowSensor) Shadow.extract(proximity)).setMaximumRange(5f);
        shadowOf(sensors).addSensor(proximity);
        return proximity;
    }

    /** The service the settings screen asked for, started as the system would start it. */
    private void startProximityService() {
        Intent start = shadowOf(context).getNextStartedService();
        // Fails at once if the screen asked for any other service.
        assertEquals(ServiceProximitySensor.class.getName(), start.getComponent().getClassName());
        service(ServiceProximitySensor.class, start).startCommand(0, 1);
    }

    /** IN, OUT, IN and a hand kept near: the air gesture. */
    private void wave(Sensor proximity) {
        proximity(proximity, 0f);
        proximity(proximity, 5f);
        proximity(proximity, 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    private void proximity(Sensor proximity, float distance) {
        // System.nanoTime gives each reading a later timestamp than the one before it.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity)
                .setTimestamp(System.nanoTime()).setValues(new float[]{distance}).build());
        // Handlers posted by each reading run before the next reading arrives.
        idle();
    }

    private static String tipText(Activity activity, int tip) {
        // Fills the tip's five placeholders in the same order the screen does and renders the HTML
        // to plain text so it can be compared with the TextView's text.
        return android.text.Html.fromHtml(activity.getString(tip, activity.getString(R.string.lec_air_gesture_type_in),
                activity.getString(R.string.lec_air_gesture_type_out), activity.getString(R.string.lec_air_gesture_type_in),
                activity.getString(R.string.lec_air_gesture_type_hold), activity.getString(R.string.lec_execute_action))).toString();
    }

    private static void idle() {
        // Runs every task already due; it does not move the clock, so delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
