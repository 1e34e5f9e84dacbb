/*
 * Checks that a night-mode flip makes the application re-check the edge gesture service: while
 * overlay drawing is refused it posts a notification leading to the permission requester, and once
 * it is allowed it starts the floating ball service with the edge flag. The test stores one
 * enabled edge config in the settings DataStore, then flips night mode twice, polling through
 * EdgeGestureJobsTest.await for each asynchronous result.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.edge.EdgeGestureJobsTest;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmasterpaid.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import unnamed.KeyConstants;
import unnamed.SettingsDataStoreKt;

/**
 * The services' state check that MainApplication runs when night mode flips, for the edge gestures. A class of its
 * own: Robolectric ends each test with Application.onTerminate, which cancels the app scope the check runs on.
 */
@RunWith(RobolectricTestRunner.class)
public class EdgeGesturePermissionTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Builds a copy of the current configuration with the opposite of the application's
     * isNightMode, so every call is a real change; two calls flip back.
     */
    private void flipNightMode() {
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.uiMode = (((MainApplication) app).isNightMode ? Configuration.UI_MODE_NIGHT_NO : Configuration.UI_MODE_NIGHT_YES)
                | Configuration.UI_MODE_TYPE_NORMAL;
        app.onConfigurationChanged(config);
    }

    @Test
    public void edgeGesturesAskForTheirPermissionByANotificationAndStartAgainOnceItIsGranted() throws Exception {
        DataStore<Preferences> edges = SettingsDataStoreKt.getSettingsStore(app);
        // runBlocking waits for the DataStore edit to finish, so the config is stored before the
        // first flip starts the check.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> PreferencesKt.edit(edges, (prefs, cont) -> {
            ((MutablePreferences) prefs).set(KeyConstants.BALL_CONFIGS, "[{\"side\":\"RIGHT\",\"enabled\":true}]");
            return Unit.INSTANCE;
        }, done));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // Overlay drawing refused, so the check must ask for the permission rather than start the
        // service.
        ShadowSettings.setCanDrawOverlays(false);
        flipNightMode();
        Notification asked = EdgeGestureJobsTest.await(() -> shadowOf(notifications).getNotification(R.string.lec_title_edge_gestures), n -> true);
        Intent request = shadowOf(asked.contentIntent).getSavedIntent();
        assertEquals(ActivityFunctionPermissionRequester.class.getName(), request.getComponent().getClassName());
        // The notification's intent must name function 25 for the requester screen.
        assertEquals(25, request.getIntExtra("function", 0));

        ShadowSettings.setCanDrawOverlays(true);
        flipNightMode();
        Intent start = EdgeGestureJobsTest.await(() -> {
            // Drains every service start recorded so far and keeps the first with
            // arg_force_edge_enabled true; returning null lets await keep polling.
            for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
                if (started.getBooleanExtra("arg_force_edge_enabled", false)) {
                    return started;
                }
            }
            return null;
        }, i -> true);
        assertEquals(ServiceFloatingBall.class.getName(), start.getComponent().getClassName());
        assertEquals("com.obvania.buttonmasterpaid.ServiceFloatingBall.action.ENABLE_SERVICE", start.getAction());
    }
}
