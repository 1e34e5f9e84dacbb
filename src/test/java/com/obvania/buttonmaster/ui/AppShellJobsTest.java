/*
 * Robolectric tests that follow the app shell from the launcher: the entry screen's routing, the
 * intro pages, the main page's bottom-navigation tabs, push extras, theme, colour and language
 * choice, backup and restore, the translation help screen and the release notes. Helpers walk the
 * view tree depth first to find views by type, text or click listener, open a tab and click each
 * RecyclerView row by its tag, and record for each row the intent it started or the dialog it
 * showed. A Compose screen is clicked through its semantics tree. Work that finishes on other
 * threads is awaited by sleeping and draining the looper in bounded loops. After each test the
 * night mode and application locales are reset.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvania.buttonmaster.help.MockFirebaseConfigProxy;
import com.obvania.buttonmaster.intro.ActivityAppIntro;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.newversion.theme.ActivityThemeColorChooser;
import com.obvania.buttonmasterpaid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.functions.Function0;

import unnamed.AppSettings;
import unnamed.CompletionListener;
import unnamed.ConfigProxy;
import unnamed.ContextWrapperHelper;
import unnamed.RemoteConfig;
import unnamed.RestoreRecovery;

/** The app shell's jobs from the launcher on: entry, intro, main page and its tabs, push links, release notes. */
@RunWith(RobolectricTestRunner.class)
public class AppShellJobsTest {
    /**
     * The application context shared by screens and helpers; nextStarted falls back to its queue
     * of started activities.
     */
    private final Application context = ApplicationProvider.getApplicationContext();

