package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvania.buttonmaster.intro.ActivityAppIntro;
import com.obvania.buttonmasterpaid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppSettings;

/** The app shell's jobs from the launcher on: entry, intro, main page and its tabs, push links, release notes. */
@RunWith(RobolectricTestRunner.class)
public class AppShellJobsTest {
    private final Application context = ApplicationProvider.getApplicationContext();

    @Test
    public void launcherOpensIntroOnFirstInstallThenMainPageWithPushExtras() {
        ActivityAppMainEntry entry = Robolectric.buildActivity(ActivityAppMainEntry.class, launcher()).setup().get();
        Intent toIntro = shadowOf(entry).getNextStartedActivity();
        assertEquals(ActivityAppIntro.class.getName(), toIntro.getComponent().getClassName());
        assertTrue(entry.isFinishing());
        AppSettings settings = AppSettings.getInstance();
        assertFalse(settings.getBoolean("UiFirstLaunch", true));
        assertTrue(settings.getBoolean("Intro", false));
        assertTrue(settings.getLong("AppInstallTime", -1L) > 0);
        assertEquals("5.6", settings.getString("PreviousAppVersion", ""));

        ActivityAppIntro intro = Robolectric.buildActivity(ActivityAppIntro.class, toIntro).setup().get();
        View done = viewWithText(intro, R.string.lec_onboarding_finish);
        for (int page = 0; page < 6; page++) {
            assertFalse(done.isShown());
            nextButton(intro).performClick();
            idle();
        }
        done.performClick();
        assertEquals(ActivityMainPage.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertFalse(settings.getBoolean("Intro", true));

        Intent push = launcher().putExtra("ActionType", "ActionMessage").putExtra("Title", "Hello")
                .putExtra("Description", "World").putExtra("Arg1", "a1");
        ActivityAppMainEntry next = Robolectric.buildActivity(ActivityAppMainEntry.class, push).setup().get();
        Intent toMain = shadowOf(next).getNextStartedActivity();
        assertEquals(ActivityMainPage.class.getName(), toMain.getComponent().getClassName());
        assertEquals("ActionMessage", toMain.getStringExtra("ActionType"));
        assertEquals("World", toMain.getStringExtra("Description"));
        assertEquals("a1", toMain.getStringExtra("Arg1"));
    }

    @Test
    public void introPagesForwardAndSkipOpensMainPage() {
        AppSettings.getInstance().prefs.putBoolean("Intro", true);
        ActivityAppIntro intro = Robolectric.buildActivity(ActivityAppIntro.class).setup().get();
        View skip = viewWithText(intro, R.string.lec_onboarding_skip);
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
        Map<String, String> basic = clickRows(page, R.id.nav_basic_settings);
        Map<String, String> expectBasic = new LinkedHashMap<>();
        expectBasic.put("FLOATING_SHORTCUT", ActivityMultipleFloatingButtonsSettings.class.getName());
        expectBasic.put("EDGE_GESTURES", com.obvania.buttonmaster.edge.ActivityEdgeMultiSettings.class.getName());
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
        expectAdvanced.put("THEME", "dialog theme chooser");
        expectAdvanced.put("THEME_COLOR", com.obvania.buttonmaster.newversion.theme.ActivityThemeColorChooser.class.getName());
        expectAdvanced.put("CHANGE_LANGUAGE", "dialog language chooser dlg");
        expectAdvanced.put("BACKUP_RESTORE", "dialog backup/restore dlg");
        expectAdvanced.put("PERMISSION", ActivityFunctionPermissionRequester.class.getName());
        assertEquals(expectAdvanced, advanced);

        Map<String, String> other = clickRows(page, R.id.nav_other);
        System.out.println("OTHER " + other);
        assertEquals(ActivityHelpTranslation.class.getName(), other.get("RATE_HELP_TRANSLATION"));
        assertEquals(ActivityReleaseNote.class.getName() + " fromUpdate=false", other.get("VERSION"));
        assertEquals(Intent.ACTION_CHOOSER, other.get("SHARE_APP"));
        assertEquals(Intent.ACTION_SENDTO, other.get("FEEDBACK"));
    }

    private Map<String, String> clickRows(ActivityMainPage page, int tab) {
        ((BottomNavigationView) page.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        idle();
        Fragment fragment = page.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = first(fragment.getView(), RecyclerView.class);
        Map<String, String> opened = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            clickable(row).performClick();
            idle();
            Intent started = shadowOf(page).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(context).getNextStartedActivity();
            }
            String what = null;
            if (started != null) {
                what = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
                if (started.hasExtra("type")) what += " type=" + started.getIntExtra("type", 0);
                if (started.hasExtra("mode")) what += " mode=" + started.getIntExtra("mode", -1);
                if (started.hasExtra("fromUpdate")) what += " fromUpdate=" + started.getBooleanExtra("fromUpdate", true);
            }
            for (Fragment shown : fragment.getChildFragmentManager().getFragments()) {
                if (shown instanceof DialogFragment) {
                    what = "dialog " + shown.getTag();
                    ((DialogFragment) shown).dismissNow();
                }
            }
            opened.put((String) row.getTag(), what);
        }
        return opened;
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(ApplicationProvider.getApplicationContext(), ActivityAppMainEntry.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View nextButton(Activity activity) {
        return first(activity.getWindow().getDecorView(), android.widget.ImageButton.class);
    }

    private static View viewWithText(Activity activity, int text) {
        List<View> found = new ArrayList<>();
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
        return null;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
