/*
 * Covers the premium paywall and the premium-state refresh while no billing store is reachable.
 * PremiumActivity is built with different extras, and its Compose text is read through semantics:
 * texts walks the window's views with MiniToolsJobsTest.views, lists every semantics node of each
 * Compose root and collects their Text values, and await polls texts until a string appears. The
 * startup tests create androidx.startup's InitializationProvider by hand. They then check the
 * unique work that PendingActionRunner queues, and the result that
 * PremiumVersionWorker.PremiumStateCheckWorker passes to PremiumStateManager's listeners.
 */
package com.obvania.buttonmaster.newversion.premium.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.obvania.buttonmaster.startup.PremiumVersionInitializer;
import com.obvania.buttonmaster.startup.PremiumVersionWorker;
import com.obvania.buttonmasterpaid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import com.obvania.buttonmaster.ui.MiniToolsJobsTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import unnamed.AppGlobals;
import unnamed.PendingActionRunner;
import unnamed.PremiumStateManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The premium screen and the premium-state refresh, behind the checks that stay in force: billing finds no store
 * here, so nothing can be bought and the app stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void paywallOpensRecordsItsLaunchAndSaysNothingCanBeBoughtHere() throws Exception {
        // Taken before the screen is built, so the stored launch time must be at least this value.
        long before = System.currentTimeMillis();
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class,
                new Intent(app, PremiumActivity.class).putExtra("KEY_SOURCE_NAME", "menu")).setup().get();
        // setup() stores PremiumLastLaunchTime in the app's settings preferences.
        assertTrue(AppGlobals.prefs.settings.prefs.getLong("PremiumLastLaunchTime", 0L) >= before);
        assertTrue(texts(screen).contains(app.getString(R.string.lec_title_premium_upgrade)));
        // No store and no network here: the paywall says why and offers no plan to buy.
        await(screen, app.getString(R.string.lec_msg_no_network));
        // Checked only after the no-network message shows, so the restore entry had every chance
        // to appear.
        assertFalse(texts(screen).contains(app.getString(R.string.lec_restore)));
        assertFalse(screen.isPremiumState());
    }

    @Test
    public void aFeatureGateNamesTheFeatureThatNeedsPremium() {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class,
                new Intent(app, PremiumActivity.class).putExtra("KEY_FEATURE_NAME", "Edge")).setup().get();
        // A non-empty KEY_FEATURE_NAME makes the screen add a dialog fragment under this tag. Its
        // text includes the feature name.
        DialogFragment prompt = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("premium_feature_prompt");
        assertNotNull(prompt);
        // The dialog's decor view holds the message built from lec_premium_not_support with the
        // feature name.
        assertTrue(MiniToolsJobsTest.viewTexts(prompt.getDialog().getWindow().getDecorView()).contains(app.getString(R.string.lec_premium_not_support, "Edge")));

        PremiumActivity plain = Robolectric.buildActivity(PremiumActivity.class,
                new Intent(app, PremiumActivity.class).putExtra("KEY_FEATURE_NAME", "")).setup().get();
        // An empty feature name adds no prompt.
        assertEquals(null, plain.getSupportFragmentManager().findFragmentByTag("premium_feature_prompt"));
    }

    /** What the system does at process start: create the manifest's androidx.startup provider. */
    private void startInitializationProvider() {
        // The authority is the package name plus .androidx-startup, which is the authority
        // androidx.startup's provider uses.
        Robolectric.buildContentProvider(InitializationProvider.class).create(app.getPackageName() + ".androidx-startup");
    }

    @Test
    public void theStartupInitializerBringsUpWorkManagerAtTheStart() {
        startInitializationProvider();
        // The raw Class cast satisfies the generic parameter of isEagerlyInitialized.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) PremiumVersionInitializer.class));
        assertTrue(WorkManager.isInitialized());
    }

    @Test
    public void aRedeemedCodeQueuesAStateCheckWhichSettlesUnpaid() throws Exception {
        startInitializationProvider();
        // Expected to enqueue unique work named PREMIUM_STATE_IMMEDIATE_CHECK_V1. Enqueueing
        // finishes asynchronously, so the loop polls up to 50 times, 100 ms apart, idling the main
        // looper each time.
        PendingActionRunner.run(app);
        List<WorkInfo> queued = null;
        for (int i = 0; i < 50 && (queued == null || queued.isEmpty()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PREMIUM_STATE_IMMEDIATE_CHECK_V1").get();
        }
        // A single work item under the unique name, also tagged with that name.
        assertEquals(1, queued.size());
        assertTrue(queued.get(0).getTags().contains("PREMIUM_STATE_IMMEDIATE_CHECK_V1"));

        // The billing side registers itself when the paywall builds it; the check asks it for the state.
        Robolectric.buildActivity(PremiumActivity.class).setup();
        // ready is true once the paywall has built the billing side.
        assertTrue(PremiumStateManager.getInstance().ready.get());
        // told[0] records that the listener ran. told[1] starts as true, so it reads false only if
        // the listener ran with neither sub nor onetime set.
        boolean[] told = {false, true};
        PremiumStateManager.getInstance().addListener((sub, onetime) -> {
            told[0] = true;
            told[1] = sub || onetime;
        });
        PremiumVersionWorker.PremiumStateCheckWorker worker = TestListenableWorkerBuilder
                .from(app, PremiumVersionWorker.PremiumStateCheckWorker.class).build();
        Future<ListenableWorker.Result> result = worker.startWork();
        ListenableWorker.Result done = null;
        // Up to 100 rounds: idle the main looper, where billing's callbacks are delivered, then
        // wait 100 ms on the future. A timeout only means another round.
        for (int i = 0; i < 100 && done == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                done = result.get(100, TimeUnit.MILLISECONDS);
            } catch (java.util.concurrent.TimeoutException e) {
                // still waiting for billing's answer
            }
        }
        assertEquals(ListenableWorker.Result.success(), done);
        assertTrue(told[0]);
        // The state settles as unpaid, with neither a subscription nor a one-time purchase.
        assertFalse(told[1]);
    }

    private static List<String> texts(PremiumActivity activity) {
        // Gives Compose 500 ms of looper time to settle before each read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> texts = new ArrayList<>();
        for (View view : MiniToolsJobsTest.views(activity.getWindow().getDecorView())) {
            if (view instanceof ViewRootForTest) {
                for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) view).getSemanticsOwner(), true, true)) {
                    // Nodes without a Text property yield null and are skipped. A node's Text is a
                    // list, so one node can add several strings.
                    Object list = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                    if (list != null) {
                        for (Object text : (List<?>) list) {
                            texts.add(text.toString());
                        }
                    }
                }
            }
        }
        return texts;
    }

    private static void await(PremiumActivity activity, String text) throws InterruptedException {
        // Up to 100 tries 50 ms apart. Each try also advances the looper 500 ms through texts.
        for (int i = 0; i < 100; i++) {
            if (texts(activity).contains(text)) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(text + " not shown in " + texts(activity));
    }
}
