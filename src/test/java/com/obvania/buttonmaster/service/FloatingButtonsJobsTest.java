/*
 * Robolectric tests of the floating button overlay. start() sends the start request through
 * FloatingButtonUtils, takes the started-service intent, runs ServiceFloatingBall with it and
 * records the controller so tearDown destroys it. Tests then read the windows the service added
 * from the shadow WindowManager, reach each button's FloatingBallController by id, and drive it
 * with synthetic touches, local broadcasts and system broadcasts. Per-button state is set through
 * AppFlags.getPrefs and global flags on AppGlobals, and the paid state is switched on through
 * PremiumStateManager before a start where a test needs it. idle() runs posted main-looper work,
 * and await() polls for results from background threads.
 */
package com.obvania.buttonmaster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityFloatingBallPosChangeConfirm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.app.AlertDialog;
import android.content.DialogInterface;

import unnamed.AnimatedCatView;
import unnamed.AppFlags;
import unnamed.BatteryIndicatorView;
import unnamed.IconLoader;
import unnamed.MemoryUsageView;
import unnamed.AppGlobals;
import unnamed.AppState;
import unnamed.ButtonActionStore;
import unnamed.FloatingBallController;
import unnamed.FloatingButtonUtils;
import unnamed.PremiumStateManager;

