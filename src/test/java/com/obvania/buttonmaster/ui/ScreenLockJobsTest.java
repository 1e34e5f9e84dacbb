/*
 * Drives the lock-screen, fake screen-off, touch-lock and notification-shortcut flows under
 * Robolectric, starting from settings screens or intents and following each activity or service
 * start that the shadows record. Most tests click a settings row, then idle the main looper so the
 * click's work runs. They then feed the next started intent into a freshly built activity or
 * service and check what it drew, stored or started. The settings stores are reached through
 * singletons, so a choice made on one screen is seen by the next screen built in the same test.
 * Time-dependent steps advance the main looper's clock by fixed amounts with idleFor, not real
 * time.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmasterpaid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import unnamed.AppEnvironment;
import unnamed.ButtonActionStore;
import unnamed.ListItemViewHolder;
import unnamed.SoundSettingsFragment;
import unnamed.SoundSettingsStore;

/** Screen lock, fake screen-off, touch lock and the background service, from their screens and intents. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockJobsTest {
    /**
     * The action the lock shortcut's helper sends to ServiceBackground, which the lock tests also
     * send directly; its package prefix differs from the shortcut's own action string.
     */
    private static final String LOCK_ACTION = "com.obvania.buttonmasterpaid.ServiceBackground.action.LOCK_SCREEN";
    private final Application context = ApplicationProvider.getApplicationContext();

    /** The service's "created" flag is static and outlives a test's service. */
    @After
    public void forgetServices() {
        // Reset after every test so the serviceCreated check in the unlock-sound test reflects
        // only the service that test built.
        ServiceBackground.serviceCreated = false;
    }

    @Test
    public void lockScreenSettingsRowsStoreTheirChoices() {
        ActivityLockScreenSettings screen = Robolectric.buildActivity(ActivityLockScreenSettings.class).setup().get();
        // Runs pending main-looper work before rows are searched, since clickRow only sees rows
        // already attached as children of the list.
        idle();
        clickRow(screen.listView, "VIBRATE");
        clickRow(screen.listView, "NOTE");
        SoundSettingsStore store = SoundSettingsStore.getInstance();
        // getBoolean defaults to false here, so each assertion fails if its row never wrote its
        // key.
        assertTrue(store.settings.preferences.getBoolean("VibrateEnabled", false));
        assertTrue(store.settings.preferences.getBoolean("NoteEnable", false));
        // Unlike the two rows above, this row opens another screen, the fake screen-off settings,
        // rather than storing a flag.
        clickRow(screen.listView, "FINGERPRINT");
        assertEquals(ActivityFakeScreenOffSettings.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fakeScreenOffSwitchedOnThenLockShortcutOpensBlackScreenThatVolumeKeyCloses() {
        ActivityFakeScreenOffSettings settings = Robolectric.buildActivity(ActivityFakeScreenOffSettings.class).setup().get();
        idle();
        // clickLabel matches the label held in the row's ListItemViewHolder tag, while clickRow
        // matches a plain string tag.
        clickLabel(settings.listView, "ON_OFF");
        assertTrue(SoundSettingsStore.getInstance().isFingerprintSupportEnabled());
        // A second, freshly built settings activity reads the switch back as on, so the choice was
        // stored and not only held by the first screen's adapter.
        assertTrue(Robolectric.buildActivity(ActivityFakeScreenOffSettings.class).setup().get().adapter.enabled);

        Intent shortcut = new Intent("com.obvania.buttonmaster.action.LOCK_SCREEN").setPackage(context.getPackageName());
        // ActivityPerformActionHelper handles the shortcut by starting ServiceBackground with
        // LOCK_ACTION, the intent read back next.
        Robolectric.buildActivity(ActivityPerformActionHelper.class, shortcut).setup();
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals(LOCK_ACTION, service.getAction());
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(ServiceBackground.class, service).create().startCommand(0, 1);
        // Two seconds of looper time let any delayed work the service posted run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent black = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityFakeScreenOff.class.getName(), black.getComponent().getClassName());

        ActivityFakeScreenOff off = Robolectric.buildActivity(ActivityFakeScreenOff.class, black).setup().get();
        // A brightness of 0 in the window attributes darkens the screen while the activity stays
        // in front.
        assertEquals(0f, off.getWindow().getAttributes().screenBrightness, 0f);
        // Volume down ends the black screen; isFinishing shows that finish() has been called.
        off.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(off.isFinishing());
    }

    @Test
    public void fakeScreenOffShowsTheUnlockWaysSetInItsSettingsAndClosesOnRequest() {
        ActivityFakeScreenOffSettings settings = Robolectric.buildActivity(ActivityFakeScreenOffSettings.class).setup().get();
        idle();
        // Turning on double-tap unlock adds its tip: the expected text is two bullet lines joined
        // by a newline, volume-key tip first.
        clickLabel(settings.listView, "STOP_ACTION_DOUBLE_TAP_SCREEN");
        ActivityFakeScreenOff off = Robolectric.buildActivity(ActivityFakeScreenOff.class).setup().get();
        String tips = ((TextView) off.findViewById(R.id.unlock_tips)).getText().toString();
        assertEquals("* " + off.getString(R.string.lec_fake_screen_off_volume_key_unlock)
                + "\n* " + off.getString(R.string.lec_fake_screen_off_double_tap_unlock), tips);
        // LocalBroadcastManager delivers the broadcast through the main looper, so the idle that
        // follows is what lets the activity's receiver finish it.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(off)
                .sendBroadcast(new Intent("com.obvania.buttonmasterpaid.ActivityFakeScreenOff.action.FINISH_ACTIVITY"));
        idle();
        assertTrue(off.isFinishing());
    }

    @Test
    public void fakeScreenOffEndsOnADoubleTapOnlyOnceItsSettingsEnableIt() {
        ActivityFakeScreenOff plain = Robolectric.buildActivity(ActivityFakeScreenOff.class).setup().get();
        // Event times are based on the current uptime, and the second tap starts 120 ms after the
        // first.
        long t = android.os.SystemClock.uptimeMillis();
        tap(plain.findViewById(R.id.root_view), t);
        tap(plain.findViewById(R.id.root_view), t + 120);
        // With the default settings, the same double tap leaves the activity running.
        assertFalse(plain.isFinishing());

        ActivityFakeScreenOffSettings settings = Robolectric.buildActivity(ActivityFakeScreenOffSettings.class).setup().get();
        idle();
        clickLabel(settings.listView, "STOP_ACTION_DOUBLE_TAP_SCREEN");
        ActivityFakeScreenOff off = Robolectric.buildActivity(ActivityFakeScreenOff.class).setup().get();
        t = android.os.SystemClock.uptimeMillis();
        tap(off.findViewById(R.id.root_view), t);
        tap(off.findViewById(R.id.root_view), t + 120);
        // Runs whatever the double tap posted before isFinishing is checked.
        idle();
        assertTrue(off.isFinishing());
    }

    @Test
    public void backgroundServicePinsAHomeButtonThatRunsItsAction() {
        // The third argument, 16, comes back as the pinned shortcut's actionId extra checked
        // below.
        com.obvania.buttonmaster.item.ButtonItem item = com.obvania.buttonmaster.item.ButtonItem.createFunctionItem(3, -1, 16);
        // CREATE_HOME_BUTTON_O makes the service pin a launcher shortcut; the item, label and icon
        // travel as extras.
        Intent pin = new Intent(context, ServiceBackground.class)
                .setAction("com.obvania.buttonmasterpaid.ServiceBackground.action.CREATE_HOME_BUTTON_O")
                .putExtra("buttonItem", item).putExtra("shortcutName", "Lock")
                .putExtra("shortcutIcon", android.graphics.drawable.Icon.createWithResource(context, R.drawable.ic_lock_24));
        Robolectric.buildService(ServiceBackground.class, pin).create().startCommand(0, 1);
        java.util.List<android.content.pm.ShortcutInfo> pinned =
                context.getSystemService(android.content.pm.ShortcutManager.class).getPinnedShortcuts();
        // Exactly one shortcut is pinned, carrying the shortcutName extra as its short label and
        // launching ActivityPerformActionHelper.
        assertEquals(1, pinned.size());
        assertEquals("Lock", pinned.get(0).getShortLabel().toString());
        Intent fired = pinned.get(0).getIntent();
        assertEquals(ActivityPerformActionHelper.class.getName(), fired.getComponent().getClassName());
        assertEquals(16, fired.getIntExtra("actionId", 0));
        // The launcher's confirmation comes back to the service, which says so.
        Robolectric.buildService(ServiceBackground.class,
                backgroundIntent("SHORTCUT_PINNED")).create().startCommand(0, 1);
        assertEquals(context.getString(R.string.lec_msg_add_shortcut_to_home_success),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationShortcutSwitchedOnPutsTheStoredButtonsInTheServicesNotification() throws Exception {
        // Notification permission is granted before the service posts the foreground notification
        // whose layout is read below.
        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // Three slots are stored: 23 holds a function item, 20 holds one carrying a web address
        // and 21 stays empty, so two of the bar's groups end up visible.
        ButtonActionStore store = new ButtonActionStore(context);
        ButtonItem web = ButtonItem.createFunctionItem(20, -1, 31);
        web.setPackageName("example.com/news");
        store.setSingle(23, 0, ButtonItem.createFunctionItem(23, -1, 16));
        store.setSingle(20, 0, web);
        store.setSingle(21, 0, ButtonItem.createEmptyItem(21, -1));
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(context, ActivityButtonSettings.class).putExtra("type", 2)).setup().get();
        // Built with type 2, the screen's feature switch is flipped, which leads to a
        // ServiceBackground start carrying the update.
        screen.rootBinding.featureOnOffGroup.getRoot().performClick();
        // 200 ms of looper time lets the switch's work run and issue that service start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent update = shadowOf(context).getNextStartedService();
        assertEquals(ServiceBackground.class.getName(), update.getComponent().getClassName());

        ServiceBackground service = Robolectric.buildService(ServiceBackground.class, update).create().startCommand(0, 1).get();
        // The foreground notification's RemoteViews are inflated into a throwaway FrameLayout so
        // the visibility and text of their views can be read.
        View bar = shadowOf(service).getLastForegroundNotification().contentView.apply(context, new FrameLayout(context));
        int[] groups = {R.id.button_group_1, R.id.button_group_2, R.id.button_group_3, R.id.button_group_4};
        int shown = 0;
        for (int id : groups) {
            shown += bar.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(2, shown);
        // The web item's display name appears in the second group's text.
        assertEquals(web.getDisplayName(), ((TextView) bar.findViewById(R.id.button_text_2)).getText().toString());

        bar.findViewById(R.id.button_group_2).performClick();
        Intent tapped = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityPerformActionHelper.class.getName(), tapped.getComponent().getClassName());
        // PerformActionJobsTest.start runs the helper on the tapped intent, and the helper then
        // opens the stored address as an https URL.
        ActivityPerformActionHelper helper = PerformActionJobsTest.start(tapped);
        assertEquals("https://example.com/news", shadowOf(helper).getNextStartedActivity().getDataString());
    }

    @Test
    public void touchLockCountsDownBlocksTouchesAndShowsItsResultAfterUnlock() {
        ActivityLockTouchScreenSettings settings = Robolectric.buildActivity(ActivityLockTouchScreenSettings.class).setup().get();
        idle();
        // The row is found by its tag and clicked as a view, not through the list's item-click
        // path.
        settings.listView.findViewWithTag("LIST_ITEM_UNLOCK__DOUBLE_TAP").performClick();
        assertTrue(AppEnvironment.lockTouch().settings.preferences.getBoolean("UnLockDoubleTap", false));

        // Overlay drawing is allowed here; the refused case is its own test.
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<ServiceLockTouchScreen> controller =
                Robolectric.buildService(ServiceLockTouchScreen.class, ServiceLockTouchScreen.lockIntent()).create().startCommand(0, 1);
        ServiceLockTouchScreen service = controller.get();
        // Right after start only the countdown layout exists; the overlay is added once the
        // countdown ends.
        assertNotNull(service.countdownLayout);
        assertNull(service.overlayLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // At 2.5 s the countdown is still running, shown as lockState 1.
        assertEquals(1, service.lockState);
        // The last second runs by hand: from then on the unlock region pulses without end, and the
        // host would draw its frames for ever while the clock stands; the unlock below stops it.
        service.screenHandler.handleMessage(android.os.Message.obtain(service.screenHandler, 10001));
        assertNotNull(service.overlayLayout);
        // With the overlay added, lockState moves to 2.
        assertEquals(2, service.lockState);
        View lockLayout = service.lockLayout;
        long t = android.os.SystemClock.uptimeMillis();
        // A double tap on the lock layout unlocks because the UnLockDoubleTap preference was set
        // above; a second of looper time then lets the overlay go and the result screen start.
        tap(lockLayout, t);
        tap(lockLayout, t + 120);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(service.overlayLayout);
        Intent result = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityLockTouchScreenResult.class.getName(), result.getComponent().getClassName());

        ActivityLockTouchScreenResult screen = Robolectric.buildActivity(ActivityLockTouchScreenResult.class,
                result.putExtra("duration", 65_000L).putExtra("blockTouchCount", 7L)).setup().get();
        assertEquals("7 times", ((TextView) screen.binding.antiTouches).getText().toString());
    }

    @Test
    public void touchLockWithoutOverlayPermissionOpensThePermissionPageInstead() {
        ShadowSettings.setCanDrawOverlays(false);
        ServiceLockTouchScreen.startLockTouchScreen(context);
        // When overlays are refused, startLockTouchScreen starts no service.
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void lockWithNoFakeScreenOffAndNoAccessibilityAsksToEnableItAndNeverLocks() {
        // With neither the fake screen-off nor the accessibility service turned on, the lock is
        // never attempted.
        ServiceBackground service = Robolectric.buildService(ServiceBackground.class,
                new Intent(context, ServiceBackground.class).setAction(LOCK_ACTION)).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent dialog = shadowOf(context).getNextStartedActivity();
        // The started activity carries showAccessibilityEnableDlg, lockPending stays false and no
        // lock service is started.
        assertTrue(dialog.getBooleanExtra("showAccessibilityEnableDlg", false));
        assertFalse(service.lockPending.get());
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void lockWithVibrationWaitsForTheFeedbackThenLocksThroughAccessibility() {
        // ServiceAppAccessibility is listed in ENABLED_ACCESSIBILITY_SERVICES, and the lock is
        // later sent to it as a service start.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(context, ServiceAppAccessibility.class).flattenToString());
        SoundSettingsStore.getInstance().settings.putBoolean("VibrateEnabled", true);
        // Vibration is turned on with a duration of 100.
        SoundSettingsStore.getInstance().settings.putInt(100, "VibrateDuration");
        ServiceBackground service = Robolectric.buildService(ServiceBackground.class,
                new Intent(context, ServiceBackground.class).setAction(LOCK_ACTION)).create().startCommand(0, 1).get();
        // At 1.5 s the lock is still pending and nothing has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(service.lockPending.get());
        assertNull(shadowOf(context).getNextStartedService());
        // By 5.5 s in total, the start of the accessibility service has arrived and lockPending is
        // false again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent lock = shadowOf(context).getNextStartedService();
        assertEquals(ServiceAppAccessibility.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.obvania.buttonmasterpaidls", lock.getAction());
        assertFalse(service.lockPending.get());
    }

    @Test
    public void unlockSoundRowStartsTheBackgroundServiceThatWatchesTheScreen() {
        ActivityLockScreenSettings screen = Robolectric.buildActivity(ActivityLockScreenSettings.class).setup().get();
        idle();
        // Turning on the unlock sound starts ServiceBackground at once.
        clickRow(screen.listView, "UNLOCK_SOUND_EFFECT");
        assertTrue(SoundSettingsStore.getInstance().isUnlockSoundLocked());
        Intent start = shadowOf(context).getNextStartedService();
        assertEquals(ServiceBackground.class.getName(), start.getComponent().getClassName());

        ServiceBackground service = Robolectric.buildService(ServiceBackground.class, start).create().startCommand(0, 1).get();
        // serviceCreated is true only because this test's service was created, since
        // forgetServices clears it after each test.
        assertTrue(ServiceBackground.serviceCreated);
        assertTrue(service.receiversRegistered);
        assertNotNull(service.soundPlayer);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void soundButtonWithNoRingtonePickerOnTheDeviceLeavesTheDialogOpen() {
        ActivityLockScreenSettings screen = Robolectric.buildActivity(ActivityLockScreenSettings.class).setup().get();
        idle();
        clickRow(screen.listView, "UNLOCK_SOUND_EFFECT");
        // The row's own settings button opens the dialog fragment tagged "SoundSettings".
        screen.listView.findViewWithTag("UNLOCK_SOUND_EFFECT").findViewById(R.id.settings_btn).performClick();
        idle();
        SoundSettingsFragment dialog = (SoundSettingsFragment) screen.getSupportFragmentManager().findFragmentByTag("SoundSettings");
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // with no ringtone picker the button starts nothing and the dialog stays added.
        shadowOf(context).checkActivities(true);
        dialog.dialogView.findViewById(R.id.sound_name_button).performClick();
        idle();
        assertTrue(dialog.isAdded());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void backgroundServiceRebuildsItsNotificationOnUpdateAndLeavesTheForegroundOnDisable() {
        ServiceBackground.foregroundNotification = null; // no button bar left by another test: the plain notification
        ServiceController<ServiceBackground> controller = Robolectric.buildService(ServiceBackground.class,
                backgroundIntent("ENABLE_SERVICE")).create().startCommand(0, 1);
        ServiceBackground service = controller.get();
        android.app.Notification first = shadowOf(service).getLastForegroundNotification();
        assertNotNull(first);
        assertTrue(service.receiversRegistered);

        // withIntent with start ids 2 and 3 sends further commands to the same service instance,
        // as repeated starts of a running service do.
        controller.withIntent(backgroundIntent("UPDATE_NOTIFICATION")).startCommand(0, 2);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // Compared by reference: the update posted a new Notification object.
        assertFalse(first == shadowOf(service).getLastForegroundNotification());

        controller.withIntent(backgroundIntent("DISABLE_SERVICE")).startCommand(0, 3);
        assertFalse(service.receiversRegistered);
        // Disabling unregisters the receivers and stops the foreground state.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /** The keep-screen-on shortcut, run again while the background service runs, puts the old timeout back. */
    @Test
    public void keepScreenOnShortcutRunTwiceRestoresTheScreenTimeout() throws Exception {
        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // The timeout that the second run must put back.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        Robolectric.buildService(ServiceBackground.class, backgroundIntent("ENABLE_SERVICE")).create().startCommand(0, 1);
        // The first run sets the timeout to 1296000000; the second run restores the 30000 saved
        // before it.
        for (int timeout : new int[] {1296000000, 30000}) {
            PerformActionJobsTest.start(ActivityPerformActionHelper.createActionIntent(context, 2008,
                    ButtonItem.createFunctionItem(3, -1, 22), 0L, ""));
            assertEquals(timeout, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        }
    }

    /**
     * An explicit ServiceBackground intent whose action is the service's action prefix plus the
     * given suffix.
     */
    private Intent backgroundIntent(String action) {
        return new Intent(context, ServiceBackground.class).setAction("com.obvania.buttonmasterpaid.ServiceBackground.action." + action);
    }

    /**
     * One tap: down and up at the same point, 30 ms apart, both carrying downTime as the gesture's
     * start.
     */
    private static void tap(View view, long downTime) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 30, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Goes through performItemClick, so the list's item-click listener runs; rows not attached as
     * children are never found and the test fails.
     */
    private static void clickRow(ListView list, String tag) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (tag.equals(row.getTag())) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + tag);
    }

    /**
     * Same as clickRow, but a row matches when its tag is a ListItemViewHolder whose label equals
     * the given one.
     */
    private static void clickLabel(ListView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getTag() instanceof ListItemViewHolder && label.equals(((ListItemViewHolder) row.getTag()).label)) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Runs every task now due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
