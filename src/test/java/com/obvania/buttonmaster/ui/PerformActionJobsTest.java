/*
 * Checks what ActivityPerformActionHelper does with the intents that its factory and launch
 * methods build. The checks cover which activity or service it starts, the settings it writes, the
 * toasts it shows and the dialog fragments it opens. startRequested pops the helper intent that a
 * launch method queued on the application, and start builds it and settles the looper. installApp
 * registers fake packages so intents resolve, and checkActivities toggles whether unresolved
 * starts fail. texts and clickText work on the View trees of dialogs and screens.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceNotificationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppGlobals;

/** The perform-action screen runs a button's action from what its callers put in the intent. */
@RunWith(RobolectricTestRunner.class)
public class PerformActionJobsTest {
    /**
     * Application context whose shadow records the activities and services started from it.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Alternates 100 ms of virtual time with 20 ms real sleeps ten times. This lets work on other
     * threads post back and then run on the main looper.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Starts the screen from the intent that the app just asked the system to start. */
    ActivityPerformActionHelper startRequested() throws InterruptedException {
        // Launch methods start the helper through the application, so the request is taken from
        // the app's queue and must target the helper class.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ActivityPerformActionHelper.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    static ActivityPerformActionHelper start(Intent intent) throws InterruptedException {
        ActivityPerformActionHelper helper = Robolectric.buildActivity(ActivityPerformActionHelper.class, intent).setup().get();
        settle();
        return helper;
    }

