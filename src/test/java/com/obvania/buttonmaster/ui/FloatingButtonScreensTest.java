/*
 * Drives the multiple floating buttons list and the rotating icons screen through their real
 * activities. Before each test overlay drawing is allowed and the app's accessibility service is
 * listed as enabled. List tests click rows through the view binding and check the intents the list
 * starts and the status icons it refreshes when a result comes back; icon tests tap entries
 * through handleIconTap and read the stored key order back from AppEnvironment.multipleIcons.
 * Where a test needs the paid paths it notifies the PremiumStateManager listeners.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Parcelable;
import android.widget.ListView;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmasterpaid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEnvironment;
import unnamed.AppFlags;
import unnamed.AppGlobals;
import unnamed.AppState;
import unnamed.ButtonGroupBinding;
import unnamed.PermissionBinding;
import unnamed.PremiumStateManager;
import unnamed.SwitchRowBinding;

/** The floating-button list, its hand-over to the button settings, and the rotating-icons screen. */
@RunWith(RobolectricTestRunner.class)
public class FloatingButtonScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // The enabled services setting takes package/class form.
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + ServiceAppAccessibility.class.getName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Maps button ids 1 to 10 onto their row bindings; index 0 is null so an id indexes the array
     * directly, and an id outside 0..10 throws.
     */
    private static ButtonGroupBinding row(ActivityMultipleFloatingButtonsSettings list, int id) {
        Object[] rows = {null, list.binding.button1Group, list.binding.button2Group, list.binding.button3Group,
                list.binding.button4Group, list.binding.button5Group, list.binding.button6Group,
                list.binding.button7Group, list.binding.button8Group, list.binding.button9Group, list.binding.button10Group};
        return (ButtonGroupBinding) rows[id];
    }

    @Test
    public void listShowsTheButtonsOpensOnesSettingsAndShowsItAddedAndRemoved() {
        // Button 2's own preferences get a name, which its row must show instead of the default
        // title.
        AppFlags.getPrefs(app, 2).store.putString("ButtonName", "Camera");
        ActivityMultipleFloatingButtonsSettings list =
                Robolectric.buildActivity(ActivityMultipleFloatingButtonsSettings.class).setup().get();
        assertEquals("Camera", row(list, 2).title.getText().toString());
        // Button 1 has no stored name, so its default title ends with its number.
        assertTrue(row(list, 1).title.getText().toString().endsWith(" 1"));
        // Hidden here; it shows for an enabled button (below) and for a button locked while unpaid
        // (next test).
        assertEquals(View.GONE, row(list, 2).statusIcon.getVisibility());

        row(list, 2).root.performClick();
        Intent settings = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityButtonSettings.class.getName(), settings.getComponent().getClassName());
        // The list hands over type 1 and the button id as extras.
        assertEquals(1, settings.getIntExtra("type", 0));
        assertEquals(2, settings.getIntExtra("buttonId", 0));

        // Back from the settings screen that switched button 2 on (then off): the row shows it.
        AppGlobals.appPreferences.setFloatingBallEnabled(2, true);
        // The row is refreshed on an OK result and also on a cancelled one, from the enabled state
        // in preferences; the result intent is null both times.
        shadowOf(list).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, row(list, 2).statusIcon.getVisibility());
        row(list, 2).root.performClick();
        settings = shadowOf(list).getNextStartedActivity();
        AppGlobals.appPreferences.setFloatingBallEnabled(2, false);
        shadowOf(list).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, row(list, 2).statusIcon.getVisibility());
    }

    @Test
    public void buttonsPastTheFreeTwoOpenThePremiumScreenWhileUnpaid() {
        ActivityMultipleFloatingButtonsSettings list =
                Robolectric.buildActivity(ActivityMultipleFloatingButtonsSettings.class).setup().get();
        // Button 3 is past the free two, so while unpaid its status icon shows and a click opens
        // the premium screen instead of its settings.
        assertEquals(View.VISIBLE, row(list, 3).statusIcon.getVisibility());
        row(list, 3).root.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());

        // After the premium listeners are notified, row 7 opens its settings on the same open
        // list, without the list being rebuilt.
        PremiumStateManager.getInstance().notifyListeners(false, true);
        row(list, 7).root.performClick();
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityButtonSettings.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("buttonId", 0));
    }

    private static List<Integer> storedKeys() {
        List<Integer> keys = new ArrayList<>();
        // Keys in stored order, the -1 add entry included.
        for (ButtonIcon icon : AppEnvironment.multipleIcons().getIconList()) {
            keys.add(icon.key);
        }
        return keys;
    }

    private ActivityMultipleIconsSetting openIcons() {
        // fromFbButtonId ties the icons screen to floating button 1.
        Intent intent = new Intent(app, ActivityMultipleIconsSetting.class).putExtra("fromFbButtonId", 1);
        return Robolectric.buildActivity(ActivityMultipleIconsSetting.class, intent).setup().get();
    }

    @Test
    public void aFreshSetAddsItsFirstIconThroughTheAddEntry() {
        ActivityMultipleIconsSetting screen = openIcons();
        // On a fresh set position 0 holds only the add entry, so the tap opens the picker and its
        // answer, key 7, is stored ahead of -1.
        ActivityMultipleIconsSetting.handleIconTap(screen, 0, (ButtonIcon) screen.iconAdapter.items.get(0));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("buttonIcon", (Parcelable) new ButtonIcon(7, 0)));
        assertEquals(List.of(7, -1), storedKeys());
    }

    @Test
    public void rotatingIconsAreAddedReorderedRemovedAndTheirTimingStored() {
        PremiumStateManager.getInstance().notifyListeners(false, true);
        // Key -1 is the list's "add" entry.
        AppEnvironment.multipleIcons().store.putString("IconKeyList", "1,2,3,-1");
        ActivityMultipleIconsSetting screen = openIcons();
        // Three icons plus the add entry.
        assertEquals(4, screen.iconAdapter.getItemCount());

        // Adding: the add entry opens the icon picker, whose answer goes in before the add entry.
        ActivityMultipleIconsSetting.handleIconTap(screen, 3, (ButtonIcon) screen.iconAdapter.items.get(3));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityIconPicker.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("buttonIcon", (Parcelable) new ButtonIcon(7, 0)));
        assertEquals(List.of(1, 2, 3, 7, -1), storedKeys());

        // moveItem reorders the adapter; the stored order is checked after onDragFinished.
        screen.iconAdapter.moveItem(3, 0);
        screen.iconAdapter.onDragFinished(3, 0);
        assertEquals(List.of(7, 1, 2, 3, -1), storedKeys());

        // Position 1 now holds key 1; while paid with three icons, a tap on it removes it from the
        // stored list.
        ActivityMultipleIconsSetting.handleIconTap(screen, 1, (ButtonIcon) screen.iconAdapter.items.get(1));
        assertEquals(List.of(7, 2, 3, -1), storedKeys());

        ((View) ((SwitchRowBinding) screen.binding.randomChangeGroup).clickable).performClick();
        assertTrue(AppEnvironment.multipleIcons().getBoolean("RandomChange", false));

        ((View) ((PermissionBinding) screen.binding.frequencyGroup).clickable).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = dialog.findViewById(R.id.listview);
        // The third choice in the frequency list is expected to store 3000 ms as
        // IconChangeDuration.
        choices.getAdapter().getView(2, null, choices).performClick();
        idle();
        assertEquals(3000L, AppEnvironment.multipleIcons().getLong("IconChangeDuration", 0L));
    }

    @Test
    public void unpaidKeepsThreeIconsAndAPlaceholder() {
        // Five stored keys with no add entry: unpaid, the screen lists the first three and appends
        // -1, giving 4 items.
        AppEnvironment.multipleIcons().store.putString("IconKeyList", "1,2,3,4,5");
        ActivityMultipleIconsSetting screen = openIcons();
        assertEquals(4, screen.iconAdapter.getItemCount());
        assertEquals(-1, ((ButtonIcon) screen.iconAdapter.items.get(3)).key);

        // The add entry while unpaid with three icons opens the premium screen instead of the
        // picker.
        ActivityMultipleIconsSetting.handleIconTap(screen, 3, (ButtonIcon) screen.iconAdapter.items.get(3));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());

        // Two icons stay: a tap on one of them picks a replacement instead of removing it.
        AppEnvironment.multipleIcons().store.putString("IconKeyList", "1,2");
        ActivityMultipleIconsSetting two = openIcons();
        // Position 0 holds key 1; the stored list stays 1,2 and the picker opens.
        ActivityMultipleIconsSetting.handleIconTap(two, 0, (ButtonIcon) two.iconAdapter.items.get(0));
        assertEquals(List.of(1, 2), storedKeys());
        assertEquals(ActivityIconPicker.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }
}
