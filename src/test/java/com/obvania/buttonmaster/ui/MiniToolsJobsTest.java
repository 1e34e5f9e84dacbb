/*
 * Drives the app's mini-tool screens under Robolectric and checks what each one does to the Room
 * database, the shadow camera manager, the shadow package manager and the queue of started
 * intents. Each screen is started either through the perform-action helper or directly.
 * Robolectric only records a start request, so runAction returns the intent and the test builds
 * the target screen from it. The Compose helpers (texts, click, act, setText, await) read and
 * drive the UI through merged semantics nodes across every window. Each of them first calls idle,
 * so pending looper work and layout are done before any node is read. Real sleeps appear wherever
 * work runs off the main looper: database queries, the beat timer and the barcode decoder.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity;
import com.obvania.buttonmaster.newversion.uninstall.ui.UninstallAppActivity;
import com.obvania.qrscanner.ui.ActivityBarcodeScanResult;
import com.obvania.qrscanner.ui.ActivityBarcodeScanner;
import com.obvania.slowjogging.ui.SlowJoggingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.AppPreferences;
import unnamed.ToDoListViewModel;

/**
 * The mini-tools as a button's action runs them (the home-shortcut entry of ActivityPerformActionHelper, fromType
 * 2008): the to-do list, slow jogging, the flashlight and the QR scanner; and the uninstall screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniToolsJobsTest {
    /**
     * Application context for every test; its shadow records started activities and granted
     * permissions.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Runs built-in action {@code actionId} as a home shortcut does and returns the screen it starts. */
    private Intent runAction(int actionId) {
        // setup drives the helper through create, start and resume. The idle that follows lets
        // posted work run before the next started intent is taken from the application's queue,
        // which yields null if nothing was started.
        Intent intent = new Intent(app, ActivityPerformActionHelper.class).putExtra("fromType", 2008)
                .putExtra("actionType", 2).putExtra("actionId", actionId);
        Robolectric.buildActivity(ActivityPerformActionHelper.class, intent).setup();
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Runs the main looper, then lays out every Compose root as the draw pass would: a Compose view re-measures a
     * changed layout (a list that got its rows, a button that appeared) in dispatchDraw, and Robolectric's windows
     * are never drawn, so without this the new nodes stay unplaced and a lazy list composes none of its rows.
     */
    private static void idle() {
        // Half a second of virtual time lets main-looper tasks posted with delays up to 500 ms
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Every registered window root is scanned, so a dialog's Compose root is laid out as well
        // as the activity's.
        for (String name : android.view.WindowManagerGlobal.getInstance().getViewRootNames()) {
            for (View view : views(android.view.WindowManagerGlobal.getInstance().getRootView(name))) {
                if (view instanceof ViewRootForTest) {
                    ((ViewRootForTest) view).measureAndLayoutForTest();
                }
            }
        }
        // A second idle runs whatever the layout pass itself posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Explicit intents yield their target class name and implicit ones their action, so one
     * assertEquals covers both; a null intent fails with a message instead of a
     * NullPointerException.
     */
    private static String className(Intent intent) {
        assertNotNull("nothing was started", intent);
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void toDoActionOpensTheListAndANewNoteIsStored() throws Exception {
        SupportSQLiteDatabase db = ToDoListViewModel.Companion.database(app).getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM todo_list");
        Intent intent = runAction(57);
        assertEquals(ToDoListActivity.class.getName(), className(intent));
        // The screen is built here from the same intent, and the controller is kept so the screen
        // can be torn down later.
        org.robolectric.android.controller.ActivityController<ToDoListActivity> screen =
                Robolectric.buildActivity(ToDoListActivity.class, intent).setup();
        ToDoListActivity list = screen.get();

        // The Add node exists only after composition and layout, so the test waits for it instead
        // of clicking straight away.
        await(list, "Add");
        click(list, "Add");
        // Fields are picked by their order among nodes that accept SetText. In the dialog that Add
        // opened, index 0 takes the name and 1 the description.
        setText(list, 0, "Milk");
        setText(list, 1, "two litres");
        click(list, app.getString(android.R.string.ok));
        await(list, "Milk");
        assertTrue(texts(list).contains("two litres"));
        // Reading the table proves the note was stored and not only held in screen state; a count
        // of exactly one rules out a duplicate insert.
        try (android.database.Cursor cursor = db.query("SELECT name, description FROM todo_list")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Milk", cursor.getString(0));
            assertEquals("two litres", cursor.getString(1));
            assertEquals(1, cursor.getCount());
        }

        // The screen started again reads the note back from the database.
        screen.pause().stop().destroy();
        // A freshly built activity holds no list in memory, so seeing Milk here means it was
        // loaded back from the table.
        await(Robolectric.buildActivity(ToDoListActivity.class, intent).setup().get(), "Milk");
    }

    @Test
    public void aTappedNoteIsEditedAndALongPressedOneDeletedOnceConfirmed() throws Exception {
        SupportSQLiteDatabase db = ToDoListViewModel.Companion.database(app).getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM todo_list");
        // Bound arguments insert the note directly, without the UI, to give the screen a row to
        // load.
        db.execSQL("INSERT INTO todo_list (name, description) VALUES (?, ?)", new Object[] {"Milk", "two litres"});
        ToDoListActivity list = Robolectric.buildActivity(ToDoListActivity.class).setup().get();
        await(list, "Milk");

        // A plain click on the note opens the editor. Only field 0 is replaced, so the stored
        // description must come through unchanged.
        click(list, "Milk");
        setText(list, 0, "Bread");
        click(list, app.getString(android.R.string.ok));
        await(list, "Bread");
        // Editing updates the existing row instead of adding one: the old name is gone and the
        // count stays at one.
        assertFalse(texts(list).contains("Milk"));
        try (android.database.Cursor cursor = db.query("SELECT name, description FROM todo_list")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Bread", cursor.getString(0));
            assertEquals("two litres", cursor.getString(1));
            assertEquals(1, cursor.getCount());
        }

        // A long click asks for confirmation. Cancel must leave the note in place; only the delete
        // button removes it.
        act(list, "Bread", SemanticsActions.INSTANCE.getOnLongClick());
        click(list, app.getString(android.R.string.cancel));
        assertTrue(texts(list).contains("Bread"));
        act(list, "Bread", SemanticsActions.INSTANCE.getOnLongClick());
        click(list, app.getString(com.obvania.buttonmasterpaid.R.string.lec_nv_button_delete));
        // Deletion completes off the main thread, so this polls up to 100 times at 50 ms, about
        // five seconds. Each texts call idles and lays out between checks.
        for (int i = 0; i < 100 && texts(list).contains("Bread"); i++) {
            Thread.sleep(50);
        }
        assertFalse(texts(list).contains("Bread"));
        try (android.database.Cursor cursor = db.query("SELECT COUNT(*) FROM todo_list")) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }
    }

    @Test
    public void theFourthNoteIsRefusedWhileUnpaidAndOffersPremium() throws Exception {
        SupportSQLiteDatabase db = ToDoListViewModel.Companion.database(app).getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM todo_list");
        // Inserting exactly FREE_NOTE_LIMIT rows puts the list at its cap before the screen opens.
        // With a limit of 3, rows note 1 to note 3 exist and the Add click asks for the fourth.
        for (int i = 1; i <= ToDoListViewModel.FREE_NOTE_LIMIT; i++) {
            db.execSQL("INSERT INTO todo_list (name, description) VALUES (?, ?)", new Object[] {"note " + i, ""});
        }
        ToDoListActivity list = Robolectric.buildActivity(ToDoListActivity.class).setup().get();
        // Waiting on the view model's loaded state, not on a text, ensures the count that the
        // limit check reads is loaded before Add is clicked.
        awaitNotes(list, ToDoListViewModel.FREE_NOTE_LIMIT);
        click(list, "Add");
        await(list, app.getString(com.obvania.buttonmasterpaid.R.string.lec_title_limit_reached));
        click(list, app.getString(com.obvania.buttonmasterpaid.R.string.lec_nv_button_learn_more));
        Intent premium = shadowOf(app).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), className(premium));
        assertEquals("todo_list", premium.getStringExtra("KEY_SOURCE_NAME"));
        // The table still holds exactly the limit, so the refused note was never inserted.
        try (android.database.Cursor cursor = db.query("SELECT COUNT(*) FROM todo_list")) {
            cursor.moveToFirst();
            assertEquals(ToDoListViewModel.FREE_NOTE_LIMIT, cursor.getInt(0));
        }
    }

    @Test
    public void slowJoggingActionOpensTheMetronomeWhichBeatsOnceStarted() throws Exception {
        // With no separate metronome app registered, action 82 is expected to open the
        // slow-jogging screen itself.
        Intent intent = runAction(82);
        assertEquals(SlowJoggingActivity.class.getName(), className(intent));
        SlowJoggingActivity screen = Robolectric.buildActivity(SlowJoggingActivity.class, intent).setup().get();
        assertTrue(texts(screen).contains("180 BPM"));
        click(screen, "Start");
        // The beat's delay runs on the coroutines' own timer, in real time.
        for (int i = 0; i < 40 && screen.soundPlayer.beats < 3; i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue("beats " + screen.soundPlayer.beats, screen.soundPlayer.beats >= 3);
        click(screen, "Stop");
        // The count is taken right after Stop and must not grow over the next second of real time
        // with the looper idled, which shows that no further beats are scheduled.
        int beats = screen.soundPlayer.beats;
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(beats, screen.soundPlayer.beats);
    }

    @Test
    public void slowJoggingHandsOffToTheMetronomeAppWhenItIsInstalled() {
        // Registering a launcher activity for this package makes it resolvable through the shadow
        // package manager, and that alone switches action 82 to the external app.
        String pkg = "com.obvania.slowjogging.metronome";
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        Intent started = runAction(82);
        assertEquals(main.getClassName(), className(started));
        // The lookup defaults to true, so this passes only if the intent explicitly carries
        // adsEnabled set to false.
        assertFalse(started.getBooleanExtra("adsEnabled", true));
        // Opening the slow-jogging screen directly also hands off: it finishes during setup and
        // starts the same external activity.
        SlowJoggingActivity screen = Robolectric.buildActivity(SlowJoggingActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(main.getClassName(), className(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void flashlightActionLightsTheTorchAndItsButtonsSwitchAndLeave() throws Exception {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera with id 0 must be registered for the flashlight to find a torch; without one
        // the screen takes the path checked in the next test.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cameras).addCamera("0", characteristics);
        Intent intent = runAction(11);
        assertEquals(ActivityFlashLight.class.getName(), className(intent));

        org.robolectric.android.controller.ActivityController<ActivityFlashLight> controller =
                Robolectric.buildActivity(ActivityFlashLight.class, intent).setup();
        ActivityFlashLight light = controller.get();
        // Setup alone leaves the torch on, so the screen lights it while it is created.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        light.toggleButton.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        light.toggleButton.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // Keep on finishes the screen but leaves the torch lit even after destroy. Close, below,
        // finishes it and turns the torch off by the time it is destroyed.
        button(light, "Keep on").performClick();
        assertTrue(light.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Built without the action intent, with the camera still registered and the torch still
        // lit from before.
        controller = Robolectric.buildActivity(ActivityFlashLight.class).setup();
        button(controller.get(), "Close").performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void flashlightWithoutACameraSaysSoAndStaysOff() {
        // No camera is registered here, so lightOn stays false and a toast starting with the
        // flashlight label is shown.
        ActivityFlashLight light = Robolectric.buildActivity(ActivityFlashLight.class).setup().get();
        assertFalse(light.lightOn);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(com.obvania.buttonmasterpaid.R.string.lec_flashlight)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrScannerShortcutScansACodeAndShowsItsResult() throws Exception {
        // The QR shortcut takes two hops. The first helper starts another helper carrying
        // showQRScanner, and only that second helper starts the scanner.
        Intent shortcut = new Intent("com.obvania.buttonmaster.action.QR_SCANNER").setClass(app, ActivityPerformActionHelper.class);
        Robolectric.buildActivity(ActivityPerformActionHelper.class, shortcut).setup();
        Intent helper = shadowOf(app).getNextStartedActivity();
        assertTrue(helper.getBooleanExtra("showQRScanner", false));
        Robolectric.buildActivity(ActivityPerformActionHelper.class, helper).setup();
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityBarcodeScanner.class.getName(), className(scan));

        // The camera permission is granted before the scanner is built. The PNG passed as the
        // intent's data is the image that gets decoded.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        scan.setData(Uri.fromFile(qrImage("https://example.org/tools")));
        Robolectric.buildActivity(ActivityBarcodeScanner.class, scan).setup();
        Intent result = null;
        // The decoder answers on a background thread: give it real time between the frames.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            result = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ActivityBarcodeScanResult.class.getName(), className(result));
        // The decoded text is also stored as the latest code in the barcode preferences.
        assertEquals("https://example.org/tools", AppPreferences.getBarcodeInstance(app).getLatestCode().title);
        ActivityBarcodeScanResult shown = Robolectric.buildActivity(ActivityBarcodeScanResult.class, result).setup().get();
        // The result screen is built from Views, so its text is read from TextViews and not from
        // semantics nodes.
        assertTrue(viewTexts(shown.getWindow().getDecorView()).contains("https://example.org/tools"));
    }

    @Test
    public void uninstallScreenAsksTheSystemToRemoveThisApp() {
        // With no active device admin, the tip is absent. Clicking the title item requests
        // ACTION_DELETE for this app's own package.
        Activity screen = Robolectric.buildActivity(UninstallAppActivity.class).setup().get();
        String title = app.getString(com.obvania.buttonmasterpaid.R.string.lec_title_uninstall_app);
        String tip = app.getString(com.obvania.buttonmasterpaid.R.string.lec_device_admin_uninstall_tips);
        assertFalse(texts(screen).contains(tip));
        click(screen, title);
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), delete.getData());
    }

    @Test
    public void uninstallScreenWarnsWhileTheAppIsADeviceAdmin() {
        android.app.admin.DevicePolicyManager dpm =
                (android.app.admin.DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Registering an active admin component in this app's package makes the screen show the
        // device-admin tip as soon as it is set up.
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, "com.obvania.buttonmaster.Admin"));
        Activity screen = Robolectric.buildActivity(UninstallAppActivity.class).setup().get();
        assertTrue(texts(screen).contains(app.getString(com.obvania.buttonmasterpaid.R.string.lec_device_admin_uninstall_tips)));
    }

    /**
     * Encodes the text into a 300 by 300 QR module matrix and paints true modules black and the
     * rest white. It writes the result as a lossless PNG named qr.png in the cache directory,
     * replacing any earlier one. The QR test's native graphics mode lets setPixel and compress
     * produce real image data.
     */
    private File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Returns the first Button in the decor view whose text matches exactly, and fails the test if
     * none does.
     */
    private static Button button(Activity activity, String text) {
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
                return (Button) view;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The view and all its descendants (PremiumJobsTest reads screens through these too). */
    public static List<View> views(View root) {
        // Pre-order depth-first walk: each parent comes before its children, and siblings keep
        // child order.
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /**
     * Collects the text of every TextView under root, including hidden and empty ones.
     */
    public static List<String> viewTexts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The Compose nodes of every window on screen (the activity's and its dialogs'). */
    private static List<SemanticsNode> nodes(Activity activity) {
        // Roots come from the global window manager and not from the activity, which is how nodes
        // in a dialog's separate window are found.
        List<SemanticsNode> all = new ArrayList<>();
        List<View> windows = new ArrayList<>();
        for (String name : android.view.WindowManagerGlobal.getInstance().getViewRootNames()) {
            windows.addAll(views(android.view.WindowManagerGlobal.getInstance().getRootView(name)));
        }
        for (View view : windows) {
            if (view instanceof ViewRootForTest) {
                // The two true flags request merged semantics and skip deactivated nodes. Merging
                // puts a button's child text on the clickable node itself, which is the node act
                // needs.
                all.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) view).getSemanticsOwner(), true, true));
            }
        }
        return all;
    }

    private static String textOf(SemanticsNode node) {
        // The Text property holds a list of AnnotatedString, and its toString is the list form, so
        // callers of textOf match by substring.
        Object texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return texts == null ? null : texts.toString();
    }

    /**
     * Unlike textOf, this flattens each node's list into separate strings so callers can test
     * exact equality with contains.
     */
    static List<String> texts(Activity activity) {
        idle();
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes(activity)) {
            Object list = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (list != null) {
                for (Object text : (List<?>) list) {
                    texts.add(text.toString());
                }
            }
        }
        return texts;
    }

    /** Waits for Room's background query to hand the screen's view model {@code count} notes. */
    private static void awaitNotes(ToDoListActivity activity, int count) throws InterruptedException {
        // The screen's own view model, so the state read here is the one its list renders.
        ToDoListViewModel model = (ToDoListViewModel) activity.viewModelProvider.getValue();
        for (int i = 0; i < 100; i++) {
            idle();
            Object state = model.getUiState().getValue();
            // Only a loaded state with exactly count items ends the wait. A loading state or
            // another size keeps polling for up to about five seconds.
            if (state instanceof unnamed.UiStateLoaded && ((unnamed.UiStateLoaded) state).items.size() == count) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the list holds " + model.getUiState().getValue());
    }

    /** Waits for a text to show. */
    private static void await(Activity activity, String text) throws InterruptedException {
        // Each texts call idles and lays out first, so every pass both advances the UI and checks
        // it.
        for (int i = 0; i < 100; i++) {
            if (texts(activity).contains(text)) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(text + " not shown in " + texts(activity));
    }

    static void click(Activity activity, String text) {
        act(activity, text, SemanticsActions.INSTANCE.getOnClick());
    }

    /** Runs a click or long click of the node that shows {@code text}. */
    @SuppressWarnings("unchecked")
    private static void act(Activity activity, String text, SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> action) {
        idle();
        for (SemanticsNode node : nodes(activity)) {
            String texts = textOf(node);
            // Uses the first node in window and tree order whose merged text contains text and
            // which carries the action, so a short text can also match a longer label.
            if (texts != null && texts.contains(text) && node.getConfig().contains(action)) {
                // Invoking the semantics action runs the handler directly, without touch events;
                // the Boolean it returns is ignored.
                node.getConfig().get(action).getAction().invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to click shows " + text + ": " + texts(activity));
    }

    @SuppressWarnings("unchecked")
    private static void setText(Activity activity, int index, String text) {
        idle();
        int seen = 0;
        for (SemanticsNode node : nodes(activity)) {
            // seen counts only nodes that accept SetText and increments on each one, so index
            // picks the nth text field in tree order.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && seen++ == index) {
                ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) node.getConfig()
                        .get(SemanticsActions.INSTANCE.getSetText())).getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                // Idling after the edit lets the new value recompose before the next lookup.
                idle();
                return;
            }
        }
        throw new AssertionError("no text field " + index);
    }
}