    /**
     * Fails unless a fragment with this tag exists and its dialog is currently showing.
     */
    static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, fragment);
        assertTrue(((DialogFragment) fragment).getDialog().isShowing());
        return (DialogFragment) fragment;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        // Subtrees that are invisible or gone are skipped entirely, and empty TextViews are left
        // out, so the list holds only displayed text.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void clickText(View root, String text) throws InterruptedException {
        List<View> found = new ArrayList<>();
        findText(root, text, found);
        assertFalse("no view shows " + text, found.isEmpty());
        View view = found.get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    static void findText(View view, String text, List<View> out) {
        // Matches the whole text exactly, unlike the substring match in the Compose helpers.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findText(((ViewGroup) view).getChildAt(i), text, out);
        }
    }

    void installApp(String packageName, String activity) {
        // Defaults to a launcher entry, the filter a main activity carries.
        installApp(packageName, activity, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
    }

    void installApp(String packageName, String activity, String action, String category) {
        PackageManager packageManager = app.getPackageManager();
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = info;
        // Installing the package and giving its activity a filter lets both package lookups and
        // intent resolution find it.
        shadowOf(packageManager).installPackage(packageInfo);
        ComponentName component = new ComponentName(packageName, activity);
        shadowOf(packageManager).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        shadowOf(packageManager).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void runsTheButtonsActionFromItsExtras() throws Exception {
        // The app item's stored component resolves through the fake install, so the helper starts
        // it and then finishes.
        installApp("com.example.alpha", "com.example.alpha.Main");
        ActivityPerformActionHelper helper = start(ActivityPerformActionHelper.createActionIntent(app, 2008,
                ButtonItem.createAppItem(3, "com.example.alpha", "com.example.alpha.Main"), 0L, "Widget"));
        Intent launched = shadowOf(helper).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.alpha", "com.example.alpha.Main"), launched.getComponent());
        assertTrue(helper.isFinishing());

        ButtonItem web = ButtonItem.createFunctionItem(3, -1, 31);
        // Function 31 opens the address held in the package name, and the https scheme is put in
        // front of the bare address.
        web.setPackageName("example.com/news");
        helper = start(ActivityPerformActionHelper.createActionIntent(app, 2008, web, 0L, "Widget"));
        launched = shadowOf(helper).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, launched.getAction());
        assertEquals("https://example.com/news", launched.getDataString());

        // With the accessibility service switched on, Home goes to it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, ServiceAppAccessibility.class).flattenToString());
        // The helper reads ENABLED_ACCESSIBILITY_SERVICES for this component, so writing the
        // setting is enough. The HOME command shows up as a started service.
        helper = start(ActivityPerformActionHelper.createActionIntent(app, 2008,
                ButtonItem.createFunctionItem(3, -1, 13), 0L, "Widget"));
        Intent command = shadowOf(helper).getNextStartedService();
        assertEquals("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.HOME", command.getAction());
    }

    @Test
    public void shortcutIntentActionsRunTheirActions() throws Exception {
        Intent base = new Intent(app, ActivityPerformActionHelper.class);
        // Each shortcut action maps either to a command for a service or to the start of an
        // activity.
        ActivityPerformActionHelper helper = start(new Intent(base).setAction("com.obvania.buttonmaster.action.LOCK_SCREEN"));
        assertEquals("com.obvania.buttonmasterpaid.ServiceBackground.action.LOCK_SCREEN", shadowOf(helper).getNextStartedService().getAction());

        helper = start(new Intent(base).setAction("com.obvania.buttonmaster.action.TAKE_SCREENSHOT"));
        assertEquals("com.obvania.buttonmaster.screenshot.ActivityScreenshot", shadowOf(helper).getNextStartedActivity().getComponent().getClassName());

        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        helper = start(new Intent(base).setAction("com.obvania.buttonmaster.action.RECORD_SCREEN"));
        assertEquals("com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen", shadowOf(helper).getNextStartedActivity().getComponent().getClassName());

        helper = start(new Intent(base).setAction("com.obvania.buttonmaster.action.QR_SCANNER"));
        // As in the scanner test, the QR action first starts another helper, and only the second
        // one starts the scanner.
        helper = start(shadowOf(helper).getNextStartedActivity());
        assertEquals("com.obvania.qrscanner.ui.ActivityBarcodeScanner", shadowOf(helper).getNextStartedActivity().getComponent().getClassName());

        helper = start(new Intent(base).setAction("com.obvania.buttonmaster.action.OPEN_FLASHLIGHT"));
        assertEquals(ActivityFlashLight.class.getName(), shadowOf(helper).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAppThatIsGoneGivesTheRemovedAppPrompt() throws Exception {
        // With checkActivities on, starting an unresolvable intent throws. The missing package
        // therefore fails to launch, and the helper starts another helper that shows the
        // removed-app prompt.
        shadowOf(app).checkActivities(true);
        ButtonItem gone = ButtonItem.createAppItem(3, "com.example.gone", "com.example.gone.Main");
        start(ActivityPerformActionHelper.createActionIntent(app, 2008, gone, 0L, "Widget"));
        ActivityPerformActionHelper prompt = startRequested();
        View dialog = dialog(prompt, "app_removed_prompt_dlg").getDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("Invalid app"));

        // Checking is switched off so the store intent can be recorded without any store app
        // installed.
        shadowOf(app).checkActivities(false);
        clickText(dialog, "Reinstall");
        assertEquals("market://details?id=com.example.gone", shadowOf(prompt).getNextStartedActivity().getDataString());
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void aWebAddressWithNoBrowserOpensInTheAppsWebPage() throws Exception {
        // With checking on and no browser registered, the view intent cannot resolve, so the
        // helper falls back to its own web page screen.
        shadowOf(app).checkActivities(true);
        ButtonItem web = ButtonItem.createFunctionItem(3, -1, 31);
        web.setPackageName("example.com/news");
        start(ActivityPerformActionHelper.createActionIntent(app, 2008, web, 0L, "Widget"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCustomWebPage.class.getName(), page.getComponent().getClassName());
        ActivityCustomWebPage webPage = Robolectric.buildActivity(ActivityCustomWebPage.class, page).setup().get();
        assertEquals("https://example.com/news", shadowOf(webPage.webView).getLastLoadedUrl());
    }

    @Test
    public void centreScreenToastGuidesToTheAccessibilitySettingsAndCloses() throws Exception {
        // A settings activity answering ACTION_ACCESSIBILITY_SETTINGS in the default category lets
        // the settings intent resolve.
        installApp("com.android.settings", "com.android.settings.AccessibilitySettings",
                Settings.ACTION_ACCESSIBILITY_SETTINGS, Intent.CATEGORY_DEFAULT);
        ActivityAccessibilitySetup.openServiceSettings(1, app, ServiceAppAccessibility.class.getName());
        // The settings page opens, with the guide shown over it.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Started activities come off the queue in start order, so the guide follows the settings
        // intent.
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCustomCenterScreenToast.class.getName(), guide.getComponent().getClassName());

        ActivityCustomCenterScreenToast toast = Robolectric.buildActivity(ActivityCustomCenterScreenToast.class, guide).setup().get();
        assertEquals(List.of("To use Buttons, turn on Buttons in the accessibility settings"), texts(toast.getWindow().getDecorView()));
        assertFalse(toast.isFinishing());
        // Idling exactly SHOW_MILLIS runs the guide's delayed finish; until then it stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ActivityCustomCenterScreenToast.SHOW_MILLIS));
        assertTrue(toast.isFinishing());
    }

    @Test
    public void controlDialogsOpenOverTheTransparentScreen() throws Exception {
        ActivityPerformActionHelper.launchScreenTimeoutControl(app);
        ActivityPerformActionHelper helper = startRequested();
        // Picking 2 minutes writes 120000 ms to SCREEN_OFF_TIMEOUT in system settings.
        clickText(dialog(helper, "screen timeout dlg").getDialog().getWindow().getDecorView(), "2 minutes");
        assertEquals(120000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));

        // Each boolean extra makes the helper show one control dialog under its own fragment tag.
        helper = start(new Intent(app, ActivityPerformActionHelper.class).putExtra("showVolumeControlDlg", true));
        assertTrue(texts(dialog(helper, "DialogFragmentVolumeControl").getDialog().getWindow().getDecorView()).contains("Phone volume"));
        helper = start(new Intent(app, ActivityPerformActionHelper.class).putExtra("showScreenBrightnessControlDlg", true));
        assertTrue(texts(dialog(helper, "DialogFragmentScreenBrightness").getDialog().getWindow().getDecorView()).contains("Screen brightness"));
    }

    @Test
    public void customTextIsShownOnTheScreen() throws Exception {
        ButtonItem item = ButtonItem.createFunctionItem(1, -1, 85);
        item.setCustomTextContent("Back in 5 minutes");
        ActivityPerformActionHelper.launchCustomText(app, item, 2000, 0L, -1, -1, 0, false, false);
        ActivityPerformActionHelper helper = startRequested();
        // The item's custom text is shown in the helper's own window.
        assertTrue(texts(helper.getWindow().getDecorView()).contains("Back in 5 minutes"));
    }

    @Test
    public void toggleFloatingButtonTurnsItOnButKeepsPremiumSlotsShutWhileUnpaid() throws Exception {
        // Overlay drawing is allowed so that slot 2 can be enabled and the floating-ball service
        // receives ENABLE_SERVICE.
        ShadowSettings.setCanDrawOverlays(true);
        ButtonItem second = ButtonItem.createFunctionItem(3, -1, 76);
        second.setArgLong(2);
        ActivityPerformActionHelper.launchToggleFloatingButton(app, second, 0);
        ActivityPerformActionHelper helper = startRequested();
        assertTrue(AppGlobals.appPreferences.isFloatingBallEnabled(2));
        assertEquals("com.obvania.buttonmasterpaid.ServiceFloatingBall.action.ENABLE_SERVICE",
                shadowOf(helper).getNextStartedService().getAction());

        // Slot 5 is expected to stay off while unpaid: its preference remains false and no service
        // is started.
        ButtonItem fifth = ButtonItem.createFunctionItem(3, -1, 76);
        fifth.setArgLong(5);
        ActivityPerformActionHelper.launchToggleFloatingButton(app, fifth, 0);
        helper = startRequested();
        assertFalse(AppGlobals.appPreferences.isFloatingBallEnabled(5));
        assertNull(shadowOf(helper).getNextStartedService());
    }

    @Test
    public void clearNotificationsNeedsNotificationAccess() throws Exception {
        ActivityPerformActionHelper.launchClearNotifications(app, 0);
        ActivityPerformActionHelper helper = startRequested();
        // Without notification access the helper shows a rationale, and its Enable button opens
        // the listener settings.
        clickText(dialog(helper, "NotificationListenerRationale").getDialog().getWindow().getDecorView(), "Enable");
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(helper).getNextStartedActivity().getAction());

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ServiceNotificationListener.class).flattenToString());
        // Access alone clears nothing while no listener is connected, so no success is shown.
        ActivityPerformActionHelper.launchClearNotifications(app, 0);
        helper = startRequested();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(helper.isFinishing());

        // Creating the listener service and calling onListenerConnected gives the helper a
        // connected listener, and only then is success reported.
        Robolectric.buildService(ServiceNotificationListener.class).create().get().onListenerConnected();
        ActivityPerformActionHelper.launchClearNotifications(app, 0);
        helper = startRequested();
        assertEquals("Clear notifications success", ShadowToast.getTextOfLatestToast());
        assertTrue(helper.isFinishing());
    }
}
