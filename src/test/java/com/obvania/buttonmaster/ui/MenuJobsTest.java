package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.item.ButtonItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ButtonItemBuilder;
import unnamed.ButtonMenuController;
import unnamed.MenuLayoutSettings;
import unnamed.MenuPageController;
import unnamed.QuickMenu;

/** The quick menu and its editors, started as the app starts them, from the real application. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Stores items on a page of a menu through the menu's own storage. */
    static void store(long menuId, int page, ButtonItem... items) {
        new MenuLayoutSettings(menuId).settings.putBoolean("FirstLaunch", false);
        ButtonMenuController model = new ButtonMenuController(new MenuLayoutSettings(menuId).settings, page, 50, 1);
        for (int i = 0; i < items.length; i++) {
            model.setItem(i, items[i]);
        }
        model.save(false);
    }

    static ButtonItem folder(long folderId) {
        ButtonItemBuilder builder = new ButtonItemBuilder(16);
        builder.actionType = 4;
        builder.id = folderId;
        return new ButtonItem(builder);
    }

    static List<String> labels(MenuPageController page) {
        List<String> labels = new ArrayList<>();
        RecyclerView list = page.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return labels;
    }

    static View row(MenuPageController page, String label) {
        RecyclerView list = page.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(android.R.id.text1)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + label + " in " + labels(page));
    }

    static MenuPageController page(QuickMenu menu, int number) {
        for (Object page : menu.pages) {
            if (((MenuPageController) page).pageNumber == number) {
                return (MenuPageController) page;
            }
        }
        throw new AssertionError("no page " + number);
    }

    private ActivityController<ActivityMenu> openMenu(Intent intent) {
        ActivityController<ActivityMenu> controller = Robolectric.buildActivity(ActivityMenu.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void quickMenuShowsPagesRunsItemsOpensFolderAndCloses() {
        new MenuLayoutSettings(7).settings.putInt(2, "PageCount");
        store(7, 1, ButtonItem.createFunctionItem(16, 0, 3));
        store(7, 2, folder(900));
        store(900, 1, ButtonItem.createFunctionItem(16, 0, 4));
        String gps = app.getString(com.obvania.buttonmasterpaid.R.string.lec_gps);

        ActivityController<ActivityMenu> controller = openMenu(ActivityMenu.createIntent(app, 3, 7, "Tools", 0));
        ActivityMenu menu = controller.get();
        assertEquals(2, menu.menuController.pages.size());
        assertTrue(labels(page(menu.menuController, 1)).contains(gps));

        // The folder on page 2 opens its own panel over this menu, which stays.
        row(page(menu.menuController, 2), folder(900).getDisplayName()).performClick();
        Intent folderIntent = nextStarted(menu);
        assertEquals(ActivityMenu.class.getName(), folderIntent.getComponent().getClassName());
        assertEquals(17, folderIntent.getIntExtra("fromType", 0));
        assertEquals(900L, folderIntent.getLongExtra("id", 0));
        controller.pause();
        assertFalse(menu.isFinishing());
        ActivityController<ActivityMenu> folderController = openMenu(folderIntent);
        ActivityMenu folderMenu = folderController.get();
        assertTrue(labels(page(folderMenu.menuController, 1))
                .contains(app.getString(com.obvania.buttonmasterpaid.R.string.lec_airplane_mode)));
        // Closing the folder returns to the menu.
        folderMenu.onBackPressed();
        folderController.pause().stop().destroy();
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isFinishing());

        // Tapping the GPS item runs its action (the location settings) and closes the menus.
        row(page(menu.menuController, 1), gps).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", nextStarted(menu).getAction());
        assertTrue(menu.isFinishing());
    }
}
