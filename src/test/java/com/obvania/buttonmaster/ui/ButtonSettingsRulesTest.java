/*
 * Robolectric tests that drive ActivityButtonSettings for floating buttons through clicks and
 * simulated activity results, then check what ends up in ButtonActionStore, in the per-button
 * preferences from AppFlags.getPrefs and in AppGlobals.app. openFloatingButton grants the overlay
 * permission, opens the screen with type 1 and a button id, and clicks the on/off row, so a test
 * starts with that button switched on. pickApps answers the latest startActivityForResult with a
 * package list. The tests use different button ids, 3 to 7, and check premium gating, mutually
 * exclusive per-app options, cancelled or refused results, and a rejected type.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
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

import unnamed.AppFlags;
import unnamed.AppGlobals;
import unnamed.AppState;
import unnamed.ButtonActionStore;
import unnamed.PremiumStateManager;

/** The rules the per-button settings rest on: premium gates, exclusive options, refused results, a bad type. */
@RunWith(RobolectricTestRunner.class)
public class ButtonSettingsRulesTest {
    /**
     * Application context used to build intents and to open ButtonActionStore and the preferences.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Only autoHideAndAutoShowInAppsExcludeEachOther creates the accessibility service; it stays
     * null in the other tests.
     */
    private ServiceController<ServiceAppAccessibility> accessibility;

    @After
    public void stopAccessibilityService() {
        // The null check is needed because most tests never create the service.
        if (accessibility != null) {
            accessibility.destroy();
        }
    }

    /**
     * Opens the settings screen for one floating button and switches it on.
     * floatingButtonSwitchTurnsTheButtonOffAgain shows that isFloatingBallEnabled is true once
     * this returns.
     */
    private ActivityButtonSettings openFloatingButton(int buttonId) {
        // Overlay permission must be granted before the switch click. Without it the click starts
        // ActivityFunctionPermissionRequester and leaves the button off, as
        // cancelledPickerAndMissingPermissionStoreNothing checks.
        ShadowSettings.setCanDrawOverlays(true);
        Intent intent = new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", buttonId);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class, intent).setup().get();
        screen.rootBinding.featureOnOffGroup.getRoot().performClick();
        return screen;
    }

    /**
     * Takes the next intent started for result, so call it right after the click that opened the
     * app picker. It answers with RESULT_OK and the packages under "selectedList".
     */
    private static void pickApps(ActivityButtonSettings screen, String... packages) {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectedList", new ArrayList<>(Arrays.asList(packages))));
    }

    @Test
    public void diagonalSwipesNeedPremiumAndShowTheirPickInTheirOwnRow() {
        ActivityButtonSettings unpaid = openFloatingButton(3);
        unpaid.findViewById(R.id.action_swipe_up_left_group).findViewById(R.id.action_button).performClick();
        // Without premium, tapping the up-left swipe row starts PremiumActivity instead of a
        // picker.
        Intent next = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());

        // After notifyListeners(false, true), a fresh screen for the same button 3 opens the
        // action picker instead.
        PremiumStateManager.getInstance().notifyListeners(false, true);
        ActivityButtonSettings paid = openFloatingButton(3);
        paid.findViewById(R.id.action_swipe_up_left_group).findViewById(R.id.action_button).performClick();
        Intent picker = shadowOf(paid).getNextStartedActivityForResult().intent;
        // The picker is told which row opened it through launchFromType. The result below returns
        // the same value, and the store then holds custom id 5 under getSwipeUpLeftItem(1, 3).
        assertEquals(2036, picker.getIntExtra("launchFromType", -1));
        ButtonItem home = ButtonItem.createFunctionItem(1, -1, 5);
        shadowOf(paid).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("buttonItem", home).putExtra("launchFromType", 2036));
        assertEquals(5, new ButtonActionStore(app).getSwipeUpLeftItem(1, 3).getCustomId());
        TextView upLeft = (TextView) paid.rootBinding.actionSwipeUpLeftGroup.valueText;
        TextView left = (TextView) paid.rootBinding.actionSwipeLeftGroup.valueText;
        assertEquals(home.getDisplayName(), upLeft.getText().toString());
        // The plain left-swipe row must not show the pick, so the result went only to the up-left
        // row.
        assertFalse(home.getDisplayName().equals(left.getText().toString()));
    }

    @Test
    public void autoHideAndAutoShowInAppsExcludeEachOther() {
        // The per-app options are exercised with ServiceAppAccessibility listed as enabled in
        // secure settings and its service created.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, ServiceAppAccessibility.class).flattenToString());
        accessibility = Robolectric.buildService(ServiceAppAccessibility.class).create();
        ActivityButtonSettings screen = openFloatingButton(4);
        AppState prefs = AppFlags.getPrefs(app, 4);
        screen.rootBinding.autoShowInAppsGroup.getRoot().performClick();
        pickApps(screen, "com.example.maps");
        // The default false means the assertion passes only if true was actually stored.
        assertTrue(prefs.store.preferences.getBoolean("AutoShowInApps", false));

        screen.rootBinding.autoHideInAppsGroup.getRoot().performClick();
        pickApps(screen, "com.example.game");
        // Runs posted main-thread work, such as showing the conflict dialog, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.store.preferences.getBoolean("AutoHideInApps", false));
        // The default true means only a stored false passes. Choosing auto-hide cleared the
        // earlier auto-show.
        assertFalse(prefs.store.preferences.getBoolean("AutoShowInApps", true));
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("functions conflict dialog") != null);
    }

    @Test
    public void cancelledPickerAndMissingPermissionStoreNothing() {
        ActivityButtonSettings screen = openFloatingButton(5);
        // The single-tap action stored before the picker, so the test can compare it after the
        // cancel.
        int before = new ButtonActionStore(app).getSingleItem(1, 5).getCustomId();
        screen.findViewById(R.id.action_single_tap_group).findViewById(R.id.action_button).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A cancelled result with no data intent must leave the stored item unchanged.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(before, new ButtonActionStore(app).getSingleItem(1, 5).getCustomId());

        // With the overlay permission refused, the screen for button 6 is built by hand, because
        // openFloatingButton would grant it.
        ShadowSettings.setCanDrawOverlays(false);
        Intent intent = new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 6);
        ActivityButtonSettings noOverlay = Robolectric.buildActivity(ActivityButtonSettings.class, intent).setup().get();
        noOverlay.rootBinding.featureOnOffGroup.getRoot().performClick();
        // The switch click does not enable the button; it starts
        // ActivityFunctionPermissionRequester for a result instead.
        assertFalse(AppGlobals.app.isFloatingBallEnabled(6));
        Intent requester = shadowOf(noOverlay).getNextStartedActivityForResult().intent;
        assertEquals(ActivityFunctionPermissionRequester.class.getName(), requester.getComponent().getClassName());
    }

    @Test
    public void floatingButtonSwitchTurnsTheButtonOffAgain() {
        ActivityButtonSettings screen = openFloatingButton(7);
        assertTrue(AppGlobals.app.isFloatingBallEnabled(7));
        // A second click on the same row turns the button off again.
        screen.rootBinding.featureOnOffGroup.getRoot().performClick();
        assertFalse(AppGlobals.app.isFloatingBallEnabled(7));
    }

    @Test
    public void invalidTypeClosesTheScreenCancelled() {
        // Type 0 with no buttonId. Only create() runs, and the screen already finishes there with
        // RESULT_CANCELED.
        Intent intent = new Intent(app, ActivityButtonSettings.class).putExtra("type", 0);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class, intent).create().get();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
