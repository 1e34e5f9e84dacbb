/*
 * Tests the screenshot and screen-recording paths started by launcher shortcuts.
 * ActivityPerformActionHelper turns a shortcut action into ActivityScreenshot or
 * ActivityRecordScreen. That screen asks the system for capture consent, keeps the granted intent
 * in the static projectionIntent, and sends a start command to ServiceScreenshot or
 * ServiceRecordScreen. The tests build each service by hand from the queued intent and drive it
 * with looper time. They read results from MediaStoreStandIn's lists, the notification manager's
 * shadow and the next started activity. Settings come from the AppEnvironment and
 * ScreenStateHolder stores, and clearConsent resets the static state around every test.
 */
package com.obvania.buttonmaster.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;
import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.CaptureGalleryJobsTest;
import com.obvania.buttonmaster.ui.CaptureGalleryJobsTest.MediaStoreStandIn;
import com.obvania.buttonmasterpaid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.AppEnvironment;
import unnamed.ScreenStateHolder;

/** Screenshot and screen recording from the launcher shortcuts: consent, capture service, result screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureJobsTest {
    private final Application context = ApplicationProvider.getApplicationContext();

    /** The granted consent outlives a screen (a static), so each test starts without one. */
    @Before
    @After
    public void clearConsent() {
        // Reset both before and after each test, so no test sees a consent or an active capture
        // that another test left behind.
        ActivityScreenshot.projectionIntent = null;
        ActivityRecordScreen.projectionIntent = null;
        ServiceScreenshot.setCapturing(false);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a launcher shortcut action through the action helper and returns the screen it opens. */
    private Intent runShortcut(String action) {
        // With overlay and notification permission granted, the helper goes straight to the
        // capture screen instead of a permission request.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent shortcut = new Intent(action).setClass(context, ActivityPerformActionHelper.class);
        Robolectric.buildActivity(ActivityPerformActionHelper.class, shortcut).setup();
        idle();
        // The helper starts the screen on the app context, so the intent is read from the
        // application's shadow.
        return shadowOf(context).getNextStartedActivity();
    }

    private File writePng(String name) throws Exception {
        File file = new File(context.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 300 by 600 bitmap. The quality value 100 has no effect on PNG output.
            Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void screenshotShortcutAsksForConsentThenStartsTheCapture() {
        Intent open = runShortcut("com.obvania.buttonmaster.action.TAKE_SCREENSHOT");
        assertEquals(ActivityScreenshot.class.getName(), open.getComponent().getClassName());

        ActivityScreenshot screen = Robolectric.buildActivity(ActivityScreenshot.class, open).setup().get();
        ShadowActivity.IntentForResult consent = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the system's capture consent is asked for", consent);
        Intent granted = new Intent("granted");
        // A marker intent is delivered as the consent, so the test can follow that same object
        // into the static and the service command.
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, granted);
        idle();

        // The screen keeps the very intent it received, not a copy.
        assertSame(granted, ActivityScreenshot.projectionIntent);
        Intent command = shadowOf(context).getNextStartedService();
        assertEquals(ServiceScreenshot.class.getName(), command.getComponent().getClassName());
        assertEquals(ServiceScreenshot.ACTION_START_CAPTURE, command.getAction());
        // Compared by action rather than identity, since the extra may come back as a different
        // object.
        assertEquals(granted.getAction(), ((Intent) command.getParcelableExtra("projectionIntent")).getAction());
        assertTrue(screen.isFinishing());
    }

    /** A kept consent starts the next screenshot without the screen, counting down when asked. */
    @Test
    public void keptConsentStartsTheNextScreenshotDirectly() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityScreenshot.projectionIntent = new Intent("granted");
        // With a consent already kept, start sends commands straight to ServiceScreenshot: false
        // gives START_CAPTURE and true gives START_COUNT_DOWN, in call order.
        ActivityScreenshot.start(context, false);
        ActivityScreenshot.start(context, true);

        // No screen opens while a consent is kept.
        assertNull(shadowOf(context).getNextStartedActivity());
        assertEquals(ServiceScreenshot.ACTION_START_CAPTURE, shadowOf(context).getNextStartedService().getAction());
        assertEquals(ServiceScreenshot.ACTION_START_COUNT_DOWN, shadowOf(context).getNextStartedService().getAction());
    }

    @Test
    public void countdownCapturesOnlyWhenItEnds() {
        // The store's putInt takes the value first and the key second. The looper checks below
        // show the countdown running at 1.5 s and over by 4 s.
        AppEnvironment.getInstance().store.putInt(3000, "Countdown");
        ActivityScreenshot.projectionIntent = new Intent("granted");
        ServiceController<ServiceScreenshot> controller = Robolectric.buildService(ServiceScreenshot.class,
                new Intent(ServiceScreenshot.ACTION_START_COUNT_DOWN).putExtra("projectionIntent", ActivityScreenshot.projectionIntent));
        ServiceScreenshot service = controller.create().startCommand(0, 1).get();
        // Halfway through: the flag is still set and the service has not stopped itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue("still counting", ServiceScreenshot.countDownEnabled);
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Brings the total to 4000 ms, past the countdown, so the capture runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(ServiceScreenshot.countDownEnabled);
        // The capture ran: this host's system refuses the consent, so it is dropped.
        assertNull(ActivityScreenshot.projectionIntent);
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }

    /** The whole screenshot from its shortcut: countdown, capture, the file as the settings say, its notification. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shortcutCountsDownCapturesAndSavesTheScreenshot() throws Exception {
        // After installMediaStore, the saved files, their folders and the inserted values are read
        // from MediaStoreStandIn's lists.
        CaptureGalleryJobsTest.installMediaStore();
        // A countdown that the checks below find unfinished at 1500 ms and finished by 2500 ms.
        AppEnvironment.getInstance().store.putInt(2000, "Countdown");
        AppEnvironment.getInstance().store.putInt(1, "ImageFormat"); // "PNG" in the settings dialog
        AppEnvironment.getInstance().store.putString("FileNamePrefix", "Shot_");
        AppEnvironment.getInstance().store.putString("FolderType", "TYPE_DIRECTORY_DCIM");
        Intent open = runShortcut("com.obvania.buttonmaster.action.TAKE_SCREENSHOT");
        ActivityScreenshot screen = Robolectric.buildActivity(ActivityScreenshot.class, open).setup().get();
        ShadowActivity.IntentForResult consent = shadowOf(screen).getNextStartedActivityForResult();
        // HostScreenProjection.grant() gives a consent the capture can use here, unlike the bare
        // marker intents in the other tests.
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, HostScreenProjection.grant());
        idle();

        // The service is built from the start command that the granted consent queued.
        ServiceController<ServiceScreenshot> controller = Robolectric.buildService(ServiceScreenshot.class,
                shadowOf(context).getNextStartedService());
        ServiceScreenshot service = controller.create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // At 1500 ms the countdown is still running, so nothing has been saved.
        assertTrue("still counting", MediaStoreStandIn.files.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // get(0) fails if nothing was saved after 2500 ms.
        File shot = MediaStoreStandIn.files.get(0);
        // The DCIM folder type puts screenshots in its Screenshots subfolder.
        assertEquals("DCIM/Screenshots/", MediaStoreStandIn.folders.get(0));
        assertTrue(shot.getName(), shot.getName().startsWith("Shot_") && shot.getName().endsWith(".png"));
        Bitmap image = BitmapFactory.decodeFile(shot.getPath());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The capture covers the full display, width and height alike.
        assertEquals(metrics.widthPixels, image.getWidth());
        assertEquals(metrics.heightPixels, image.getHeight());
        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(R.string.lec_screen_capture_click_to_view);
        assertNotNull("view", posted.contentIntent);
        // Share is the first action and delete the second.
        assertEquals(context.getString(R.string.lec_nv_button_share), posted.actions[0].title.toString());
        assertEquals(context.getString(R.string.lec_nv_button_delete), posted.actions[1].title.toString());
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }

    @Test
    public void refusedConsentEndsTheScreenshotWithoutCapture() {
        ShadowSettings.setCanDrawOverlays(true);
        // Built without an intent but with overlays allowed, so the screen goes straight to the
        // consent request.
        ActivityScreenshot screen = Robolectric.buildActivity(ActivityScreenshot.class).setup().get();
        ShadowActivity.IntentForResult consent = shadowOf(screen).getNextStartedActivityForResult();
        // A refusal comes back as RESULT_CANCELED with no data.
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        idle();

        assertNull(ActivityScreenshot.projectionIntent);
        assertNull(shadowOf(context).getNextStartedService());
        assertFalse(ServiceScreenshot.captureActive);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutOverlayPermissionTheScreenshotAsksForItFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityScreenshot screen = Robolectric.buildActivity(ActivityScreenshot.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester", request.intent.getComponent().getClassName());
        // The requester receives the asking function in the function extra, and its value is
        // checked as sent.
        assertEquals(16, request.intent.getIntExtra("function", 0));
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void captureServiceDropsAConsentTheSystemRefuses() {
        // A marker intent that this host's system refuses as a consent.
        ActivityScreenshot.projectionIntent = new Intent("stale");
        ServiceController<ServiceScreenshot> controller = Robolectric.buildService(ServiceScreenshot.class,
                new Intent(ServiceScreenshot.ACTION_START_CAPTURE).putExtra("projectionIntent", ActivityScreenshot.projectionIntent)
                        .putExtra("immediate", true));
        ServiceScreenshot service = controller.create().startCommand(0, 1).get();
        idle();

        // The refused consent is cleared, and the service stops itself after telling the user.
        assertNull("the next screenshot asks for consent anew", ActivityScreenshot.projectionIntent);
        assertFalse(ServiceScreenshot.captureActive);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The refusal shows the not-supported message as a toast.
        assertEquals(context.getString(R.string.lec_msg_not_support_function), ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    /** With the result page off, a finished capture plays its preview on this screen. */
    @Test
    public void finishedScreenshotShowsItsPreview() throws Exception {
        // With the result page off, the finished capture is shown on this screen instead of the
        // gallery.
        AppEnvironment.getInstance().store.putBoolean("ResultPage", false);
        File shot = writePng("Screenshot_1.png");
        Intent done = new Intent("com.obvania.buttonmasterpaid.action.FINISH_SCREEN_CAPTURE")
                .setClass(context, ActivityScreenshot.class).putExtra("filePath", shot.getPath());
        ActivityScreenshot screen = Robolectric.buildActivity(ActivityScreenshot.class, done).setup().get();

        ImageView preview = screen.findViewById(R.id.screenshot);
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
        // The screen tag tells a finished screenshot apart from the other modes of the activity.
        assertEquals("ScreenshotFinish", screen.getScreenTag());
        // The preview shrinks away, then it is hidden and the screen closes.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.root_view).getVisibility());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void finishedScreenshotOpensTheGalleryWhenTheResultPageIsOn() throws Exception {
        AppEnvironment.getInstance().store.putBoolean("ResultPage", true);
        File shot = writePng("Screenshot_2.png");
        Intent done = new Intent("com.obvania.buttonmasterpaid.action.FINISH_SCREEN_CAPTURE")
                .setClass(context, ActivityScreenshot.class).putExtra("filePath", shot.getPath());
        ActivityScreenshot screen = Robolectric.buildActivity(ActivityScreenshot.class, done).setup().get();

        // With the result page on, the gallery opens on the file path and the video flag is false.
        Intent gallery = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityMediaBrowser.class.getName(), gallery.getComponent().getClassName());
        assertEquals(shot.getPath(), gallery.getStringExtra("filePath"));
        assertFalse(gallery.getBooleanExtra("video", true));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recordShortcutAsksForConsentThenStartsTheRecorder() {
        // The stored Resolution value ends up as the recorder config's videoWidth.
        ScreenStateHolder.getInstance().settings.putInt(240, "Resolution");
        Intent open = runShortcut("com.obvania.buttonmaster.action.RECORD_SCREEN");
        assertEquals(ActivityRecordScreen.class.getName(), open.getComponent().getClassName());

        ActivityRecordScreen screen = Robolectric.buildActivity(ActivityRecordScreen.class, open).setup().get();
        ShadowActivity.IntentForResult consent = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the system's capture consent is asked for", consent);
        Intent granted = new Intent("granted");
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, granted);
        idle();

        assertSame(granted, ActivityRecordScreen.projectionIntent);
        Intent command = shadowOf(context).getNextStartedService();
        assertEquals(ServiceRecordScreen.class.getName(), command.getComponent().getClassName());
        assertEquals("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.START_RECORDING", command.getAction());
        // The recorder config travels as a parcelable extra on the start command.
        ScreenRecorderConfig config = command.getParcelableExtra("recordConfig");
        assertEquals("the chosen resolution is recorded", 240, config.videoWidth);
        assertTrue(screen.isFinishing());
    }

    /** Recording from the consent: start, pause and resume, stop; the file is published where the settings say. */
    @Test
    public void grantedConsentRecordsPausesAndFinishesTheRecording() throws Exception {
        CaptureGalleryJobsTest.installMediaStore();
        ScreenStateHolder.getInstance().settings.putBoolean("ResultPage", true);
        ShadowSettings.setCanDrawOverlays(true);
        // RECORD_AUDIO is granted as well, so the recording starts without asking again.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        ActivityRecordScreen screen = Robolectric.buildActivity(ActivityRecordScreen.class).setup().get();
        ShadowActivity.IntentForResult consent = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, HostScreenProjection.grant());
        idle();

        ServiceController<ServiceRecordScreen> controller = Robolectric.buildService(ServiceRecordScreen.class,
                shadowOf(context).getNextStartedService());
        ServiceRecordScreen service = controller.create().startCommand(0, 1).get();
        idle();
        assertTrue("recording", ServiceRecordScreen.isRecordingRunning());
        // The service runs in the foreground under notification id 1111.
        assertEquals(1111, shadowOf(service).getLastForegroundNotificationId());

        // Each playPauseIntent toggles the recording: the first pauses while keeping the session,
        // the second resumes. The rising start ids keep the commands distinct.
        controller.withIntent(service.playPauseIntent).startCommand(0, 2);
        assertFalse("paused", ServiceRecordScreen.isRecordingRunning());
        assertTrue(ServiceRecordScreen.isSessionActive());
        controller.withIntent(service.playPauseIntent).startCommand(0, 3);
        assertTrue("resumed", ServiceRecordScreen.isRecordingRunning());

        // Stopping finishes the file asynchronously before the finish screen is started.
        controller.withIntent(new Intent("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.STOP_RECORDING")).startCommand(0, 4);
        Intent finished = null;
        // Up to 250 rounds of 20 ms. Each round drains every started activity and keeps the
        // FINISH_RECORD one, because other activities may start in between.
        for (int i = 0; i < 250 && finished == null; i++) {
            Thread.sleep(20);
            idle();
            for (Intent next; (next = shadowOf(context).getNextStartedActivity()) != null; ) {
                if ("com.obvania.buttonmasterpaid.action.FINISH_RECORD".equals(next.getAction())) finished = next;
            }
        }
        assertEquals("com.obvania.buttonmasterpaid.action.FINISH_RECORD", finished.getAction());
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();

        File video = MediaStoreStandIn.files.get(0);
        // filePath carries the content Uri of the first insert, id 1, rather than a file system
        // path.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1).toString(), finished.getStringExtra("filePath"));
        assertEquals("DCIM/ScreenRecorder/", MediaStoreStandIn.folders.get(0));
        assertTrue(video.getName(), video.getName().startsWith("ScreenRecord_") && video.getName().endsWith(".mp4") && video.exists());
        // After finishing, IS_PENDING is 0, so the video is published.
        assertEquals("published", 0, (int) MediaStoreStandIn.values.get(0).getAsInteger(MediaStore.Video.Media.IS_PENDING));
    }

    @Test
    public void recordingWithoutConsentEndsWithTheErrorPage() {
        ScreenStateHolder.getInstance().settings.putBoolean("ResultPage", true);
        // The config is there but no consent was ever granted, so the session cannot start.
        Intent start = new Intent("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.START_RECORDING")
                .putExtra("recordConfig", ScreenRecorderConfig.load(context));
        ServiceController<ServiceRecordScreen> controller = Robolectric.buildService(ServiceRecordScreen.class, start);
        controller.create().startCommand(0, 1);
        idle();

        // The session never becomes active, and the error page opens instead.
        assertFalse(ServiceRecordScreen.isSessionActive());
        Intent page = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityRecordScreen.class.getName(), page.getComponent().getClassName());
        assertEquals("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR", page.getAction());
        controller.destroy();
    }

    /** A fresh service asked to count down or record without a config ends with the error page too. */
    @Test
    public void startWithoutAConfigEndsWithTheErrorPage() {
        ScreenStateHolder.getInstance().settings.putBoolean("ResultPage", true);
        // Each action goes to a freshly built service, and both must end on the error page.
        for (String action : new String[] {"START_COUNT_DOWN", "START_RECORDING"}) {
            ServiceController<ServiceRecordScreen> controller = Robolectric.buildService(ServiceRecordScreen.class,
                    new Intent("com.obvania.buttonmasterpaid.action.ServiceRecordScreen." + action));
            controller.create().startCommand(0, 1);
            idle();

            assertFalse(ServiceRecordScreen.isSessionActive());
            Intent page = shadowOf(context).getNextStartedActivity();
            // The action is used as the assertion message, so a failure names the command that
            // caused it.
            assertEquals(action, "com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR", page.getAction());
            controller.destroy();
        }
    }

    @Test
    public void finishedRecordingOpensTheVideoGallery() {
        ScreenStateHolder.getInstance().settings.putBoolean("ResultPage", true);
        // outWidth and outHeight accompany the finished file in the intent.
        Intent done = new Intent("com.obvania.buttonmasterpaid.action.FINISH_RECORD").setClass(context, ActivityRecordScreen.class)
                .putExtra("filePath", "/sdcard/DCIM/ScreenRecorder/ScreenRecord_1.mp4").putExtra("outWidth", 720).putExtra("outHeight", 1280);
        ActivityRecordScreen screen = Robolectric.buildActivity(ActivityRecordScreen.class, done).setup().get();

        Intent gallery = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityMediaBrowser.class.getName(), gallery.getComponent().getClassName());
        // A finished recording opens the gallery with the video flag set and the same path.
        assertTrue(gallery.getBooleanExtra("video", false));
        assertEquals("/sdcard/DCIM/ScreenRecorder/ScreenRecord_1.mp4", gallery.getStringExtra("filePath"));
        assertEquals("ScreenRecordFinish", screen.getScreenTag());
        assertTrue(screen.isFinishing());
    }
}
