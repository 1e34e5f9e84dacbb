/*
 * Checks MyWorkMgr$AccessibilityStateCheckWorker against the system's enabled accessibility
 * services setting. check builds the worker with a service name and a feature name as input, runs
 * it to completion and returns its success output. The test writes the secure setting twice, once
 * listing the service and once without it, and expects enabled to be true and then false, with
 * featureName passed back unchanged.
 */
package com.obvania.buttonmaster.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The accessibility-state check worker reports whether the service in its input is on in the system settings. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityStateCheckWorkerTest {
    private static final String SERVICE = "com.obvania.buttonmaster.service.ServiceAppAccessibility";

    private Data check(Context context) throws Exception {
        // TestListenableWorkerBuilder creates the worker with this input data directly, without
        // enqueueing it through WorkManager.
        MyWorkMgr$AccessibilityStateCheckWorker worker = TestListenableWorkerBuilder
                .from(context, MyWorkMgr$AccessibilityStateCheckWorker.class)
                .setInputData(new Data.Builder().putString("service", SERVICE).putString("featureName", "floating").build())
                .build();
        // Waits up to 20 s for the result. The cast below fails with ClassCastException if the
        // worker returns anything but success.
        ListenableWorker.Result result = worker.startWork().get(20, TimeUnit.SECONDS);
        return ((ListenableWorker.Result.Success) result).getOutputData();
    }

    @Test
    public void reportsTheServiceStateForItsInput() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The list is colon-separated, and the app's package/class pair comes second, so the
        // worker has to look past the first entry.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other.app/.Service:" + context.getPackageName() + "/" + SERVICE);
        Data on = check(context);
        assertTrue(on.getBoolean("enabled", false));
        assertEquals("floating", on.getString("featureName"));

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other.app/.Service");
        // The default here is true, so a missing enabled key cannot pass this check.
        assertFalse(check(context).getBoolean("enabled", true));
    }
}
