/*
 * Robolectric tests that drive the app's system entry points (quick-settings tiles, launcher
 * shortcut activities, the home-screen widget and the pinned-shortcut receiver) and check the
 * intents and stored state they produce. Tiles are built as services and clicked through
 * clickTile, which pops the next activity started on the application. Shortcut activities are
 * launched with ACTION_CREATE_SHORTCUT, and their result intent is read through shortcutResult or,
 * when a settings screen must answer first, through receiveResult followed by waitUntilFinished.
 * The tests share the application context and the global settings objects, and idle() is called
 * after each step so posted main-looper work runs before anything is asserted.
 */
package com.obvania.buttonmaster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.quicksettings.TileService;

import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityAddCustomShortcut;
import com.obvania.buttonmaster.ui.ActivityAddFlashlightShortcut;
import com.obvania.buttonmaster.ui.ActivityAddLockScreenShortcut;
import com.obvania.buttonmaster.ui.ActivityAppWidgetConfigure;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;
import com.obvania.buttonmaster.ui.ProviderAppWidget;
import com.obvania.buttonmasterpaid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppGlobals;

/** The system's ways in: quick-settings tiles, launcher shortcuts, the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointJobsTest {
    /**
     * Started activities and services are queued on this application's shadow, and each
     * getNextStartedActivity call pops one, so every test reads them in the order they were
     * started.
     */
    private final Application context = ApplicationProvider.getApplicationContext();

    @Test
    public void actionTilesRunTheirActionThroughThePerformActionHelper() {
        // Each action tile stamps its own fromType on the helper intent. The default of 0 makes a
        // missing extra fail the comparison instead of matching by chance.
        assertEquals(2019, clickTile(ServiceLockScreenQuickTile.class).getIntExtra("fromType", 0));
        assertEquals(2020, clickTile(ServiceScreenshotQuickTile.class).getIntExtra("fromType", 0));
        assertEquals(2021, clickTile(ServiceScreenRecorderQuickTile.class).getIntExtra("fromType", 0));
        Intent custom = clickTile(ServiceMyCustomQuickTile.class);
        assertEquals(ActivityPerformActionHelper.class.getName(), custom.getComponent().getClassName());
        assertEquals(2016, custom.getIntExtra("fromType", 0));
    }

    @Test
    public void customTileRunsTheActionPickedOnTheQuickSettingsScreen() {
        // setup() runs create, start and resume, so the binding and its rows exist before they are
        // clicked.
        ActivityQuickSettings screen = Robolectric.buildActivity(ActivityQuickSettings.class).setup().get();
        unnamed.ActionItemBinding row = (unnamed.ActionItemBinding) screen.binding.actionGroup;
        // The subtitle is captured before picking, so the assertNotEquals below proves the row was
        // refreshed with the new action.
        String before = ((android.widget.TextView) row.subtitle).getText().toString();
        ((android.view.View) row.row).performClick();
        // The picker intent is reused in receiveResult so the result is routed to the request that
        // started it.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The button handed back has custom id 8, which is read back from the store below.
        ButtonItem screenshot = ButtonItem.createFunctionItem(18, -1, 8);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("buttonItem", screenshot));
        idle();
        // A fresh ButtonActionStore reads the persisted value, so this checks the pick was saved
        // and not only held by the screen.
        assertEquals(8, new unnamed.ButtonActionStore(context).getQuickSettings1Item().getCustomId());
        assertNotEquals(before, ((android.widget.TextView) row.subtitle).getText().toString());

        assertEquals(2016, clickTile(ServiceMyCustomQuickTile.class).getIntExtra("fromType", 0));
        // The tile names the picked action under its label while the panel shows it.
        ServiceMyCustomQuickTile tile = Robolectric.buildService(ServiceMyCustomQuickTile.class).create().get();
        tile.onStartListening();
        assertEquals(screenshot.getDisplayName(), tile.getQsTile().getSubtitle().toString());
    }

    @Test
    public void toolTilesOpenTheirScreens() {
        // The scanner screen's class is matched by name because it lives in a different package
        // from this app's ui classes.
        assertEquals("com.obvania.buttonmaster.ui.ActivityFlashLight",
                clickTile(ServiceFlashlightQuickTile.class).getComponent().getClassName());
        assertEquals("com.obvania.qrscanner.ui.ActivityBarcodeScanner",
                clickTile(ServiceQRScannerQuickTile.class).getComponent().getClassName());
        // The volume tile starts a system panel by action with no component, so only the action
        // string is compared.
        assertEquals("android.settings.panel.action.VOLUME", clickTile(ServiceVolumeQuickTile.class).getAction());
    }

    @Test
    public void addedTileIsStoredAndShownOnTheQuickSettingsScreen() {
        ActivityQuickSettings screen = Robolectric.buildActivity(ActivityQuickSettings.class).setup().get();
        // The row's switch asks the status bar to add the tile; only a refused request shows the manual tip.
        ((android.view.View) ((unnamed.SwitchRowBinding) screen.binding.lockScreenGroup).toggle).performClick();
        idle();
        // No toast here means the add-tile request was not refused.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        ServiceLockScreenQuickTile tile = Robolectric.buildService(ServiceLockScreenQuickTile.class).create().get();
        // The status bar's callback is simulated by calling onTileAdded directly on a fresh tile
        // service.
        tile.onTileAdded();
        idle();
        assertTrue(AppGlobals.settings.prefs.preferences.getBoolean("LockScreenQuickSettingsEnabled", false));
        // The screen's switch becomes checked from the stored flag alone, with no further click.
        assertTrue(((android.widget.Checkable) ((unnamed.SwitchRowBinding) screen.binding.lockScreenGroup).toggle).isChecked());
    }

    @Test
    public void lockScreenAndFlashlightShortcutsReturnAnIntentThatReachesTheActionHelper() {
        // shortcutResult also requires that the activity finished during setup with RESULT_OK.
        Intent lock = shortcutResult(ActivityAddLockScreenShortcut.class);
        assertEquals(context.getString(R.string.lec_lock_screen), lock.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent fired = lock.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("com.obvania.buttonmaster.action.LOCK_SCREEN", fired.getAction());
        // Resolving against the manifest proves that an intent filter routes this action to the
        // helper activity.
        ResolveInfo target = context.getPackageManager().resolveActivity(fired, 0);
        assertEquals(ActivityPerformActionHelper.class.getName(), target.activityInfo.name);

        Intent torch = shortcutResult(ActivityAddFlashlightShortcut.class);
        Intent firedTorch = torch.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("com.obvania.buttonmaster.action.OPEN_FLASHLIGHT", firedTorch.getAction());
        assertNotNull(context.getPackageManager().resolveActivity(firedTorch, 0));
    }

    @Test
    public void customShortcutTakesTheButtonFromItsSettingsAndReturnsTheShortcut() throws Exception {
        // The legacy flag is set before the activity is built so it is already in place while the
        // activity runs setup.
        AppGlobals.settingsStore.preferences.sharedPreferences.edit().putBoolean("AddHomeLegacyEnabled", true).commit();
        Activity add = Robolectric.buildActivity(ActivityAddCustomShortcut.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        ShadowActivity.IntentForResult settings = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ActivityButtonSettings.class.getName(), settings.intent.getComponent().getClassName());
        // The settings screen is opened with type 3 and told it is building a shortcut.
        assertEquals(3, settings.intent.getIntExtra("type", 0));
        assertTrue(settings.intent.getBooleanExtra("isCreateShortcut", false));

        // Action id 16 chosen here must come back as the fired intent's actionId.
        ButtonItem item = ButtonItem.createFunctionItem(3, -1, 16);
        shadowOf(add).receiveResult(settings.intent, Activity.RESULT_OK, new Intent().putExtra("buttonItem", item));
        // The result intent is only complete once the activity finishes, so polling comes before
        // reading it.
        waitUntilFinished(add);
        Intent shortcut = shadowOf(add).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Intent fired = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(ActivityPerformActionHelper.class.getName(), fired.getComponent().getClassName());
        assertEquals(2008, fired.getIntExtra("fromType", 0));
        assertEquals(16, fired.getIntExtra("actionId", 0));
    }

    @Test
    public void customShortcutKeepsItsOnePickerWhenRecreated() {
        ActivityController<ActivityAddCustomShortcut> add =
                Robolectric.buildActivity(ActivityAddCustomShortcut.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup();
        // The first creation starts exactly one picker. Because the call pops it, the null after
        // recreate shows that recreation queued no second picker.
        assertNotNull(shadowOf(add.get()).getNextStartedActivityForResult());
        add.recreate();
        assertNull(shadowOf(add.get()).getNextStartedActivityForResult());
    }

    @Test
    public void widgetConfigurationStoresTheButtonAndTheWidgetOpensItsAction() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        // The shadow manager binds a new widget id for the provider with the small layout, as the
        // launcher would.
        int id = shadowOf(widgets).createWidget(ProviderAppWidget.class, R.layout.app_widget_s);
        Intent configure = new Intent(context, ActivityAppWidgetConfigure.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ActivityAppWidgetConfigure screen = Robolectric.buildActivity(ActivityAppWidgetConfigure.class, configure).setup().get();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        // The configure screen reuses the button settings screen, flagged as a widget request.
        assertTrue(settings.intent.getBooleanExtra("isWidget", false));

        ButtonItem item = ButtonItem.createFunctionItem(3, -1, 16);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, new Intent().putExtra("buttonItem", item));
        waitUntilFinished(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result must echo the widget id, or the host would not keep the widget.
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // The button is stored in the AppWidgetButtonItem file under the id as text; for example,
        // id 1 becomes key "1".
        assertTrue(context.getSharedPreferences("AppWidgetButtonItem", 0).contains(String.valueOf(id)));

        // onUpdate is called directly so the widget's views are built from the stored button.
        new ProviderAppWidget().onUpdate(context, widgets, new int[]{id});
        idle();
        // The icon arrives from Glide's threads; the widget then opens the stored button's action when clicked.
        android.widget.ImageView icon = null;
        // Polls up to 100 times with 50 ms sleeps, about 5 s, idling each round so Glide's
        // main-thread callbacks can run.
        for (int i = 0; i < 100 && (icon == null || icon.getDrawable() == null); i++) {
            Thread.sleep(50);
            idle();
            icon = shadowOf(widgets).getViewFor(id).findViewById(R.id.screen_off_widget_icon);
        }
        assertNotNull(icon.getDrawable());
        // Popping until null empties the queue, so the loop below sees only intents caused by the
        // click.
        while (shadowOf(context).getNextStartedActivity() != null) { } // the configure step's own screens
        // a late icon update from the configure step replaces the widget's view: click the view it shows now
        Intent clicked = null;
        // Up to 100 click attempts with 20 ms pauses, because the view found may be replaced
        // before its click handler is in place.
        for (int i = 0; i < 100 && clicked == null; i++) {
            idle();
            shadowOf(widgets).getViewFor(id).findViewById(R.id.root_view).performClick();
            clicked = shadowOf(context).getNextStartedActivity();
            if (clicked == null) Thread.sleep(20);
        }
        assertEquals(ActivityPerformActionHelper.class.getName(), clicked.getComponent().getClassName());
        assertEquals(16, clicked.getIntExtra("actionId", 0));
    }

    @Test
    public void secondLockWidgetLeavesTheFirstOneLocking() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        int first = shadowOf(widgets).createWidget(ProviderAppWidget.class, R.layout.app_widget_s);
        // Both widgets use the same layout and are configured in turn with the same button,
        // function 21.
        int second = shadowOf(widgets).createWidget(ProviderAppWidget.class, R.layout.app_widget_s);
        for (int id : new int[]{first, second}) {
            Intent configure = new Intent(context, ActivityAppWidgetConfigure.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            ActivityAppWidgetConfigure screen = Robolectric.buildActivity(ActivityAppWidgetConfigure.class, configure).setup().get();
            Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("buttonItem", ButtonItem.createFunctionItem(3, -1, 21)));
            waitUntilFinished(screen);
        }
        // Clicking the first widget after the second was configured checks that the second
        // configuration did not take over the first one's action.
        shadowOf(widgets).getViewFor(first).findViewById(R.id.root_view).performClick();
        idle();
        // This widget action starts a service rather than an activity, so the service queue is
        // read.
        Intent started = shadowOf(context).getNextStartedService();
        assertNotNull("the first widget still locks", started);
        assertEquals(ServiceLockTouchScreen.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pinnedShortcutCallbackSaysSo() {
        // An empty intent is enough, since only the toast it posts is checked.
        new ShortcutPinnedReceiver().onReceive(context, new Intent());
        assertEquals(context.getString(R.string.lec_msg_add_shortcut_to_home_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each call builds a new tile service and returns the popped intent; the tile's simple name is
     * the failure message when nothing was started.
     */
    private Intent clickTile(Class<? extends TileService> type) {
        TileService tile = Robolectric.buildService(type).create().get();
        tile.onClick();
        idle();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertNotNull(type.getSimpleName(), started);
        return started;
    }

    private Intent shortcutResult(Class<? extends Activity> type) {
        // These shortcut activities are expected to finish during setup itself, with no screen
        // shown to the user.
        Activity activity = Robolectric.buildActivity(type, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    /** The icon is drawn by Glide on its own threads; the result comes back on the main looper. */
    private static void waitUntilFinished(Activity activity) throws InterruptedException {
        // Waits up to 100 rounds of 50 ms, idling the main looper each time so the posted result
        // can be set.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(activity.isFinishing());
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
