package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.AppGlobals;
import unnamed.ButtonActionStore;

/** The per-button settings screen, opened as its callers open it, for each trigger type. */
@RunWith(RobolectricTestRunner.class)
public class ButtonSettingsJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private ActivityButtonSettings open(int type, Object... extras) {
        Intent intent = new Intent(app, ActivityButtonSettings.class).putExtra("type", type);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) value);
            } else {
                intent.putExtra((String) extras[i], (Integer) value);
            }
        }
        return Robolectric.buildActivity(ActivityButtonSettings.class, intent).setup().get();
    }

    /** Clicks the row's action button, checks the picker opens for it, and returns the picker's pick. */
    private void pickAction(ActivityButtonSettings screen, int rowId, int launchFromType, int customId) {
        screen.findViewById(rowId).findViewById(R.id.action_button).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickerAction.class.getName(), picker.getComponent().getClassName());
        assertEquals(launchFromType, picker.getIntExtra("launchFromType", -1));
        Intent result = new Intent()
                .putExtra("buttonItem", ButtonItem.createFunctionItem(screen.type, -1, customId))
                .putExtra("launchFromType", launchFromType);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);
    }

    private static List<Intent> listen(Context context, String action) {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    @Test
    public void floatingButtonGesturesTakePickedActionsAndSettingsReachTheButton() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityButtonSettings screen = open(1, "buttonId", 1);
        screen.rootBinding.featureOnOffGroup.getRoot().performClick();
        assertTrue(AppGlobals.app.isFloatingBallEnabled(1));

        pickAction(screen, R.id.action_single_tap_group, 2000, 5);
        pickAction(screen, R.id.action_swipe_up_group, 2003, 8);
        ButtonActionStore store = new ButtonActionStore(app);
        assertEquals(5, store.getSingleItem(1, 1).getCustomId());
        assertEquals(8, store.getSwipeUpItem(1, 1).getCustomId());

        screen.findViewById(R.id.button_size_slide_bar_group).findViewById(R.id.unit_button2).performClick();
        screen.rootBinding.buttonOpacitySlideBar.setValue(128);
        screen.rootBinding.iconColorationGroup.performClick();
        screen.rootBinding.colorationColorPanelGroup.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ColorPickerDialog picker = (ColorPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        ViewGroup shades = picker.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.shades_layout);
        ColorPanelView shade = shades.getChildAt(shades.getChildCount() - 1).findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view);
        shade.performClick();
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ButtonItem stored = AppFlags.getPrefs(app, 1).getButtonItem();
        assertEquals(101.0F, stored.getOrCreateCustomIcon(true).scale, 0.001F);
        assertEquals(128, stored.getOrCreateCustomIcon(true).alpha);
        assertTrue(stored.isIconColorEnabled());
        assertEquals(shade.getColor(), stored.getIconColor());

        List<Intent> updates = listen(app, "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.UPDATE_BTN_SETTINGS");
        View plus = screen.findViewById(R.id.button_position_fine_tune_x).findViewById(R.id.unit_button2);
        plus.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, updates.size());
        assertEquals(1, updates.get(0).getIntExtra("fromFbButtonId", 0));
    }
}