    /** The theme and language choices live in AppCompat's statics, which outlast a test. */
    @After
    public void resetAppCompat() {
        // Without these resets a theme or language picked in one test would still be active in the
        // next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    @Test
    public void launcherOpensIntroOnFirstInstallThenMainPageWithPushExtras() {
        // On a first launch the entry screen sends the user to the intro and finishes.
        ActivityAppMainEntry entry = Robolectric.buildActivity(ActivityAppMainEntry.class, launcher()).setup().get();
        Intent toIntro = shadowOf(entry).getNextStartedActivity();
        assertEquals(ActivityAppIntro.class.getName(), toIntro.getComponent().getClassName());
        assertTrue(entry.isFinishing());
        AppSettings settings = AppSettings.getInstance();
        // The first launch stores that it has happened, that the intro is due, a positive install
        // time and the current version.
        assertFalse(settings.getBoolean("UiFirstLaunch", true));
        assertTrue(settings.getBoolean("Intro", false));
        assertTrue(settings.getLong("AppInstallTime", -1L) > 0);
        assertEquals("5.6", settings.getString("PreviousAppVersion", ""));

        ActivityAppIntro intro = Robolectric.buildActivity(ActivityAppIntro.class, toIntro).setup().get();
        View done = viewWithText(intro, R.string.lec_onboarding_finish);
        // The done button stays hidden through six pages, checked before each of the six next
        // taps.
        for (int page = 0; page < 6; page++) {
            assertFalse(done.isShown());
            nextButton(intro).performClick();
            idle();
        }
        done.performClick();
        assertEquals(ActivityMainPage.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Finishing the intro clears the Intro flag and opens the main page.
        assertFalse(settings.getBoolean("Intro", true));

        // A later launch carrying push extras goes straight to the main page with the extras
        // passed on.
        Intent push = launcher().putExtra("ActionType", "ActionMessage").putExtra("Title", "Hello")
                .putExtra("Description", "World").putExtra("Arg1", "a1");
        ActivityAppMainEntry next = Robolectric.buildActivity(ActivityAppMainEntry.class, push).setup().get();
        Intent toMain = shadowOf(next).getNextStartedActivity();
        assertEquals(ActivityMainPage.class.getName(), toMain.getComponent().getClassName());
        assertEquals("ActionMessage", toMain.getStringExtra("ActionType"));
        assertEquals("World", toMain.getStringExtra("Description"));
        assertEquals("a1", toMain.getStringExtra("Arg1"));
    }

    /** A closed entry screen stops watching the remote config, so launches do not pile up observers. */
    @Test
    public void closedEntryScreenStopsWatchingTheRemoteConfig() {
        List<CompletionListener> watching = new ArrayList<>();
        // The real client is kept so the finally block can put it back for later tests.
        ConfigProxy realClient = RemoteConfig.getInstance().client;
        RemoteConfig.getInstance().client = new MockFirebaseConfigProxy() {
            @Override
            public void addFetchCompleteListener(CompletionListener listener) {
                watching.add(listener);
            }

            @Override
            public void removeFetchCompleteListener(CompletionListener listener) {
                watching.remove(listener);
            }
        };
        try {
            // After a full create and destroy, every listener the screen added must have been
            // removed again.
            Robolectric.buildActivity(ActivityAppMainEntry.class, launcher()).setup().destroy();
            assertTrue(watching.isEmpty());
        } finally {
            RemoteConfig.getInstance().client = realClient;
        }
    }

    @Test
    public void introPagesForwardAndSkipOpensMainPage() {
        // The intro is marked as due before the screen opens.
        AppSettings.getInstance().prefs.putBoolean("Intro", true);
        ActivityAppIntro intro = Robolectric.buildActivity(ActivityAppIntro.class).setup().get();
        View skip = viewWithText(intro, R.string.lec_onboarding_skip);
        // Skip is hidden on the first two pages and shows on the third.
        assertFalse(skip.isShown());
        nextButton(intro).performClick();
        idle();
        assertFalse(skip.isShown());
        nextButton(intro).performClick();
        idle();
        assertTrue(skip.isShown());
        skip.performClick();
        assertEquals(ActivityMainPage.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertFalse(AppSettings.getInstance().getBoolean("Intro", true));
    }

    @Test
    public void mainPageTabsListTheirRowsAndEachRowOpensItsScreen() {
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        idle();
        // Map.equals compares the keys and values, not the row order of the LinkedHashMap.
        Map<String, String> basic = clickRows(page, R.id.nav_basic_settings);
        Map<String, String> expectBasic = new LinkedHashMap<>();
        expectBasic.put("FLOATING_SHORTCUT", ActivityMultipleFloatingButtonsSettings.class.getName());
        expectBasic.put("EDGE_GESTURES", com.obvania.buttonmaster.edge.ActivityEdgeMultiSettings.class.getName());
        // Rows that open button settings are told apart by the type extra appended by clickRows.
        expectBasic.put("HOME_SHORTCUT", ActivityButtonSettings.class.getName() + " type=3");
        expectBasic.put("SHAKE_PHONE", ActivityButtonSettings.class.getName() + " type=13");
        expectBasic.put("NOTIFICATION_SHORTCUT", ActivityButtonSettings.class.getName() + " type=2");
        expectBasic.put("QUICK_SETTINGS", ActivityQuickSettings.class.getName());
        expectBasic.put("ACC_BTN_SETTINGS", ActivityAccBtnSettings.class.getName());
        assertEquals(expectBasic, basic);

        Map<String, String> advanced = clickRows(page, R.id.nav_advanced_settings);
        Map<String, String> expectAdvanced = new LinkedHashMap<>();
        expectAdvanced.put("LOCK_SCREEN", ActivityLockScreenSettings.class.getName());
        expectAdvanced.put("LOCK_TOUCH_SCREEN", ActivityLockTouchScreenSettings.class.getName());
        expectAdvanced.put("SCREENSHOT", ActivityScreenshotSettings.class.getName());
        expectAdvanced.put("SCREEN_RECORDER", ActivityScreenRecorderSettings.class.getName());
        expectAdvanced.put("MENU_TEMPLATES", ActivityMenuTemplates.class.getName() + " mode=0");
        expectAdvanced.put("UNINSTALL", com.obvania.buttonmaster.newversion.uninstall.ui.UninstallAppActivity.class.getName());
        // Rows that show a dialog are recorded as the word dialog followed by the fragment tag.
        expectAdvanced.put("THEME", "dialog theme chooser");
        expectAdvanced.put("THEME_COLOR", ActivityThemeColorChooser.class.getName());
        expectAdvanced.put("CHANGE_LANGUAGE", "dialog language chooser dlg");
        expectAdvanced.put("BACKUP_RESTORE", "dialog backup/restore dlg");
        expectAdvanced.put("PERMISSION", ActivityFunctionPermissionRequester.class.getName());
        assertEquals(expectAdvanced, advanced);

        Map<String, String> other = clickRows(page, R.id.nav_other);
        // Only four rows of the other tab are checked here.
        assertEquals(ActivityHelpTranslation.class.getName(), other.get("RATE_HELP_TRANSLATION"));
        assertEquals(ActivityReleaseNote.class.getName() + " fromUpdate=false", other.get("VERSION"));
        assertEquals(Intent.ACTION_CHOOSER, other.get("SHARE_APP"));
        assertEquals(Intent.ACTION_SENDTO, other.get("FEEDBACK"));
    }

    @Test
    public void pushLinksDoWhatTheMainPageHandlerSays() {
        Intent url = new Intent(context, ActivityMainPage.class).putExtra("ActionType", "ActionUrl")
                .putExtra("Arg1", "https://example.org/news");
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class, url).setup().get();
        Intent opened = nextStarted(page);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/news"), opened.getData());

        // The action type is given in lower case here, and the message dialog is still expected.
        Intent message = new Intent(context, ActivityMainPage.class).putExtra("ActionType", "actionmessage")
                .putExtra("Title", "Hello").putExtra("Description", "World");
        page = Robolectric.buildActivity(ActivityMainPage.class, message).setup().get();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("message dlg");
        // Title and description are shown joined by a blank line.
        assertEquals("Hello\n\nWorld", ((TextView) dialog.requireDialog().findViewById(R.id.message)).getText().toString());

        Intent premium = new Intent(context, ActivityMainPage.class).putExtra("ActionType", "ActionPremium");
        page = Robolectric.buildActivity(ActivityMainPage.class, premium).setup().get();
        assertEquals(PremiumActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void themeChooserStoresAndAppliesDarkTheme() {
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        Fragment advanced = openTab(page, R.id.nav_advanced_settings);
        // Row 2 of the theme dialog stores theme 2, switches to night mode and starts recreating
        // the page.
        pickRow(openRowDialog(advanced, "THEME"), 2);
        assertEquals(2, AppSettings.getInstance().getInt("AppTheme", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(page.isChangingConfigurations());
    }

    @Test
    public void themeColourChooserStoresThePickedColourAndTheTabRecreates() {
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        Intent chooserIntent = clickRows(page, R.id.nav_advanced_settings, "THEME_COLOR");
        ActivityThemeColorChooser chooser = Robolectric.buildActivity(ActivityThemeColorChooser.class, chooserIntent).setup().get();
        // The chooser is a Compose screen, so the colour is clicked through its semantics by its
        // visible name.
        clickComposeText(chooser, chooser.getString(R.string.theme_mint));
        assertEquals("mint", AppSettings.getInstance().getString("AppThemeColorName", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());
        // Handing the chooser's result back to the main page is what makes it recreate.
        shadowOf(page).receiveResult(chooserIntent, Activity.RESULT_OK, null);
        idle();
        assertTrue(page.isChangingConfigurations());
    }

    @Test
    public void pureBlackThemeStaysLockedWhileUnpaid() {
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        Fragment advanced = openTab(page, R.id.nav_advanced_settings);
        // Row 3 is the pure black theme; while unpaid nothing is stored and the page is not
        // recreated.
        pickRow(openRowDialog(advanced, "THEME"), 3);
        assertFalse(AppSettings.getInstance().getBoolean("AppThemePureDarkEnabled", false));
        assertEquals(0, AppSettings.getInstance().getInt("AppTheme", 0));
        assertFalse(page.isChangingConfigurations());
    }

    @Test
    public void languageChooserAppliesThePickedLanguage() {
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        Fragment advanced = openTab(page, R.id.nav_advanced_settings);
        DialogFragment chooser = openRowDialog(advanced, "CHANGE_LANGUAGE");
        ListView rows = chooser.requireDialog().findViewById(R.id.listview);
        // Row 6 of the language list is German.
        assertEquals("Deutsch", rows.getAdapter().getItem(6).toString());
        pickRow(chooser, 6);
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // Picking a language sets the application locales and finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void backupWritesAFileThatRestoreBringsBack() throws Exception {
        // The value false is saved before the backup, so the restore below must bring false back
        // over the later true.
        AppSettings.getInstance().prefs.putBoolean("RatingEnabled", false);
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        Fragment advanced = openTab(page, R.id.nav_advanced_settings);
        pickRow(openRowDialog(advanced, "BACKUP_RESTORE"), 0);
        Intent create = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File backup = new File(context.getCacheDir(), "backup.zip");
        // The create document result points at a file in the cache dir, which the backup writes as
        // a zip.
        shadowOf(page).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        awaitDialog(advanced, "backup finish dlg");
        try (ZipFile zip = new ZipFile(backup)) {
            assertNotNull(zip.getEntry("AppSettings.xml"));
        }

        // Changed after the backup so that the restore has something to undo.
        AppSettings.getInstance().prefs.putBoolean("RatingEnabled", true);
        pickRow(openRowDialog(advanced, "BACKUP_RESTORE"), 1);
        Intent open = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        shadowOf(page).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        DialogFragment finished = awaitDialog(advanced, "restore finish dlg");
        ((AlertDialog) finished.requireDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(shadowOf(context).getNextStartedActivity());
        // The restart applies the restored files before anything reads them, as the app's start does.
        RestoreRecovery.applyPendingRestore(context);
        String live = new String(Files.readAllBytes(new File(context.getDataDir(), "shared_prefs/AppSettings.xml").toPath()));
        // The live preferences file holds the backed-up false, not the true set after the backup.
        assertTrue(live, live.contains("name=\"RatingEnabled\" value=\"false\""));
    }

    @Test
    public void restoreRejectsAFileWithoutTheAppSettings() throws Exception {
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        Fragment advanced = openTab(page, R.id.nav_advanced_settings);
        File other = new File(context.getCacheDir(), "other.zip");
        // A zip holding only an unrelated entry, with no AppSettings.xml.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(other))) {
            zip.putNextEntry(new ZipEntry("notes.txt"));
            zip.write(1);
        }
        pickRow(openRowDialog(advanced, "BACKUP_RESTORE"), 1);
        Intent open = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        // Waits up to 100 rounds of 50 ms for the invalid file message to appear anywhere on the
        // page.
        for (int i = 0; i < 100 && textsOf(page).indexOf(page.getString(R.string.lec_invalid_file)) < 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(textsOf(page).contains(page.getString(R.string.lec_invalid_file)));
        // A rejected file must leave no pending restore flag behind for the next start.
        assertFalse(new File(context.getFilesDir(), "restore_pending.flag").exists());
    }

    @Test
    public void helpTranslationListsTheLanguagesAndItsButtonsLeadOn() {
        ActivityHelpTranslation help = Robolectric.buildActivity(ActivityHelpTranslation.class).setup().get();
        ListView list = help.binding.listView;
        // The header, the language chooser's languages (German the seventh), the title, the languages to join.
        View german = list.getAdapter().getView(7, null, list);
        assertEquals("Deutsch - de", ((TextView) german.findViewById(R.id.text1)).getText().toString());
        // The header's button scrolls the list; after a second the title row, one past the
        // language options, must be in view.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_action).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int title = ContextWrapperHelper.getLanguageOptions(help).size() + 1;
        assertTrue(list.getFirstVisiblePosition() > 0 && list.getLastVisiblePosition() >= title);
        // The last row's button writes a mail whose subject ends with that row's language name.
        list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.btn_action).performClick();
        Intent mail = nextStarted(help);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(": slovenščina"));
    }

    @Test
    public void releaseNotesOpenFromVersionAndStoreTheNotifyToggle() {
        // With the permission granted, the toggle row flips the stored value on and then off
        // again.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        // The VERSION row's started intent is reused to open the release notes screen.
        Intent version = clickRows(page, R.id.nav_other, "VERSION");
        ActivityReleaseNote notes = Robolectric.buildActivity(ActivityReleaseNote.class, version).setup().get();
        View row = notes.findViewById(R.id.update_notify_group);
        row.performClick();
        assertTrue(AppSettings.getInstance().getBoolean("AppUpdateFinishNotifyEnabled", false));
        row.performClick();
        assertFalse(AppSettings.getInstance().getBoolean("AppUpdateFinishNotifyEnabled", true));
    }

    @Test
    public void notifyToggleAsksForTheMissingPermissionFirst() {
        ActivityReleaseNote notes = Robolectric.buildActivity(ActivityReleaseNote.class).setup().get();
        notes.findViewById(R.id.update_notify_group).performClick();
        // Without the permission, a tap requests it and does not turn the setting on.
        assertTrue(java.util.Arrays.asList(shadowOf(notes).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        assertFalse(AppSettings.getInstance().getBoolean("AppUpdateFinishNotifyEnabled", false));
    }

    @Test
    public void leaveAppDialogOpensAndNoClosesIt() {
        ActivityLeaveAppDialog leave = Robolectric.buildActivity(ActivityLeaveAppDialog.class).setup().get();
        // The leave dialog shows as soon as the screen opens, with the screen itself still open.
        DialogFragment dialog = (DialogFragment) leave.getSupportFragmentManager().findFragmentByTag("leave app dlg");
        assertTrue(dialog.requireDialog().isShowing());
        assertFalse(leave.isFinishing());
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(leave.isFinishing());
    }

    @Test
    public void unlicensedMainPageHidesItsTabs() {
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        // Both the bottom navigation and the tab host are INVISIBLE, not GONE, on an unlicensed
        // page.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.nav_view).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.nav_host_fragment_activity_main).getVisibility());
    }

    @Test
    public void basicTabOffersAirGestureAndFlipCoverOnlyWithAProximitySensor() {
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        // Without a proximity sensor the basic tab has no air gesture row.
        assertFalse(clickRows(page, R.id.nav_basic_settings).containsKey("AIR_GESTURE"));
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        // The rows are built when the page is created, so a new page is needed after the sensor is
        // added.
        page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        Map<String, String> rows = clickRows(page, R.id.nav_basic_settings);
        assertEquals(ActivityAirGestureSettings.class.getName(), rows.get("AIR_GESTURE"));
        assertEquals(ActivityFlipCoverSettings.class.getName(), rows.get("FLIP_COVER"));
    }

    @Test
    public void releaseNotesOpenOnceAfterAnUpdateButNotOnTheSameVersion() {
        // An older stored version makes the page open the release notes with fromUpdate true after
        // about a second and store the current version.
        AppSettings.getInstance().prefs.putString("PreviousAppVersion", "5.5");
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent notes = nextStarted(page);
        assertEquals(ActivityReleaseNote.class.getName(), notes.getComponent().getClassName());
        assertTrue(notes.getBooleanExtra("fromUpdate", false));
        assertEquals("5.6", AppSettings.getInstance().getString("PreviousAppVersion", ""));

        // Resetting the last launch time makes the second page open like a fresh launch; with the
        // version already current, no release notes may start within five seconds.
        AppSettings.getInstance().prefs.putLong("last_app_launch_time", 0L);
        page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = nextStarted(page);
        // Passes when nothing started, or when what started is not the release notes screen.
        assertTrue(next == null || !ActivityReleaseNote.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
    }

    private static void clickComposeText(Activity activity, String text) {
        // The Compose root is found as the first view in the tree that implements ViewRootForTest.
        ViewRootForTest root = first(activity.getWindow().getDecorView(), View.class, ViewRootForTest.class);
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
            Object texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            // Picks the first node whose text contains the string and that has a click action,
            // runs that action and drains the looper.
            if (texts != null && texts.toString().contains(text)
                    && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
                        .getAction().invoke();
                idle();
                return;
            }
        }
        // Fails when no node both shows the text and can be clicked.
        throw new AssertionError("nothing to click shows " + text);
    }

    private DialogFragment awaitDialog(Fragment tab, String tag) throws InterruptedException {
        // At most 100 rounds; each round sleeps 50 ms of real time for background threads and
        // moves the looper clock 500 ms for delayed posts.
        for (int i = 0; i < 100; i++) {
            Fragment shown = tab.getChildFragmentManager().findFragmentByTag(tag);
            if (shown != null) {
                return (DialogFragment) shown;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        throw new AssertionError("no " + tag);
    }

    /**
     * Collects the text of every TextView under the decor view, depth first, in tree order.
     */
    private static List<String> textsOf(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private Intent nextStarted(Activity activity) {
        // Checks the activity's own queue first, then the application's; returns null when both
        // are empty.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started != null ? started : shadowOf(context).getNextStartedActivity();
    }

    private static Fragment openTab(ActivityMainPage page, int tab) {
        ((BottomNavigationView) page.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        idle();
        // The tab's fragment is the primary navigation fragment of the nav host.
        return page.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static DialogFragment openRowDialog(Fragment tab, String key) {
        // Dialogs left by an earlier click are dismissed first, so only the new one can be found.
        for (Fragment shown : tab.getChildFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment) {
                ((DialogFragment) shown).dismissNow();
            }
        }
        if (clickTabRow(tab, key)) {
            idle();
            for (Fragment shown : tab.getChildFragmentManager().getFragments()) {
                // Only a dialog that is actually showing counts.
                if (shown instanceof DialogFragment && ((DialogFragment) shown).getDialog() != null
                        && ((DialogFragment) shown).getDialog().isShowing()) {
                    return (DialogFragment) shown;
                }
            }
        }
        // Fails when the row is missing or showed no dialog.
        throw new AssertionError("no dialog from " + key);
    }

    /** Scrolls the tab's list to the row tagged key and clicks it; false when the tab has no such row. */
    private static boolean clickTabRow(Fragment tab, String key) {
        // Uses the first RecyclerView in the tab's view tree.
        RecyclerView list = first(tab.getView(), RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and idling binds its row, since
            // findViewHolderForAdapterPosition only returns rows that are laid out.
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (key.equals(row.getTag())) {
                // Clicks the first view inside the row that has a click listener, starting with
                // the row itself.
                clickable(row).performClick();
                return true;
            }
        }
        return false;
    }

    private static void pickRow(DialogFragment dialog, int position) {
        ListView rows = dialog.requireDialog().findViewById(R.id.listview);
        // Builds a fresh row view from the adapter and clicks it, so this only works when the
        // adapter sets the click listener in getView.
        rows.getAdapter().getView(position, null, rows).performClick();
        idle();
    }

    private Intent clickRows(ActivityMainPage page, int tab, String key) {
        // Returns the intent the row started, or null when it started nothing.
        if (clickTabRow(openTab(page, tab), key)) {
            return nextStarted(page);
        }
        // Fails when no row of the tab has this tag.
        throw new AssertionError("no row " + key);
    }

    private Map<String, String> clickRows(ActivityMainPage page, int tab) {
        Fragment fragment = openTab(page, tab);
        RecyclerView list = first(fragment.getView(), RecyclerView.class);
        Map<String, String> opened = new LinkedHashMap<>();
        // Each row is scrolled into view, clicked and recorded under its tag in row order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            clickable(row).performClick();
            idle();
            // Taking the intent off the queue keeps it from being read as the next row's result.
            Intent started = nextStarted(page);
            String what = null;
            if (started != null) {
                // A component intent is recorded by class name, an implicit one such as a chooser
                // by its action.
                what = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
                // Extras are appended so that rows opening the same activity stay apart, for
                // example " type=3".
                if (started.hasExtra("type")) what += " type=" + started.getIntExtra("type", 0);
                if (started.hasExtra("mode")) what += " mode=" + started.getIntExtra("mode", -1);
                if (started.hasExtra("fromUpdate")) what += " fromUpdate=" + started.getBooleanExtra("fromUpdate", true);
            }
            for (Fragment shown : fragment.getChildFragmentManager().getFragments()) {
                if (shown instanceof DialogFragment) {
                    // A dialog replaces any recorded intent and is dismissed so that the next row
                    // starts from a clean screen.
                    what = "dialog " + shown.getTag();
                    ((DialogFragment) shown).dismissNow();
                }
            }
            // A row that neither started an activity nor showed a dialog is recorded with a null
            // value.
            opened.put((String) row.getTag(), what);
        }
        return opened;
    }

    private static Intent launcher() {
        // The intent the launcher would send to the entry screen.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(ApplicationProvider.getApplicationContext(), ActivityAppMainEntry.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View nextButton(Activity activity) {
        // The first ImageButton in the tree is taken as the intro's next button.
        return first(activity.getWindow().getDecorView(), android.widget.ImageButton.class);
    }

    private static View viewWithText(Activity activity, int text) {
        List<View> found = new ArrayList<>();
        // Returns the first TextView showing the string; throws IndexOutOfBoundsException when
        // none does.
        collectText(activity.getWindow().getDecorView(), activity.getString(text), found);
        return found.get(0);
    }

    private static void collectText(View view, String text, List<View> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static View clickable(View view) {
        // Checks the view itself before its children, so the outermost clickable view wins.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in this subtree has a click listener.
        return null;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        return first(view, type, type);
    }

    /**
     * The separate type lets the search find a view by an interface it implements, such as
     * ViewRootForTest; returns the view itself if it matches, else the first match among its
     * children depth first, else null.
     */
    private static <T> T first(View view, Class<? extends View> base, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), base, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
