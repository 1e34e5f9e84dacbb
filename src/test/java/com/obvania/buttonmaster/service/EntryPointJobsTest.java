package com.obvania.buttonmaster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.TileService;

import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.ui.ActivityAddCustomShortcut;
import com.obvania.buttonmaster.ui.ActivityAddFlashlightShortcut;
import com.obvania.buttonmaster.ui.ActivityAddLockScreenShortcut;
import com.obvania.buttonmaster.ui.ActivityAppWidgetConfigure;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;
import com.obvania.buttonmaster.ui.ProviderAppWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The system's ways in: quick-settings tiles, launcher shortcuts, the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointJobsTest {
    private final Application context = ApplicationProvider.getApplicationContext();

    @Test
    public void probeTiles() {
        Class<?>[] tiles = {ServiceLockScreenQuickTile.class, ServiceScreenshotQuickTile.class, ServiceScreenRecorderQuickTile.class,
                ServiceMyCustomQuickTile.class, ServiceFlashlightQuickTile.class, ServiceQRScannerQuickTile.class, ServiceVolumeQuickTile.class};
        for (Class<?> c : tiles) {
            try {
                TileService tile = (TileService) Robolectric.buildService((Class) c).create().get();
                tile.onStartListening();
                tile.onClick();
                idle();
                Intent next = shadowOf(context).getNextStartedActivity();
                System.out.println("PROBE " + c.getSimpleName() + " -> " + (next == null ? null : next + " " + next.getExtras()));
            } catch (Throwable t) {
                System.out.println("PROBE " + c.getSimpleName() + " FAIL " + t);
                t.printStackTrace(System.out);
            }
        }
    }

    @Test
    public void probeQuickSettings() {
        ActivityQuickSettings screen = Robolectric.buildActivity(ActivityQuickSettings.class).setup().get();
        idle();
        System.out.println("PROBE QS ok");
    }

    @Test
    public void probeShortcuts() {
        for (Class<? extends Activity> c : new Class[]{ActivityAddLockScreenShortcut.class, ActivityAddFlashlightShortcut.class, ActivityAddCustomShortcut.class}) {
            try {
                Activity a = Robolectric.buildActivity(c, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
                System.out.println("PROBE " + c.getSimpleName() + " result " + shadowOf(a).getResultCode() + " " + shadowOf(a).getResultIntent()
                        + " next " + shadowOf(a).getNextStartedActivityForResult());
            } catch (Throwable t) {
                System.out.println("PROBE " + c.getSimpleName() + " FAIL " + t);
                t.printStackTrace(System.out);
            }
        }
    }

    @Test
    public void probeWidget() {
        new ShortcutPinnedReceiver().onReceive(context, new Intent());
        System.out.println("PROBE toast " + ShadowToast.getTextOfLatestToast());
        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(ProviderAppWidget.class, com.obvania.buttonmasterpaid.R.layout.app_widget_s);
        System.out.println("PROBE widget id " + id);
        Intent cfg = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(context, ActivityAppWidgetConfigure.class).putExtra("appWidgetId", id);
        ActivityAppWidgetConfigure a = Robolectric.buildActivity(ActivityAppWidgetConfigure.class, cfg).setup().get();
        System.out.println("PROBE cfg next " + shadowOf(a).getNextStartedActivityForResult().intent.getExtras());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
