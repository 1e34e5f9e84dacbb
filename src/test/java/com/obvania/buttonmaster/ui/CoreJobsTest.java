/*
 * Exercises the application's start and teardown, the staged settings restore, the shared screen
 * base and the remote update gate on the real MainApplication under Robolectric. Tests that need
 * remote flags swap the RemoteConfig client through remoteFlags, and the @After hook puts the
 * saved client back. Restore tests write files into the staging candidate folder and the live
 * shared_prefs folder, promote them, then call startAgain to run a second application creation
 * over the same data directory. Screen tests build activities through their full setup lifecycle,
 * then read their state, started intents and resolved theme attributes.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.obvania.buttonmaster.help.MockFirebaseConfigProxy;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import unnamed.AppSettings;
import unnamed.ConfigProxy;
import unnamed.CrashHandler;
import unnamed.RemoteConfig;
import unnamed.RestoreStaging;
import unnamed.RestoreState;
import unnamed.ThemeStyleHelper;

/** The shared core's jobs from the program's start: the process, a staged restore, the screens' base, the update gate. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /**
     * Settings whose content observers the deferred setup registers. observers() maps each key to
     * its Secure, System or Global table, and the first test expects exactly one observer per key,
     * so adding a key here changes that expected count.
     */
    private static final String[] WATCHED = {"accelerometer_rotation", "location_providers_allowed", "airplane_mode_on",
            "bluetooth_on", "wifi_on"};

    /**
     * Robolectric's application for this test; startAgain builds a second instance on its base
     * context.
     */
    private final MainApplication app = ApplicationProvider.getApplicationContext();
    private ConfigProxy realClient;

    @After
    public void restoreRemoteConfig() {
        // Restores only when a swap happened, so tests that never call remoteFlags leave the
        // singleton as the process start set it.
        if (realClient != null) {
            RemoteConfig.getInstance().client = realClient;
        }
    }

    /** Answers the given remote flags, as the remote config service would. */
    private void remoteFlags(Map<String, String> flags) {
        // Saved before the swap so the @After hook can put it back.
        realClient = RemoteConfig.getInstance().client;
        RemoteConfig.getInstance().client = new MockFirebaseConfigProxy() {
            @Override
            public String getString(String key) {
                // Keys missing from the map return an empty string instead of null.
                return flags.getOrDefault(key, "");
            }
        };
    }

    private boolean hasReceiver(String action) {
        // Scans every receiver Robolectric records on the application and matches by filter
        // action, whatever the receiver's class.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.intentFilter.hasAction(action)) {
                return true;
            }
        }
        return false;
    }

    private int observers() {
        int count = 0;
        for (String key : WATCHED) {
            // Location providers live in the Secure table, rotation in System and the rest in
            // Global; the wrong table gives another URI and a count of zero for that key.
            Uri uri = key.equals("location_providers_allowed") ? Settings.Secure.getUriFor(key)
                    : key.equals("accelerometer_rotation") ? Settings.System.getUriFor(key) : Settings.Global.getUriFor(key);
            // Sums per URI, so two observers on one key count twice.
            count += shadowOf(app.getContentResolver()).getContentObservers(uri).size();
        }
        return count;
    }

    /** A "next start" of the process: a new application on the same files, attached and created as the system does. */
    private MainApplication startAgain() {
        // Attaching the first application's base context gives the new instance the same data
        // directory, so its onCreate sees the files the test staged and runs the start path whose
        // effects the restore tests check.
        MainApplication next = new MainApplication();
        next.attachBaseContext(app.getBaseContext());
        next.onCreate();
        return next;
    }

    private File stage(String name, String content) throws Exception {
        // Files go into the candidate folder; promoteStagedRestore moves them into staging and
        // marks the state PENDING.
        File candidate = RestoreStaging.candidateDir(app);
        candidate.mkdirs();
        File file = new File(candidate, name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private File livePrefs(String name, String content) throws Exception {
        // Path of a live preferences file; null content only creates the parent folder, leaving
        // the file absent.
        File file = new File(app.getDataDir(), "shared_prefs/" + name);
        file.getParentFile().mkdirs();
        if (content != null) {
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void theProcessStartsAndReleasesWhatItRegisteredOnTerminate() {
        // The process start already ran when Robolectric created the application, so no further
        // call is needed before these checks.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertNotNull(RemoteConfig.getInstance().client);
        // The deferred setup, which the start schedules 3 s later on the static app scope. Robolectric ends every
        // test with onTerminate, which cancels that scope, so here it runs as that job runs it.
        MainApplication.initLazily(app);
        // The deferred setup registers the connectivity and location-provider receivers and one
        // observer per watched setting.
        assertTrue(hasReceiver("android.net.conn.CONNECTIVITY_CHANGE"));
        assertTrue(hasReceiver("android.location.PROVIDERS_CHANGED"));
        assertEquals(WATCHED.length, observers());

        // Teardown must undo each registration and also clear the remote config client and its
        // initialized flag, so a later start begins from scratch.
        app.onTerminate();
        assertFalse(hasReceiver("android.net.conn.CONNECTIVITY_CHANGE"));
        assertFalse(hasReceiver("android.location.PROVIDERS_CHANGED"));
        assertEquals(0, observers());
        assertNull(RemoteConfig.getInstance().client);
        assertFalse(RemoteConfig.getInstance().initialized.get());
    }

    @Test
    public void aStagedRestoreIsAppliedAtTheNextStart() throws Exception {
        // The live content the staged copy must replace.
        File live = livePrefs("ShakePhoneSettings.xml", "<map><int name=\"old\" value=\"1\" /></map>");
        String restored = "<map><int name=\"restored\" value=\"2\" /></map>";
        stage("ShakePhoneSettings.xml", restored);
        // Promotion only stages: the live file still holds the old content until the next start
        // applies it.
        assertTrue(RestoreStaging.promoteStagedRestore(app));
        assertEquals(RestoreState.PENDING, RestoreState.getState(app));

        startAgain();

        // After the next start the live file holds the staged bytes exactly, staging is gone and
        // the state is back to NONE.
        assertEquals(restored, read(live));
        assertFalse(RestoreStaging.stagingDir(app).exists());
        assertEquals(RestoreState.NONE, RestoreState.getState(app));
        // A restored install starts on the main page, not in the intro.
        assertFalse(AppSettings.getInstance().getBoolean("UiFirstLaunch", true));
        assertFalse(AppSettings.getInstance().getBoolean("Intro", true));
    }

    @Test
    public void aBrokenRestoreIsReportedAndNotApplied() throws Exception {
        String old = "<map><int name=\"old\" value=\"1\" /></map>";
        File live = livePrefs("ShakePhoneSettings.xml", old);
        stage("ShakePhoneSettings.xml", "<map><int name=\"restored\" value=\"2\" /></map>");
        // A second staged file makes the restore span two files, so a failure on the second shows
        // whether the first was left alone.
        stage("PhysicalButtonSettings.xml", "<map />");
        // The second file can't be prepared: a folder stands where its copy goes.
        File absent = livePrefs("PhysicalButtonSettings.xml", null);
        // A folder with a child at the temporary copy path (file name plus .restore_tmp) keeps the
        // copy from being written there.
        new File(absent.getPath() + ".restore_tmp", "x").mkdirs();
        assertTrue(RestoreStaging.promoteStagedRestore(app));

        startAgain();

        // The first file keeps its old content and the second is never created, so the apply is
        // all or nothing; the state stays PENDING for the main page to report.
        assertEquals(old, read(live));
        assertFalse(absent.exists());
        assertEquals(RestoreState.PENDING, RestoreState.getState(app));
        // The main page tells the user once.
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(app.getString(R.string.lec_msg_restore_failed),
                ((android.widget.TextView) page.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // No failure flag file remains once the main page has shown the message.
        assertFalse(new File(app.getFilesDir(), "restore_apply_failed.flag").exists());
    }

    @Test
    public void aStagingLeftWithoutAPendingStateIsDroppedAtTheNextStart() throws Exception {
        String old = "<map><int name=\"old\" value=\"1\" /></map>";
        File live = livePrefs("ShakePhoneSettings.xml", old);
        // The move into staging was cut off before the pending state was written.
        File staging = RestoreStaging.stagingDir(app);
        staging.mkdirs();
        // Staging holds a file while the state stays NONE.
        Files.write(new File(staging, "ShakePhoneSettings.xml").toPath(), "<map />".getBytes(StandardCharsets.UTF_8));

        startAgain();

        // Without PENDING the start discards staging instead of applying it: live content
        // unchanged, folder removed, state NONE.
        assertEquals(old, read(live));
        assertFalse(staging.exists());
        assertEquals(RestoreState.NONE, RestoreState.getState(app));
    }

    /**
     * Resolves with reference following, so a colour attribute pointing at a resource comes back
     * as its final colour; the assertTrue fails the test when the theme lacks the attribute.
     */
    private int themeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        assertTrue(context.getTheme().resolveAttribute(attr, value, true));
        return value.data;
    }

    @Test
    public void aScreenOpensWithTheStoredThemeUnpaidAndWithoutTheLicenceCheck() {
        // The stored name "ruby" is expected to give the md_theme_3 palette, checked by comparing
        // colorPrimary with that resource.
        AppSettings.getInstance().putString("AppThemeColorName", "ruby");
        ActivityAccBtnSettings screen = Robolectric.buildActivity(ActivityAccBtnSettings.class).setup().get();
        assertEquals(ContextCompat.getColor(app, R.color.md_theme_3_primary),
                themeColor(screen, androidx.appcompat.R.attr.colorPrimary));
        // A plain settings screen opens unpaid with neither a licence checker nor a loading
        // dialog; the main page test below covers those.
        assertFalse(screen.isPremiumState());
        assertNull(screen.licenseChecker);
        assertNull(screen.loadingDialog);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theMainPageShowsTheLoadingDialogUntilTheUnlicensedAnswerReplacesIt() {
        // setup runs create, start and resume; idling the main looper lets the licence answer
        // arrive and replace the loading dialog.
        ActivityController<ActivityMainPage> controller = Robolectric.buildActivity(ActivityMainPage.class).setup();
        ActivityMainPage page = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isPremiumState());
        assertFalse(page.licensed);
        assertNull(page.loadingDialog);
        // Checked both as a field and by fragment tag, so the dialog must be gone from the
        // fragment manager, not only from the field.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("loading dialog"));
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("no license dlg"));
        // Unlicensed, the main content and its navigation stay hidden behind the dialog.
        assertEquals(android.view.View.INVISIBLE, page.findViewById(R.id.nav_host_fragment_activity_main).getVisibility());
        assertEquals(android.view.View.INVISIBLE, ((android.view.View) page.binding.navView).getVisibility());
        // Running the page through to destroy releases its licence checker, checked right after.
        controller.pause().stop().destroy();
        assertNull(page.licenseChecker);
    }

    @Test
    public void aBlockedVersionSendsTheSettingsScreenToTheUpdateScreen() {
        // The test relies on 5.6 being a blocked version for the build under test: the gate starts
        // ActivityForceUpdate and finishes the screen.
        remoteFlags(Map.of("v1_blocked_version", "5.6"));
        ActivityAccBtnSettings screen = Robolectric.buildActivity(ActivityAccBtnSettings.class).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityForceUpdate.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theUpdateGateKeepsOrClosesTheScreenByItsFlags() {
        // Status 1 opens the update screen and keeps the settings screen.
        remoteFlags(Map.of("v1_force_update_state", "1"));
        ActivityAccBtnSettings kept = Robolectric.buildActivity(ActivityAccBtnSettings.class).setup().get();
        assertEquals(ActivityForceUpdate.class.getName(),
                shadowOf(kept).getNextStartedActivity().getComponent().getClassName());
        assertFalse(kept.isFinishing());
        // Another version blocked, no flag off: the screen stays and nothing opens.
        remoteFlags(Map.of("v1_blocked_version", "5.5"));
        ActivityAccBtnSettings open = Robolectric.buildActivity(ActivityAccBtnSettings.class).setup().get();
        assertNull(shadowOf(open).getNextStartedActivity());
        assertFalse(open.isFinishing());
        // The resume flag turned off closes it on its next resume.
        remoteFlags(Map.of("v1_mm", "false"));
        // setup includes onResume, so the flag turned off acts within this build call.
        ActivityController<ActivityAccBtnSettings> controller = Robolectric.buildActivity(ActivityAccBtnSettings.class).setup();
        assertEquals(ActivityForceUpdate.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aButtonItemsIconLoadsThroughTheAppsGlideModule() throws Exception {
        ImageView view = new ImageView(app);
        // Function item 6 is the one the test calls wifi; loading a ButtonItem as a Glide model
        // relies on the app's Glide module having a loader for it.
        ButtonItem wifi = ButtonItem.createFunctionItem(0, 0, 6);
        Glide.with(app).load(wifi).override(48, 48).into(view);
        // Glide decodes off the main thread, so the loop alternates a 20 ms sleep with draining
        // the main looper, up to 100 rounds, and stops once a drawable is set.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void pureDarkWinsOverTheStoredColourTheme() {
        // With both a colour theme and pure dark stored, applyTheme must set colorSurface to
        // opaque black (0xFF000000) and must not apply the ruby primary colour.
        AppSettings.getInstance().putString("AppThemeColorName", "ruby");
        AppSettings.getInstance().putBoolean("AppThemePureDarkEnabled", true);
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        ThemeStyleHelper.applyTheme(context);
        assertEquals(0xFF000000, themeColor(context, com.google.android.material.R.attr.colorSurface));
        assertFalse(ContextCompat.getColor(app, R.color.md_theme_3_primary)
                == themeColor(context, androidx.appcompat.R.attr.colorPrimary));
    }
}
