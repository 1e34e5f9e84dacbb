/*
 * Drives ServiceAppAccessibility under Robolectric the way the system would. Each test makes an
 * app-side request, takes the resulting startService intent and hands it to the service's
 * onStartCommand. It then checks what the shadows recorded: global actions, gestures, started
 * activities, toasts or local broadcasts. connect() runs before every test: it enables the service
 * in secure settings, creates it, offers system actions and gesture support, and then connects it.
 * startId is shared by all deliveries within a test, and command() may deliver the same intent
 * several times.
 */
package com.obvania.buttonmaster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.assist.SessionServiceAssist;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityMenu;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmasterpaid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVoiceInteractionSession;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.service.voice.VoiceInteractionSession;

import unnamed.AppSettings;
import unnamed.ButtonActionStore;
import unnamed.JsonHelper;

/**
 * The accessibility service from the system's side: it is created and connected, then carries out
 * the commands the app sends it, filters hardware keys and reports the foreground app. The app is
 * unlicensed here, so the service may drop a command now and then (its tamper rule): a command is
 * sent again until it has taken effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessibilityJobsTest.SystemSide.class)
public class AccessibilityJobsTest {
    /**
     * Command names such as HOME, BACK or SWIPE_UP are appended to this prefix; the key and assist
     * tests assert that the app's own commands carry these same action strings.
     */
    private static final String ACTION = "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.";

    /** The system's side of disableSelf: it turns the service off in the settings. */
    @Implements(AccessibilityService.class)
    public static class SystemSide extends ShadowAccessibilityService {
        /**
         * Set only by disableSelf below; the OFF_SERVICE check polls it as its done condition.
         */
        public boolean disabled;

        @Implementation
        protected void disableSelf() {
            disabled = true;
        }
    }

    private Application app;
    private ServiceController<ServiceAppAccessibility> controller;
    private ServiceAppAccessibility service;
    private SystemSide system;
    /**
     * Incremented before each delivery, so every startCommand gets a fresh id, as from the system.
     */
    private int startId;

    @Before
    public void connect() {
        app = ApplicationProvider.getApplicationContext();
        // Fails early unless the manifest's MainApplication was built, so the service runs under
        // the app's real Application.
        assertTrue(app instanceof MainApplication);
        // Lists this service's flattened component name as enabled before the service is created,
        // so any read of that setting during creation or connection sees it on.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, ServiceAppAccessibility.class).flattenToString());
        controller = Robolectric.buildService(ServiceAppAccessibility.class).create();
        service = controller.get();
        system = Shadow.extract(service);
        // Ids 1 to 10 cover every GLOBAL_ACTION constant used below, from BACK (1) to
        // TAKE_SCREENSHOT (9), so each is offered as supported.
        List<AccessibilityAction> actions = new ArrayList<>();
        for (int id = 1; id <= 10; id++) {
            actions.add(new AccessibilityAction(id, "global " + id));
        }
        system.setSystemActions(actions);
        system.setCanDispatchGestures(true);
        // create() only runs onCreate, so the connection callback is made by hand once the shadow
        // is configured; idle() then runs whatever it posted.
        service.onServiceConnected();
        idle();
    }

    private static void idle() {
        // Advances the paused main looper by five seconds of virtual time, running tasks posted
        // now or delayed within that window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    /** Hands the intent to the service as the system does for startService, until done holds. */
    private void command(Intent intent, BooleanSupplier done) {
        // Stops as soon as done holds, so a command that works at once is delivered only once; the
        // 40-try bound keeps a command that never takes effect from looping forever.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            controller.withIntent(intent).startCommand(0, ++startId);
            idle();
        }
        assertTrue("no effect of " + intent.getAction(), done.getAsBoolean());
    }

    private void globalAction(Intent intent, int expected) {
        // The size is read before delivery so the wait ends only on a new entry; only the newest
        // entry is compared, e.g. HOME must record 2.
        List<Integer> performed = system.getGlobalActionsPerformed();
        int before = performed.size();
        command(intent, () -> performed.size() > before);
        assertEquals(expected, (int) performed.get(performed.size() - 1));
    }

    /** A volume key's stored button is read off the main thread before its action sends the command. */
    private Intent awaitCommand() throws InterruptedException {
        // Peeks without removing, so nextCommand still finds the intent; the loop gives up after
        // 300 rounds of a 10 ms real sleep plus an idle, about three seconds.
        for (int i = 0; i < 300 && shadowOf(app).peekNextStartedService() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return nextCommand();
    }

    private Intent nextCommand() {
        // Removes the intent from the started-service queue, so consecutive calls return
        // consecutive commands; it must target the service class.
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("no command sent to the service", intent);
        assertEquals(ServiceAppAccessibility.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void carriesOutEachCommandThroughGlobalActionsAndGestures() {
        // Each helper queues a startService intent; nextCommand takes it and globalAction delivers
        // it until the expected action is recorded.
        ServiceAppAccessibility.sendHome(app, false);
        globalAction(nextCommand(), AccessibilityService.GLOBAL_ACTION_HOME);
        ServiceAppAccessibility.sendBack(app, false);
        globalAction(nextCommand(), AccessibilityService.GLOBAL_ACTION_BACK);
        ServiceAppAccessibility.sendRecents(app);
        globalAction(nextCommand(), AccessibilityService.GLOBAL_ACTION_RECENTS);
        ServiceAppAccessibility.openQuickSettings(app);
        globalAction(nextCommand(), AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
        // Commands with no helper used here are built directly from the prefix.
        globalAction(new Intent(ACTION + "NOTIFICATION"), AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
        globalAction(new Intent(ACTION + "SHOW_POWER_MENU"), AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
        globalAction(new Intent(ACTION + "SPLIT_SCREEN"), AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
        // The lock-screen command uses an action string outside the common prefix.
        globalAction(new Intent("com.obvania.buttonmasterpaidls"), AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
        ServiceAppAccessibility.takeScreenshot(app);
        globalAction(nextCommand(), AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT);

        // Vertical swipes must be centred horizontally within 1 px and span over a third of the
        // height; with a width of 320, centerX must lie in 159 to 161.
        int width = service.getResources().getDisplayMetrics().widthPixels;
        int height = service.getResources().getDisplayMetrics().heightPixels;
        String[] swipes = {"SWIPE_UP", "SWIPE_DOWN", "SWIPE_LEFT", "SWIPE_RIGHT"};
        for (String swipe : swipes) {
            List<ShadowAccessibilityService.GestureDispatch> gestures = system.getGesturesDispatched();
            int before = gestures.size();
            command(new Intent(ACTION + swipe), () -> gestures.size() > before);
            // Only the first stroke of the newest gesture is checked; computeBounds with exact
            // true gives the tight bounding box of its path.
            android.graphics.Path path = gestures.get(gestures.size() - 1).description().getStroke(0).getPath();
            android.graphics.RectF bounds = new android.graphics.RectF();
            path.computeBounds(bounds, true);
            if (swipe.equals("SWIPE_UP") || swipe.equals("SWIPE_DOWN")) {
                assertEquals(width / 2f, bounds.centerX(), 1f);
                assertTrue(swipe, bounds.height() > height / 3f);
            } else {
                assertEquals(height / 2f, bounds.centerY(), 1f);
                assertTrue(swipe, bounds.width() > width / 3f);
            }
        }

        // launchActivity wraps the menu intent in a command; delivering that command must start
        // ActivityMenu itself.
        Intent menu = ActivityMenu.createIntent(app, 1, 1L, "Menu", 0);
        ServiceAppAccessibility.launchActivity(app, menu);
        Intent launch = nextCommand();
        command(launch, () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ActivityMenu.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The off command is seen only through disableSelf having been called.
        command(new Intent(ACTION + "OFF_SERVICE"), () -> system.disabled);
    }

    @Test
    public void launchesOnlyTheAllowedScreensOfThisApp() {
        // ActivityMainPage is not one of the screens the service starts; ten deliveries make a
        // single dropped command no explanation for no activity starting.
        Intent other = new Intent().setClassName(app, "com.obvania.buttonmaster.ui.ActivityMainPage")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 0; i < 10; i++) {
            ServiceAppAccessibility.launchActivity(app, other);
            controller.withIntent(nextCommand()).startCommand(0, ++startId);
            idle();
        }
        assertNull(shadowOf(app).peekNextStartedActivity());

        // ActivityPerformActionHelper is accepted, so this delivery must eventually start it.
        Intent helper = new Intent(app, ActivityPerformActionHelper.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ServiceAppAccessibility.launchActivity(app, helper);
        command(nextCommand(), () -> shadowOf(app).peekNextStartedActivity() != null);
    }

    @Test
    public void anActionTheSystemLacksIsNotPerformedAndSaysWhy() {
        // With no system actions, RECENTS is refused, and the toast is the not-supported message,
        // ": ", then the recent-apps label.
        system.setSystemActions(new ArrayList<>());
        command(new Intent(ACTION + "RECENTS"), () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.lec_msg_not_support_function) + ": " + app.getString(R.string.lec_key_recent_apps),
                ShadowToast.getTextOfLatestToast());

        // Only BACK is offered now, so HOME is refused with the generic message, and the whole
        // test must end with no global action performed.
        system.setSystemActions(List.of(new AccessibilityAction(AccessibilityService.GLOBAL_ACTION_BACK, "back")));
        // Clears the earlier toast so it cannot satisfy the next wait at once.
        ShadowToast.reset();
        command(new Intent(ACTION + "HOME"), () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.lec_system_action_not_support), ShadowToast.getTextOfLatestToast());
        assertTrue(system.getGlobalActionsPerformed().isEmpty());
    }

    @Test
    public void configuredKeyRunsItsActionAndIsConsumedOnlyWhileEnabled() throws InterruptedException {
        // Stores a single-press item for the volume-up entry; the test expects it to produce a
        // HOME command.
        new ButtonActionStore(app).setSingle(34, 0, ButtonItem.createFunctionItem(34, -1, 13));
        AppSettings.getInstance().preferences.putBoolean("VolumeUpEnabled", true);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
        // Both halves of an enabled key return true, so the system does not also change the
        // volume.
        assertTrue(service.onKeyEvent(down));
        assertTrue(service.onKeyEvent(up));
        Intent home = awaitCommand();
        assertEquals(ACTION + "HOME", home.getAction());
        globalAction(home, AccessibilityService.GLOBAL_ACTION_HOME);

        // Once disabled, both events pass through unconsumed and no command is queued.
        AppSettings.getInstance().preferences.putBoolean("VolumeUpEnabled", false);
        assertFalse(service.onKeyEvent(down));
        assertFalse(service.onKeyEvent(up));
        idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void volumeKeyHeldRunsItsLongPressActionOnly() throws InterruptedException {
        ButtonActionStore store = new ButtonActionStore(app);
        // The same key gets both a single-press and a long-press item; only the long-press one may
        // run.
        store.setSingle(35, 0, ButtonItem.createFunctionItem(35, -1, 13));
        store.setLong(35, 0, ButtonItem.createFunctionItem(35, -1, 14));
        AppSettings.getInstance().preferences.putBoolean("VolumeDownEnabled", true);
        // Only the down event is sent, and a BACK command must arrive while the key is still held.
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(ACTION + "BACK", awaitCommand().getAction());
        // Releasing after the long press is still consumed and must not queue the single-press
        // action as well.
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
        idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void customHardwareKeyRunsItsAction() {
        // A key code above 127, which Integer.valueOf does not share.
        int key = KeyEvent.KEYCODE_F1;
        // Custom keys are stored under the key code plus 10000, e.g. F1 (131) becomes 10131.
        new ButtonActionStore(app).setSingle(key + 10000, 0, ButtonItem.createFunctionItem(key + 10000, -1, 14));
        // The per-key mapping and enable flag are keyed by the raw key code, e.g. KeyEnabled_131.
        unnamed.AppPreferences.getPhysicalButtonInstance().settings.putString("MappingKey_" + key, "Hook");
        unnamed.AppPreferences.getPhysicalButtonInstance().settings.putBoolean("KeyEnabled_" + key, true);
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key)));
        // A single idle is enough here before the command must be queued.
        idle();
        assertEquals(ACTION + "BACK", nextCommand().getAction());
    }

    @Test
    public void foregroundAppChangeIsBroadcastWithItsPackage() {
        List<String> packages = new ArrayList<>();
        // Collects the packageName extra of every local broadcast with the foreground-change
        // action.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                packages.add(intent.getStringExtra("packageName"));
            }
        }, new IntentFilter(ACTION + "FOREGROUND_AP_CHANGED"));
        service.onAccessibilityEvent(windowOf("com.example.video", true));
        idle();
        // The first full-screen window of a new package is broadcast once.
        assertEquals(List.of("com.example.video"), packages);

        // A repeat of the current package, a system UI window and a non-full-screen window each
        // leave the list at one entry.
        service.onAccessibilityEvent(windowOf("com.example.video", true));
        service.onAccessibilityEvent(windowOf("com.android.systemui", true));
        service.onAccessibilityEvent(windowOf("com.example.dialog", false));
        idle();
        assertEquals(List.of("com.example.video"), packages);
    }

    private static AccessibilityEvent windowOf(String packageName, boolean fullScreen) {
        // Builds a window-state change whose class name is the package plus ".Main", with the
        // given full-screen flag.
        AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        event.setClassName(packageName + ".Main");
        event.setFullScreen(fullScreen);
        return event;
    }

    @Test
    public void assistSessionRunsTheAssistAction() {
        // Stores a serialized function item under the Assistant key of the store's preferences.
        new ButtonActionStore(app).prefs.putString("Assistant",
                JsonHelper.getInstance().serializer.toJson(ButtonItem.createFunctionItem(12, -1, 15)));
        SessionServiceAssist sessions = Robolectric.buildService(SessionServiceAssist.class).create().get();
        // A new session is created and shown; the shadow captures the activity intent the session
        // starts on show.
        VoiceInteractionSession session = sessions.onNewSession(new Bundle());
        ShadowVoiceInteractionSession shadow = Shadow.extract(session);
        shadow.create();
        session.onShow(new Bundle(), 0);
        Intent assist = shadow.getLastAssistantActivityIntent();
        assertEquals("android.intent.action.ASSIST", assist.getAction());
        // Running that ASSIST intent through ActivityPerformActionHelper makes it send the stored
        // action as a RECENTS command, which is then delivered to the service.
        Robolectric.buildActivity(ActivityPerformActionHelper.class, assist).setup();
        idle();
        Intent recents = nextCommand();
        assertEquals(ACTION + "RECENTS", recents.getAction());
        globalAction(recents, AccessibilityService.GLOBAL_ACTION_RECENTS);
    }
}