/** The floating buttons overlay, from the start request through ServiceFloatingBall to its windows. */
@RunWith(RobolectricTestRunner.class)
public class FloatingButtonsJobsTest {
    /**
     * Builder action names such as HIDE_ICON are appended to this prefix to form the broadcast
     * action.
     */
    private static final String BUILDER = "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.";
    private Application app;
    /**
     * Every controller created by start() is kept here; tests that destroy one early remove it
     * first, so tearDown does not destroy it twice.
     */
    private final List<ServiceController<ServiceFloatingBall>> services = new ArrayList<>();

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Lists the app's accessibility service as enabled in secure settings before each test
        // runs.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + ServiceAppAccessibility.class.getName());
    }

    /** LocalBroadcastManager outlives the test's application: the services' receivers go with them. */
    @After
    public void tearDown() {
        for (ServiceController<ServiceFloatingBall> controller : services) {
            controller.destroy();
        }
    }

    /** The intro's start request, as FloatingButtonUtils sends it, handled by the service it names. */
    private ServiceFloatingBall start(boolean intro) {
        // Robolectric only records a started service, so the recorded intent is replayed into a
        // real service controller below.
        FloatingButtonUtils.startFloatingButtons(app, null, intro, 0, 0);
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        ServiceController<ServiceFloatingBall> controller =
                Robolectric.buildService(ServiceFloatingBall.class, intent).create().startCommand(0, 1);
        services.add(controller);
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Work that the code hands to a background dispatcher comes back to the main thread: wait for it. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about 3 s, idling each round so main-thread callbacks posted
        // by background work can run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checking once more makes a timeout fail the test instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    private List<View> windows(ServiceFloatingBall service) {
        // The shadow window manager keeps every view added through addView; extracting it exposes
        // that list.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WindowManager.class))).getViews();
    }

    private FloatingBallController ball(ServiceFloatingBall service, int id) {
        // The map is keyed by button id and gives null for a button that is not shown.
        return service.getOverlayController().ballViews.get(id);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now, with meta state 0. The event goes straight to the
        // view, bypassing window dispatch, and is recycled afterwards.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void broadcast(Intent intent) {
        // Local broadcasts are delivered through the main looper, so idling is needed before
        // checking their effect.
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        idle();
    }

    @Test
    public void enableServiceShowsEachEnabledButtonInForegroundAtItsStoredPlace() {
        AppGlobals.appPreferences.setFloatingBallEnabled(1, true);
        AppGlobals.appPreferences.setFloatingBallEnabled(2, true);
        AppState prefs = AppFlags.getPrefs(app, 2);
        // Button 2 is stored at (120, 340) for rotation 0, which the layout params must show.
        prefs.setX(0, 120);
        prefs.setY(0, 340);
        ButtonItem look = prefs.getButtonItem();
        look.setCustomIcon(IconLoader.createIcon(app, 5));
        // A scale of 150 multiplies the 56 dp icon size by 1.5; at density 1 that gives 84 px.
        look.getCustomIcon().scale = 150f;
        look.setIconColorEnabled(true);
        look.setIconColor(Color.RED);
        prefs.saveButtonItem(look);

        ServiceFloatingBall service = start(true);

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        List<View> views = windows(service);
        assertEquals(2, views.size());
        FloatingBallController second = ball(service, 2);
        assertTrue(views.contains(second.ballView));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) second.ballView.getLayoutParams();
        assertEquals(120, params.x);
        assertEquals(340, params.y);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertEquals((int) (56 * app.getResources().getDisplayMetrics().density * 1.5f), second.iconView.getLayoutParams().width);
        assertEquals(IconLoader.createIcon(app, 5).iconResId, shadowOf(second.iconView.getDrawable()).getCreatedFromResId());
        // An enabled icon colour is applied as a SRC_IN red filter, which tints the icon's shape.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), second.iconView.getColorFilter());
        assertTrue(FloatingButtonUtils.floatingServiceActive);
    }

    @Test
    public void unpaidWithoutIntroShowsNothingAndPaidShowsButtonsPastTheFreeTwo() {
        AppGlobals.appPreferences.setFloatingBallEnabled(1, true);
        AppGlobals.appPreferences.setFloatingBallEnabled(3, true);
        ServiceFloatingBall service = start(false);
        // Without the intro flag and before any paid state, no enabled button gets a window.
        assertTrue(windows(service).isEmpty());

        // This notifyListeners(false, true) call is what puts the app in the paid state throughout
        // these tests.
        PremiumStateManager.getInstance().notifyListeners(false, true);
        ServiceFloatingBall paid = start(false);
        assertEquals(2, windows(paid).size());
        assertNotNull(ball(paid, 3));
    }

    @Test
    public void tapRunsTheButtonsStoredSingleTapAction() {
        AppGlobals.appPreferences.setFloatingBallEnabled(1, true);
        // Single tap: the accessibility swipe-right gesture (function 61).
        new ButtonActionStore(app).setSingle(1, 1, ButtonItem.createFunctionItem(1, 2000, 61));
        ServiceFloatingBall service = start(true);
        FloatingBallController ball = ball(service, 1);
        // start(true) shows the intro, and clearing this flag lets the touches below reach normal
        // handling.
        ball.showingIntro = false;
        // Services started during startup are cleared, so the next one is the action's.
        shadowOf(app).clearStartedServices();

        touch(ball.ballView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(ball.ballView, MotionEvent.ACTION_UP, 10, 10);
        // The clock is moved 400 ms so a tap that is handled after a delay has fired before
        // checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_RIGHT", started.getAction());
    }

    @Test
    public void dragStoresTheNewPlaceAndEdgeModeSnapsToTheNearerSide() {
        AppGlobals.appPreferences.setFloatingBallEnabled(1, true);
        AppGlobals.appPreferences.setFloatingBallEnabled(2, true);
        // Button 2 is given position mode 2, which the second half of the test expects to snap to
        // an edge.
        AppFlags.getPrefs(app, 2).store.putInt(2, "Pos");
        ServiceFloatingBall service = start(true);
        FloatingBallController free = ball(service, 1);
        free.showingIntro = false;

        touch(free.ballView, MotionEvent.ACTION_DOWN, 5, 5);
        touch(free.ballView, MotionEvent.ACTION_MOVE, 105, 205);
        touch(free.ballView, MotionEvent.ACTION_UP, 105, 205);
        // The drag runs from (5, 5) to (105, 205), so the stored place moves by the finger's
        // delta: x 100, y 200 for the current rotation.
        assertEquals(100, AppFlags.getPrefs(app, 1).getX(free.getRotation()));
        assertEquals(200, AppFlags.getPrefs(app, 1).getY(free.getRotation()));

        FloatingBallController edge = ball(service, 2);
        edge.showingIntro = false;
        int width = app.getResources().getDisplayMetrics().widthPixels;
        touch(edge.ballView, MotionEvent.ACTION_DOWN, 5, 5);
        touch(edge.ballView, MotionEvent.ACTION_MOVE, width - 40, 305);
        touch(edge.ballView, MotionEvent.ACTION_UP, width - 40, 305);
        // Released 40 px from the right edge, the button snaps flush right; for example, on a 320
        // px wide screen x becomes 320 minus iconWidth.
        assertEquals(width - edge.iconWidth, AppFlags.getPrefs(app, 2).getX(edge.getRotation()));
    }

    @Test
    public void aMoveThatNeedsConfirmingIsKeptOnOkAndReturnedOnCancel() {
        AppGlobals.appPreferences.setFloatingBallEnabled(1, true);
        AppState prefs = AppFlags.getPrefs(app, 1);
        // Position mode 3 makes a move wait for the confirmation screen.
        prefs.store.putInt(3, "Pos");
        ServiceFloatingBall service = start(true);
        FloatingBallController ball = ball(service, 1);
        ball.showingIntro = false;
        int rotation = ball.getRotation();

        // OK runs first and Cancel second. Each round moves the button 150 px right from wherever
        // the previous round left it.
        for (int answer : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            int startX = ball.layoutParams.x;
            touch(ball.ballView, MotionEvent.ACTION_DOWN, 5, 5);
            touch(ball.ballView, MotionEvent.ACTION_MOVE, 155, 105);
            touch(ball.ballView, MotionEvent.ACTION_UP, 155, 105);
            Intent confirm = shadowOf(app).getNextStartedActivity();
            assertEquals(ActivityFloatingBallPosChangeConfirm.class.getName(), confirm.getComponent().getClassName());
            // Setting up the confirm activity shows its dialog, which is then answered through the
            // latest AlertDialog.
            Robolectric.buildActivity(ActivityFloatingBallPosChangeConfirm.class, confirm).setup();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
            idle();
            if (answer == DialogInterface.BUTTON_POSITIVE) {
                assertEquals(startX + 150, prefs.getX(rotation));
                assertEquals(startX + 150, ball.layoutParams.x);
            } else {
                assertEquals(startX, ball.layoutParams.x);
                assertEquals(startX, prefs.getX(rotation));
            }
        }
    }

    @Test
    public void theBuilderBroadcastsHideShowAndMoveTheButton() {
        AppGlobals.appPreferences.setFloatingBallEnabled(1, true);
        ServiceFloatingBall service = start(true);
        FloatingBallController ball = ball(service, 1);
        View root = ball.controlRoot;

        broadcast(new Intent(BUILDER + "HIDE_ICON"));
        assertEquals(View.INVISIBLE, root.getVisibility());
        broadcast(new Intent(BUILDER + "SHOW_ICON"));
        assertEquals(View.VISIBLE, root.getVisibility());

        // HIDE_BUTTON_TEMP hides the button for the given 2000 ms; moving the clock 2100 ms passes
        // that.
        broadcast(new Intent(BUILDER + "HIDE_BUTTON_TEMP").putExtra("duration", 2000L));
        assertEquals(View.INVISIBLE, root.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.VISIBLE, root.getVisibility());

        // A button other than the addressed one keeps its state.
        broadcast(new Intent(BUILDER + "HIDE_ICON").putExtra("fromFbButtonId", 2));
        assertEquals(View.VISIBLE, root.getVisibility());

        // The stored x is changed behind the controller's back, so only a reload can bring it into
        // the layout.
        AppFlags.getPrefs(app, 1).setX(ball.getRotation(), 60);
        broadcast(new Intent(BUILDER + "UPDATE_ORIENTATION").putExtra("menuOrientation", 2));
        // The orientation update applies the stored place after a delay that ends within 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(60, ball.layoutParams.x);
    }

    @Test
    public void aBluetoothOnlyButtonStaysHiddenUntilADeviceConnects() {
        AppGlobals.appPreferences.setFloatingBallEnabled(1, true);
        // With AutoShowInBTs on, the button starts hidden until a Bluetooth connection is
        // reported.
        AppFlags.getPrefs(app, 1).store.putBoolean("AutoShowInBTs", true);
        ServiceFloatingBall service = start(true);
        View root = ball(service, 1).controlRoot;
        assertEquals(View.INVISIBLE, root.getVisibility());

        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_CONNECTED);
        // A connected A2DP profile plus the system ACL broadcast, sent globally rather than
        // locally, make the button visible.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        idle();
        assertEquals(View.VISIBLE, root.getVisibility());
    }

    @Test
    public void updateSettingsReloadsTheStoredLookAndPremiumStateAddsPaidButtons() throws InterruptedException {
        AppGlobals.appPreferences.setFloatingBallEnabled(1, true);
        AppGlobals.appPreferences.setFloatingBallEnabled(4, true);
        ServiceFloatingBall service = start(true);
        FloatingBallController ball = ball(service, 1);
        assertEquals(1, windows(service).size());

        ButtonItem item = AppFlags.getPrefs(app, 1).getButtonItem();
        // An alpha of 51 out of 255 is 0.2 as a view alpha, which await compares within 0.01.
        item.getOrCreateCustomIcon(true).alpha = 51;
        AppFlags.getPrefs(app, 1).saveButtonItem(item);
        FloatingButtonUtils.sendUpdateButtonSettings(1, 1);
        // Settings are reloaded off the main thread, so the result is polled for.
        await(() -> Math.abs(ball.iconView.getAlpha() - 0.2f) < 0.01f);

        PremiumStateManager.getInstance().notifyListeners(false, true);
        // After paid state and this local broadcast, the running service adds button 4 without
        // restarting, going from 1 window to 2.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.obvania.buttonmasterpaid.ActivityBase.action.UPDATE_PREMIUM_STATE"));
        idle();
        assertEquals(2, windows(service).size());
    }

    /**
     * Replaces the button's stored custom icon with the one IconLoader builds for the key and
     * saves it.
     */
    private void setIcon(int buttonId, int iconKey) {
        AppState prefs = AppFlags.getPrefs(app, buttonId);
        ButtonItem item = prefs.getButtonItem();
        item.setCustomIcon(IconLoader.createIcon(app, iconKey));
        prefs.saveButtonItem(item);
    }

    /**
     * Depth-first search that returns the first view of the type, or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void batteryMemoryAndCatIconsDrawFromTheirInputs() {
        PremiumStateManager.getInstance().notifyListeners(false, true);
        for (int id = 1; id <= 3; id++) AppGlobals.appPreferences.setFloatingBallEnabled(id, true);
        // The icon keys for buttons 1 to 3 match the views looked up below: the battery view in
        // button 1, the memory view in 2 and the cat in 3.
        setIcon(1, -8);
        setIcon(2, -11);
        setIcon(3, -13);
        // Sticky, so a receiver registered later still gets it; level 45 of scale 100 gives the
        // label "45".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 45).putExtra("scale", 100).putExtra("status", 3));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total with 1 GiB available means 3 of 4 GB used, shown as "75%" and "3/4GB".
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);

        ServiceFloatingBall service = start(false);
        // The clock is moved 100 ms so delayed first drawing has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        BatteryIndicatorView battery = find(ball(service, 1).ballView, BatteryIndicatorView.class);
        assertEquals("45", battery.labelText);
        assertNotNull(battery.levelLayout);
        Bitmap canvas = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Drawing into a 200 by 200 bitmap runs the view's draw code with real inputs; any
        // exception fails the test.
        battery.draw(new Canvas(canvas));

        MemoryUsageView memoryView = find(ball(service, 2).ballView, MemoryUsageView.class);
        assertEquals("75%", memoryView.usedText);
        assertEquals("3/4GB", memoryView.totalText);

        // The cat lives in the button and is kept within the screen the foreground app leaves it.
        FloatingBallController catBall = ball(service, 3);
        AnimatedCatView cat = catBall.catViewA;
        assertEquals(catBall.iconContainer, cat.getParent());
        // The cat is placed far past any screen width, so the clamp below is what brings it back.
        cat.touchX = 100000f;
        broadcast(new Intent("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED")
                .putExtra("packageName", "com.example.game"));
        assertEquals(catBall.screenLongSide, cat.containerWidth);
        // After the foreground-app broadcast, the container takes the screen's long side and
        // touchX is held at or below containerWidth minus catWidth.
        assertTrue(cat.touchX <= cat.containerWidth - cat.catWidth);
    }

    @Test
    public void aStickerBorderIsDrawnAroundTheIconOnlyWhilePaid() throws InterruptedException {
        AppGlobals.appPreferences.setFloatingBallEnabled(1, true);
        AppFlags.getPrefs(app, 1).store.putFloat("StickerBorderRatio", 0.05f);
        ServiceFloatingBall unpaid = start(true);
        FloatingBallController plain = ball(unpaid, 1);
        // While unpaid, the icon is not replaced by a bitmap, so no border is drawn.
        assertFalse(plain.iconView.getDrawable() instanceof BitmapDrawable);
        // The unpaid service is removed from the list before being destroyed, so tearDown skips
        // it.
        services.remove(0).destroy();

        PremiumStateManager.getInstance().notifyListeners(false, true);
        ServiceFloatingBall paid = start(true);
        FloatingBallController ball = ball(paid, 1);
        assertTrue(ball.stickerBorderEnabled.get());
        // The border is traced off the main thread, then shown on it.
        await(() -> ball.iconView.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) ball.iconView.getDrawable()).getBitmap();
        // The border is round(iconWidth × 0.05) on each side; for example, iconWidth 168 gives 8
        // (8.4 rounded) and a 184 px wide bitmap.
        int border = Math.round(ball.iconWidth * 0.05f);
        assertEquals(ball.iconWidth + 2 * border, shown.getWidth());
    }

    @Test
    public void stoppingTheServiceTakesEveryButtonOffScreen() {
        AppGlobals.appPreferences.setFloatingBallEnabled(1, true);
        ServiceFloatingBall service = start(true);
        assertFalse(windows(service).isEmpty());
        // Destroying the service removes all its windows and clears the static active flag.
        services.remove(0).destroy();
        assertTrue(windows(service).isEmpty());
        assertFalse(FloatingButtonUtils.floatingServiceActive);
    }
}
