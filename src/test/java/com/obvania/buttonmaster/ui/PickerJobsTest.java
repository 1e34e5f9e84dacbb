package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.item.ButtonItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityPickerAdapter;
import unnamed.AnalyticsLogger;

/** The action picker, as its callers start it: categories, search, a pick returned, premium actions refused. */
@RunWith(RobolectricTestRunner.class)
public class PickerJobsTest {
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the row that shows text, as a finger would. */
    static void click(Activity activity, String text) throws InterruptedException {
        TextView label = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, label);
        View view = label;
        while (!view.hasOnClickListeners()) {
            ViewParent parent = view.getParent();
            view = (View) parent;
        }
        view.performClick();
        settle();
    }

    static ActivityPickerAction startPicker(int launchFromType) throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityPickerAction picker = Robolectric.buildActivity(ActivityPickerAction.class,
                AnalyticsLogger.createPickerIntent(context, 1, launchFromType, 4000, null, -1L)).setup().get();
        settle();
        return picker;
    }

    static List<String> tabTitles(ActivityPickerAction picker) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < picker.tabLayout.getTabCount(); i++) titles.add(String.valueOf(picker.tabLayout.getTabAt(i).getText()));
        return titles;
    }

    static ActivityPickerAdapter page(ActivityPickerAction picker, String category) {
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityPickerAction.ActionCategoryFragment) {
                ActivityPickerAdapter adapter = ((ActivityPickerAction.ActionCategoryFragment) fragment).adapter;
                if (adapter != null && adapter.category.equals(category)) return adapter;
            }
        }
        throw new AssertionError("no page " + category);
    }

    static String shownDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return fragment.getTag();
            }
        }
        return null;
    }

    @Test
    public void actionPickerListsTheCategoriesAndReturnsThePickedAction() throws Exception {
        ActivityPickerAction picker = startPicker(2010);
        assertEquals(List.of("Category special", "Category system", "Category media", "Category apps",
                "Category app explorer"), tabTitles(picker));

        click(picker, "Home screen");

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ButtonItem picked = shadowOf(picker).getResultIntent().getParcelableExtra("buttonItem");
        assertEquals(13, picked.getCustomId());
        assertEquals(2010, shadowOf(picker).getResultIntent().getIntExtra("launchFromType", 0));
    }

    @Test
    public void searchNarrowsEachCategoryAndCountsItsMatches() throws Exception {
        ActivityPickerAction picker = startPicker(2010);
        picker.searchView.setQuery("volume", false);
        settle();

        List<ButtonItem> media = new ArrayList<>((List<ButtonItem>) page(picker, "MEDIA").items);
        assertEquals(7, media.size());
        for (ButtonItem item : media) assertTrue(item.getDisplayName(), item.getDisplayName().toLowerCase().contains("volume"));
        assertTrue(page(picker, "SYSTEM").items.isEmpty());
        assertTrue(tabTitles(picker).toString(), tabTitles(picker).contains("Category media (7)"));
    }

    @Test
    public void premiumActionsAreRefusedWhileUnpaid() throws Exception {
        ActivityPickerAction picker = startPicker(2018);
        assertFalse(picker.isPremiumState());
        click(picker, "Media play pause");
        assertEquals("air_gesture_premium_dlg", shownDialog(picker));
        assertFalse(picker.isFinishing());
    }

    @Test
    public void dump() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityPickerAction picker = Robolectric.buildActivity(ActivityPickerAction.class,
                AnalyticsLogger.createPickerIntent(context, 1, 2010, 0, null, -1L)).setup().get();
        settle();
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityPickerAction.ActionCategoryFragment) {
                ActivityPickerAdapter a = ((ActivityPickerAction.ActionCategoryFragment) f).adapter;
                if (a == null) continue;
                System.out.println("CAT " + a.category);
                for (Object o : a.items) {
                    System.out.println("   " + o.getClass().getSimpleName() + " " + (o instanceof ButtonItem ? ((ButtonItem) o).getCustomId() + " " + ((ButtonItem) o).getActionType() + " " + ((ButtonItem) o).getDisplayName() : o));
                }
            }
        }
        for (int t = 0; t < picker.tabLayout.getTabCount(); t++) {
            picker.tabLayout.getTabAt(t).select();
            settle();
            List<String> out = new ArrayList<>();
            texts(picker.getWindow().getDecorView(), out);
            System.out.println("TAB " + t + " " + out);
        }
        System.out.println("SEARCH " + picker.searchView);
    }
}
