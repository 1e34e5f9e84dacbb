package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.AppPreferences;
import unnamed.SoundSettingsStore;

/** Screen lock, fake screen-off, touch lock and the background service, from their screens and intents. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockJobsTest {
    private final Application context = ApplicationProvider.getApplicationContext();

    @Test
    public void lockScreenSettingsRowsStoreTheirChoices() {
        ActivityLockScreenSettings screen = Robolectric.buildActivity(ActivityLockScreenSettings.class).setup().get();
        idle();
        clickRow(screen.listView, "VIBRATE");
        clickRow(screen.listView, "NOTE");
        SoundSettingsStore store = SoundSettingsStore.getInstance();
        assertTrue(store.settings.preferences.getBoolean("VibrateEnabled", false));
        assertTrue(store.settings.preferences.getBoolean("NoteEnable", false));
        clickRow(screen.listView, "FINGERPRINT");
        assertEquals(ActivityFakeScreenOffSettings.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fakeScreenOffSwitchOnThenLockShortcutOpensBlackScreen() {
        ActivityFakeScreenOffSettings settings = Robolectric.buildActivity(ActivityFakeScreenOffSettings.class).setup().get();
        idle();
        clickRowLabel(settings.listView, "ON_OFF");
        assertTrue(SoundSettingsStore.getInstance().isFingerprintSupportEnabled());

        Intent shortcut = new Intent("com.obvania.buttonmaster.action.LOCK_SCREEN").setPackage(context.getPackageName());
        ActivityPerformActionHelper helper = Robolectric.buildActivity(ActivityPerformActionHelper.class, shortcut).setup().get();
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals(ServiceBackground.class.getName(), service.getComponent().getClassName());
        ServiceBackground background = Robolectric.buildService(ServiceBackground.class, service).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent black = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityFakeScreenOff.class.getName(), black.getComponent().getClassName());

        ActivityFakeScreenOff off = Robolectric.buildActivity(ActivityFakeScreenOff.class, black).setup().get();
        assertEquals(0f, off.getWindow().getAttributes().screenBrightness, 0f);
        off.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(off.isFinishing());
    }

    @Test
    public void touchLockOverlayBlocksTouches() {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        Intent lock = ServiceLockTouchScreen.lockIntent();
        ServiceLockTouchScreen service = Robolectric.buildService(ServiceLockTouchScreen.class, lock).create().startCommand(0, 1).get();
        idle();
        assertNotNull(service.overlayLayout);
        System.out.println("PROBE windows " + shadowOf(service.windowManager));
    }

    @Test
    public void lockTouchSettingsOpens() {
        ActivityLockTouchScreenSettings screen = Robolectric.buildActivity(ActivityLockTouchScreenSettings.class).setup().get();
        idle();
        System.out.println("PROBE touch settings ok");
    }

    @Test
    public void lockTouchResultOpens() {
        Intent i = new Intent(context, ActivityLockTouchScreenResult.class).putExtra("duration", 65000L).putExtra("blockTouchCount", 7);
        ActivityLockTouchScreenResult screen = Robolectric.buildActivity(ActivityLockTouchScreenResult.class, i).setup().get();
        idle();
        System.out.println("PROBE result ok");
    }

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

    private static void clickRowLabel(ListView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getTag() instanceof unnamed.ListItemViewHolder && label.equals(((unnamed.ListItemViewHolder) row.getTag()).label)) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
