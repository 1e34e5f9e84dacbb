/*
 * Robolectric tests of the accessibility setup screen and the function permission requester. Each
 * test builds the activity from an intent carrying a service type, a feature name or a requester
 * request, clicks its buttons or menu item and then checks the title and message texts, the
 * activities it started and whether it finished with a result. Permission states are simulated
 * with ShadowSettings for drawing over apps and with the AppOps mode for writing system settings.
 * A pause and resume of the requester makes it check its permissions again and finish once none
 * are missing. nextStarted reads the application's queue of started activities, so repeated calls
 * return successive starts.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmasterpaid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppSettings;

/** The screens that lead the user to the accessibility service and to the permissions a feature needs. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilitySetupJobsTest {
    /**
     * Set in setUp before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Checks that the application the tests run under is the app's own MainApplication class.
        assertTrue(app instanceof MainApplication);
    }

    private Intent nextStarted() {
        // Pops one intent from the queue, so a second call returns the next started activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    private static String text(Activity activity, int id) {
        // Throws a ClassCastException if id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void setupGuidesToTheSystemAccessibilitySettingsForTheNamedFeature() {
        // Registers a system settings activity that answers the accessibility settings action with
        // the default category, so that intent can resolve.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AccessibilitySettings");
        packages.addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(settings, filter);

        // The service is only created, not connected; openAccessibilitySetup is called on it
        // directly.
        ServiceAppAccessibility service = Robolectric.buildService(ServiceAppAccessibility.class).create().get();
        String feature = app.getString(R.string.lec_title_screenshot);
        service.openAccessibilitySetup(feature);
        Intent intent = nextStarted();
        assertEquals(ActivityAccessibilitySetup.class.getName(), intent.getComponent().getClassName());
        ActivityAccessibilitySetup setup = Robolectric.buildActivity(ActivityAccessibilitySetup.class, intent).setup().get();

        // Unpaid, the declaration comes first; agreeing leads to the guide for the feature.
        assertEquals(app.getString(R.string.lec_acc_service_declaration), setup.getTitle().toString());
        // Pressing finish on the declaration stores the agreement and switches the same screen to
        // the guide for the named feature.
        setup.findViewById(R.id.finish).performClick();
        assertTrue(AppSettings.getInstance().settings.getBoolean("AppAccServiceUserAgreed", false));
        assertEquals(app.getString(R.string.lec_app_accessibility_service), setup.getTitle().toString());
        assertTrue(text(setup, R.id.message).contains(feature));
        assertEquals(app.getString(R.string.lec_nv_button_go_to_settings), text(setup, R.id.finish));

        // The second press on the same button goes to the system settings with the service's
        // package/class name in the fragment argument, then starts the centred toast activity and
        // finishes.
        setup.findViewById(R.id.finish).performClick();
        Intent system = nextStarted();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, system.getAction());
        assertEquals(app.getPackageName() + "/" + ServiceAppAccessibility.class.getName(),
                system.getStringExtra(":settings:fragment_args_key"));
        Intent toast = nextStarted();
        assertEquals(ActivityCustomCenterScreenToast.class.getName(), toast.getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void mode4ShowsTheAccessibilityUseDeclaration() {
        // Service type 4 shows only the declaration.
        Intent intent = new Intent(app, ActivityAccessibilitySetup.class).putExtra("service_type", 4);
        ActivityAccessibilitySetup setup = Robolectric.buildActivity(ActivityAccessibilitySetup.class, intent).setup().get();
        assertEquals(app.getString(R.string.lec_acc_service_declaration), setup.getTitle().toString());
        // The usage text is filled with the names of the three features it lists.
        assertEquals(app.getString(R.string.lec_acc_service_declaration_usage, app.getString(R.string.lec_lock_screen),
                app.getString(R.string.lec_title_screenshot), app.getString(R.string.lec_power_off_phone_menu)),
                text(setup, R.id.message));
        assertEquals(app.getString(R.string.lec_nv_button_disagree), text(setup, R.id.cancel));

        // Disagreeing closes the screen without storing the agreement.
        setup.findViewById(R.id.cancel).performClick();
        assertTrue(setup.isFinishing());
        assertFalse(AppSettings.getInstance().settings.getBoolean("AppAccServiceUserAgreed", false));
    }

    @Test
    public void lockScreenGuideOffersTheOtherLockMethods() {
        ActivityAccessibilitySetup setup = Robolectric.buildActivity(ActivityAccessibilitySetup.class,
                new Intent(app, ActivityAccessibilitySetup.class)
                        .putExtra("feature_name", app.getString(R.string.lec_lock_screen))).setup().get();
        // After finish is pressed, a second button to the other lock methods is expected to be
        // visible.
        setup.findViewById(R.id.finish).performClick();
        View other = setup.findViewById(R.id.message_btn);
        assertEquals(View.VISIBLE, other.getVisibility());
        other.performClick();
        // That button opens the lock screen settings and closes the setup screen.
        assertEquals(ActivityLockScreenSettings.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    private static View row(Activity activity, int group) {
        return activity.findViewById(group);
    }

    private static CompoundButton toggle(Activity activity, int group) {
        // Each permission row holds its switch under the id checkbox.
        return row(activity, group).findViewById(R.id.checkbox);
    }

    @Test
    public void permissionRequesterListsWhatTheFunctionNeedsAndReturnsOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        // Function 1 with a button label and request code 1000, which comes back in the result.
        Intent intent = ActivityFunctionPermissionRequester.createIntentWithButton(app, 1, "Done", 1000);
        ActivityController<ActivityFunctionPermissionRequester> controller =
                Robolectric.buildActivity(ActivityFunctionPermissionRequester.class, intent).setup();
        ActivityFunctionPermissionRequester requester = controller.get();
        assertFalse(requester.isFinishing());
        View overlay = row(requester, R.id.required_floating_on_screen_group);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertFalse(toggle(requester, R.id.required_floating_on_screen_group).isChecked());
        // The overlay row shows with its switch off, while the write settings row stays hidden for
        // this function.
        assertEquals(View.GONE, row(requester, R.id.require_write_system_settings_group).getVisibility());

        // Tapping the switch sends the user to the app's details settings rather than changing the
        // permission.
        toggle(requester, R.id.required_floating_on_screen_group).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // Pause and resume make the requester check again; with the overlay now allowed it
        // finishes with RESULT_OK and request code 1000.
        controller.pause().resume();
        assertTrue(requester.isFinishing());
        ShadowActivity shadow = shadowOf(requester);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(1000, shadow.getResultIntent().getIntExtra("requestCode", 0));
    }

    private void writeSettings(int mode) {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // Sets the write settings app-op for this process's uid and the app's package.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void finishIsRefusedWhileARequiredPermissionIsMissing() {
        // With the app-op errored, function 18's write settings switch shows off.
        writeSettings(AppOpsManager.MODE_ERRORED);
        ActivityController<ActivityFunctionPermissionRequester> controller = Robolectric.buildActivity(
                ActivityFunctionPermissionRequester.class, ActivityFunctionPermissionRequester.createIntent(app, 18)).setup();
        ActivityFunctionPermissionRequester requester = controller.get();
        assertFalse(toggle(requester, R.id.require_write_system_settings_group).isChecked());
        // The finish menu item is handled, yet the screen stays open while the permission is
        // missing.
        assertTrue(shadowOf(requester).clickMenuItem(R.id.action_finish));
        assertFalse(requester.isFinishing());

        writeSettings(AppOpsManager.MODE_ALLOWED);
        // Allowing the app-op and resuming lets the screen finish with RESULT_OK.
        controller.pause().resume();
        assertTrue(requester.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(requester).getResultCode());
    }
}
