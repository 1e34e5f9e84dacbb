/*
 * Drives the quick menu screens end to end under Robolectric: most tests seed a menu's stored
 * layout through the same settings and controller classes the app reads, start activities from the
 * intents the app produces, click real views, and then reopen the menu or read storage back to
 * check that the change persisted. Static helpers store items, build folder items, and find pages,
 * rows and nested views by page number, visible label or type, so assertions work on what the user
 * sees rather than on adapter positions. Hops between screens are followed by taking the next
 * started intent from the shadow activity or application and building the target activity from it,
 * with results returned through receiveResult. Asynchronous work such as template saving and
 * notification recounting is awaited by polling with short sleeps while draining the main looper.
 * Each test works on menu ids that no other test uses.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.widget.EditText;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceNotificationListener;
import com.obvania.buttonmasterpaid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ButtonItemBuilder;
import unnamed.ButtonMenuController;
import unnamed.MenuLayoutSettings;
import unnamed.MenuPageController;
import unnamed.MenuTemplateStore;
import unnamed.QuickMenu;

/** The quick menu and its editors, started as the app starts them, from the real application. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * Robolectric's application for the current test; it supplies the strings the rows are matched
     * against, and its shadow queue receives activities started from outside any activity.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Stores items on a page of a menu through the menu's own storage. */
    static void store(long menuId, int page, ButtonItem... items) {
        // Clears the menu's first-launch flag in its settings before the controller is built on
        // them.
        new MenuLayoutSettings(menuId).settings.putBoolean("FirstLaunch", false);
        // The controller gets its own fresh settings object for the requested page; 50 and 1 are
        // passed as they stand, and the item reader at the end of the item-editor test uses the
        // same arguments to read the page back.
        ButtonMenuController model = new ButtonMenuController(new MenuLayoutSettings(menuId).settings, page, 50, 1);
        for (int i = 0; i < items.length; i++) {
            // Items fill positions 0 to n-1 in argument order. When no items are passed, nothing
            // is set, but the page is still saved.
            model.setItem(i, items[i]);
        }
        // Writes the page to the menu's settings, where both the menu and the editor read it when
        // they open.
        model.save(false);
    }

    static ButtonItem folder(long folderId) {
        // Builds an item with action type 4 whose id is the folder id; the first test shows that
        // clicking it opens another menu with that id, and store(folderId, ...) fills in its
        // contents.
        ButtonItemBuilder builder = new ButtonItemBuilder(16);
        builder.actionType = 4;
        builder.id = folderId;
        return new ButtonItem(builder);
    }

    static List<String> labels(MenuPageController page) {
        // Reads text1 of each child currently attached to the page's RecyclerView, in child order,
        // so only rows that have been laid out are seen.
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
            // Returns the first row whose text1 matches exactly; matching is case-sensitive and
            // does not trim.
            if (label.equals(((TextView) row.findViewById(android.R.id.text1)).getText().toString())) {
                return row;
            }
        }
        // A failed lookup lists the labels the page did show, which makes a wrong or missing row
        // visible in the failure message.
        throw new AssertionError("no row " + label + " in " + labels(page));
    }

    static View find(View view, Class<?> type) {
        // Depth-first search: the view itself is returned if it has the requested type; otherwise
        // the first match among its descendants in child order is returned, or null if there is
        // none.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static MenuPageController page(QuickMenu menu, int number) {
        for (Object page : menu.pages) {
            // Matches on the page's own pageNumber, not on its index in the list, so lookups still
            // hold if the pager orders pages differently.
            if (((MenuPageController) page).pageNumber == number) {
                return (MenuPageController) page;
            }
        }
        throw new AssertionError("no page " + number);
    }

    private ActivityController<ActivityMenu> openMenu(Intent intent) {
        // setup() takes the activity through create, start and resume, and idling the main looper
        // then runs the posted work, so the page rows exist before any assertion.
        ActivityController<ActivityMenu> controller = Robolectric.buildActivity(ActivityMenu.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each call consumes one intent. The activity's queue is checked first and the
        // application's queue second, covering starts made through either context.
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void quickMenuShowsPagesRunsItemsOpensFolderAndCloses() {
        // Gives menu 7 two pages before they are filled; in this settings class the value comes
        // before the key.
        new MenuLayoutSettings(7).settings.putInt(2, "PageCount");
        store(7, 1, ButtonItem.createFunctionItem(16, 0, 3));
        // Page 2 holds only a folder pointing at menu 900, and the next line fills that folder's
        // page 1.
        store(7, 2, folder(900));
        store(900, 1, ButtonItem.createFunctionItem(16, 0, 4));
        String gps = app.getString(R.string.lec_gps);

        // Opens menu 7; the test on floating-button ids shows that the second and last arguments
        // together decide which menu id is used.
        ActivityController<ActivityMenu> controller = openMenu(ActivityMenu.createIntent(app, 3, 7, "Tools", 0));
        ActivityMenu menu = controller.get();
        // Two pages are shown because PageCount was set to 2, even though items were stored on
        // each page separately.
        assertEquals(2, menu.menuController.pages.size());
        assertTrue(labels(page(menu.menuController, 1)).contains(gps));

        // The folder on page 2 opens its own panel over this menu, which stays.
        row(page(menu.menuController, 2), folder(900).getDisplayName()).performClick();
        // The folder click starts a new ActivityMenu instead of swapping pages, carrying fromType
        // 17 and the folder's id as extras.
        Intent folderIntent = nextStarted(menu);
        assertEquals(ActivityMenu.class.getName(), folderIntent.getComponent().getClassName());
        assertEquals(17, folderIntent.getIntExtra("fromType", 0));
        assertEquals(900L, folderIntent.getLongExtra("id", 0));
        // Pausing without stopping mirrors the folder panel covering the menu, and the menu must
        // not finish while its folder is open.
        controller.pause();
        assertFalse(menu.isFinishing());
        // The folder is opened from the captured intent, so it loads menu 900's stored page.
        ActivityController<ActivityMenu> folderController = openMenu(folderIntent);
        ActivityMenu folderMenu = folderController.get();
        assertTrue(labels(page(folderMenu.menuController, 1))
                .contains(app.getString(R.string.lec_airplane_mode)));
        // Closing the folder returns to the menu.
        folderMenu.onBackPressed();
        // After back is pressed, the folder goes through the rest of its lifecycle before the menu
        // resumes, matching what happens when the folder closes.
        folderController.pause().stop().destroy();
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isFinishing());

        // Tapping the GPS item runs its action (the location settings) and closes the menus.
        row(page(menu.menuController, 1), gps).performClick();
        ShadowLooper.idleMainLooper();
        // The started intent's action string is how the test recognises the location settings
        // screen; the menu finishes after running the item.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", nextStarted(menu).getAction());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuEditorChangesItemsPagesLayoutAndColourAndTheMenuShowsThem() {
        store(8, 1, ButtonItem.createFunctionItem(16, 0, 3), ButtonItem.createFunctionItem(16, 1, 4));
        String gps = app.getString(R.string.lec_gps);
        String airplane = app.getString(R.string.lec_airplane_mode);
        String wifi = app.getString(R.string.lec_wi_fi);
        // Collects the action of each local BUTTON_ITEMS_CHANGED broadcast that the editor sends
        // while saving.
        List<String> changes = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.add(intent.getAction());
            }
        }, new IntentFilter("com.obvania.buttonmasterpaid.action.BUTTON_ITEMS_CHANGED"));

        // The menu's edit button opens the editor on this menu.
        ActivityController<ActivityMenu> menuController = openMenu(ActivityMenu.createIntent(app, 3, 8, "Mine", 0));
        // The edit button must start the editor with this menu's id, which is checked before the
        // editor is built from the same intent.
        menuController.get().findViewById(R.id.menu_edit_btn).performClick();
        Intent editorIntent = nextStarted(menuController.get());
        assertEquals(ActivityMenuEditor.class.getName(), editorIntent.getComponent().getClassName());
        assertEquals(8L, editorIntent.getLongExtra("id", 0));
        // The menu is fully torn down before the editor is built, so the editor runs on its own.
        menuController.pause().stop().destroy();
        ActivityController<ActivityMenuEditor> editorController =
                Robolectric.buildActivity(ActivityMenuEditor.class, editorIntent).setup();
        ShadowLooper.idleMainLooper();
        ActivityMenuEditor editor = editorController.get();
        MenuPageController page = editor.findMenuPage(1);

        // Remove GPS, move the airplane mode to the front, add Wi-Fi from the action picker.
        row(page, gps).findViewById(R.id.delete).performClick();
        // Moves the row at adapter position 1 to position 0; the final check expects airplane mode
        // as the first label.
        page.adapter.moveItem(1, 0);
        ShadowLooper.idleMainLooper();
        // The row labelled with the add text opens the action picker for a result, and the
        // picker's extras name the target page and slot.
        row(page, app.getString(R.string.lec_action_add)).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickerAction.class.getName(), picker.getComponent().getClassName());
        // The slot comes from the picker's own position extra, so the returned item lands in the
        // slot the editor asked for rather than a fixed one.
        int slot = picker.getIntExtra("position", -1);
        // The returned function item is the one the reopened menu must show as Wi-Fi; page and
        // position are echoed back from the picker's intent.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("buttonItem", ButtonItem.createFunctionItem(16, slot, 6))
                .putExtra("page", picker.getIntExtra("page", -1)).putExtra("position", slot));
        // A second page, one more item per page, the green theme.
        int items = editor.itemCountPerPage;
        editor.binding.addPageButton.performClick();
        editor.binding.addItemButton.performClick();
        editor.binding.colorTheme4.performClick();
        // Idling the looper for a second lets delayed saves run, and at least two change
        // broadcasts must have arrived by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(changes.size() >= 2);
        editorController.pause().stop().destroy();

        // Reopening the menu after the editor is destroyed proves that every edit reached storage,
        // not just the editor's views.
        ActivityMenu menu = openMenu(ActivityMenu.createIntent(app, 3, 8, "Mine", 0)).get();
        assertEquals(2, menu.menuController.pages.size());
        assertEquals(items + 1, menu.menuController.settings.getItemCountPerPage());
        // colorTheme4 in the editor is expected to come back as the GREEN theme name.
        assertEquals("GREEN", menu.menuController.style.themeName);
        List<String> labels = labels(page(menu.menuController, 1));
        assertEquals(airplane, labels.get(0));
        assertTrue(labels.contains(wifi));
        assertFalse(labels.contains(gps));
    }

    @Test
    public void itemEditorChangesNameUrlIconAndColourRefusesAnEmptyUrlAndReturnsTheItem() {
        ButtonItem web = ButtonItem.createFunctionItem(16, 0, 31);
        // The web item's name is held in actName and its address in packageName; the checks at the
        // end read the new address back from getPackageName.
        web.setActName("Example");
        web.setPackageName("https://example.org");
        store(9, 1, web);
        // Starting from the service queues the editor on the application's queue rather than an
        // activity's queue, which is why the intent is taken from shadowOf(app).
        ActivityMenuEditor.startFromService(-1, -1, 3, 1, -1, 0, 9, -1, app, "Web", false);
        ActivityMenuEditor editor = Robolectric.buildActivity(ActivityMenuEditor.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        row(editor.findMenuPage(1), "Example").performClick();
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        // Clicking an item row opens the item editor with request code 3000, and the same intent
        // is later used to route its result back.
        assertEquals(3000, opened.requestCode);
        ActivityButtonItemEditor itemEditor =
                Robolectric.buildActivity(ActivityButtonItemEditor.class, opened.intent).setup().get();

        // An empty address is refused: the field shows the error and nothing is returned.
        itemEditor.urlEditText.setText("  ");
        itemEditor.urlInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals(app.getString(R.string.lec_web_address_required), String.valueOf(itemEditor.urlEditText.getError()));
        // The activity's result code defaults to RESULT_CANCELED, so this shows that the refused
        // address set no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(itemEditor).getResultCode());

        itemEditor.urlEditText.setText("https://example.com/news");
        itemEditor.urlInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        itemEditor.nameEditText.setText("News");
        itemEditor.nameInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The icon comes back from the icon picker, the colour from the colour dialog.
        itemEditor.previewGroup.performClick();
        Intent iconPicker = shadowOf(itemEditor).getNextStartedActivityForResult().intent;
        assertEquals(ActivityIconPicker.class.getName(), iconPicker.getComponent().getClassName());
        shadowOf(itemEditor).receiveResult(iconPicker, Activity.RESULT_OK,
                new Intent().putExtra("buttonIcon", new ButtonIcon(5)));
        itemEditor.binding.colorPanelGroup.performClick();
        ShadowLooper.idleMainLooper();
        // The colour panel only shows the dialog fragment, so the test checks it by tag and then
        // delivers the choice by calling onColorSelected directly with dialog id 2000.
        assertNotNull(itemEditor.getSupportFragmentManager().findFragmentByTag("color-picker-dialog"));
        itemEditor.onColorSelected(2000, Color.RED);

        // By this point the item editor has set RESULT_OK, and its result intent carries the
        // edited item back to the menu editor.
        assertEquals(Activity.RESULT_OK, shadowOf(itemEditor).getResultCode());
        Intent result = shadowOf(itemEditor).getResultIntent();
        shadowOf(editor).receiveResult(opened.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        // A new controller built with the same arguments as store reads the saved slot 0 from
        // storage, not from the editor's memory.
        ButtonItem stored = new ButtonMenuController(new MenuLayoutSettings(9).settings, 1, 50, 1).itemAt(0);
        assertEquals("News", stored.getCustomName());
        assertEquals("https://example.com/news", stored.getPackageName());
        assertEquals(5, stored.getCustomIcon().key);
        assertEquals(Color.RED, stored.getIconColor());
    }

    @Test
    public void theMenuEditorKeepsItsMenuWhenRecreated() {
        store(22, 1, ButtonItem.createFunctionItem(16, 0, 3));
        ActivityMenuEditor.startFromService(-1, -1, 3, 1, -1, 0, 22, -1, app, "Again", false);
        ActivityController<ActivityMenuEditor> controller = Robolectric.buildActivity(ActivityMenuEditor.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Recreating destroys and rebuilds the editor, so its menu id must survive the rebuild for
        // page 1 to still show the stored GPS item.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(labels(controller.get().findMenuPage(1)).contains(app.getString(R.string.lec_gps)));
    }

    @Test
    public void templatesAreSavedListedAndAppliedAndThePositioningScreenStoresACustomPosition() throws Exception {
        store(10, 1, ButtonItem.createFunctionItem(16, 0, 3));
        ActivityMenuEditor.startFromService(-1, -1, 3, 1, -1, 0, 10, -1, app, "Source", false);
        ActivityMenuEditor source = Robolectric.buildActivity(ActivityMenuEditor.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Save as template, in the green theme: the dialog asks for its name.
        source.binding.colorTheme4.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        source.binding.saveTemplateButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText("Travel");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving completes asynchronously, so the test polls for up to 100 × 50 ms = 5 s while
        // draining the main looper; the assertion then reads the first stored template.
        for (int i = 0; i < 100 && MenuTemplateStore.loadTemplates().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Travel", MenuTemplateStore.loadTemplates().get(0).name);

        // Another menu's editor lists the templates and applies the chosen one over its own items.
        store(11, 1, ButtonItem.createFunctionItem(16, 0, 4));
        ActivityMenuEditor.startFromService(-1, -1, 3, 1, -1, 0, 11, -1, app, "Target", false);
        ActivityMenuEditor target = Robolectric.buildActivity(ActivityMenuEditor.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        target.binding.exploreTemplatesButton.performClick();
        ShadowActivity.IntentForResult library = shadowOf(target).getNextStartedActivityForResult();
        ActivityMenuTemplates templates = Robolectric.buildActivity(ActivityMenuTemplates.class, library.intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Clicking the first template sets RESULT_OK and finishes the templates screen.
        templates.recyclerView.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(templates).getResultCode());
        assertTrue(templates.isFinishing());
        // The result is delivered with null data, yet the target ends up with the template's items
        // and theme, replacing its own airplane mode item.
        shadowOf(target).receiveResult(library.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        ActivityMenu menu = openMenu(ActivityMenu.createIntent(app, 3, 11, "Target", 0)).get();
        List<String> applied = labels(page(menu.menuController, 1));
        assertTrue(applied.contains(app.getString(R.string.lec_gps)));
        assertFalse(applied.contains(app.getString(R.string.lec_airplane_mode)));
        assertEquals("GREEN", menu.menuController.style.themeName);

        // The positioning screen, opened as the editor opens it: the outline follows the finger, confirm stores it.
        Intent positioning = new Intent(app, MenuPositioningActivity.class).putExtra("id", 11L);
        ActivityController<MenuPositioningActivity> controller =
                Robolectric.buildActivity(MenuPositioningActivity.class, positioning).setup().visible();
        ShadowLooper.idleMainLooper();
        MenuPositioningActivity screen = controller.get();
        View root = (View) screen.binding.root;
        // A single ACTION_DOWN at (150, 300) is enough to move the outline there before
        // confirming.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 300, 0));
        ((View) screen.binding.confirm).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        // Confirming returns the point and the current orientation, and the custom position stored
        // for that orientation must equal the returned point.
        Point chosen = result.getParcelableExtra("extra_position");
        int orientation = result.getIntExtra("extra_orientation", 0);
        assertEquals(new Point(150, 300), chosen);
        assertEquals(chosen, new MenuLayoutSettings(11).getCustomPosition(orientation));
        assertTrue(screen.isFinishing());
    }

    /** The listener recounts on a background dispatcher, a second after the last change. */
    static void awaitCount(String packageName, int count) throws InterruptedException {
        // Integer.valueOf(count).equals(...) stays false while the cache has no entry for the
        // package, so polling continues for up to 100 × 50 ms until the count matches.
        for (int i = 0; i < 100 && !Integer.valueOf(count).equals(ServiceNotificationListener.notificationCache.get(packageName)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, ServiceNotificationListener.notificationCache.get(packageName));
    }

    @Test
    public void notificationListenerCountsPerAppAndMenuItemsShowTheCountAsTheirDot() throws Exception {
        // Registers the listener as enabled in secure settings before it connects.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ServiceNotificationListener.class).flattenToString());
        ServiceNotificationListener listener = Robolectric.buildService(ServiceNotificationListener.class).create().get();
        listener.onListenerConnected();
        // The system ranks each notification; Robolectric keeps no ranking, so the one the service fills stands in.
        ReflectionHelpers.setField(listener.ranking, "mShowBadge", true);
        // Every notification posted in this test gets the same ranking, with badges shown and
        // channel "news".
        ReflectionHelpers.setField(listener.ranking, "mChannel", new NotificationChannel("news", "News", 3));
        Notification mail = new Notification.Builder(app, "news").setContentTitle("New mail").build();
        // The key of the first mail notification is kept so that notification can be cancelled
        // later.
        String first = shadowOf(listener).addActiveNotification("com.example.mail", 1, mail);
        shadowOf(listener).addActiveNotification("com.example.mail", 2, mail);
        shadowOf(listener).addActiveNotification("com.example.chat", 3, mail);
        // A notification without title or text adds nothing.
        shadowOf(listener).addActiveNotification("com.example.chat", 4, new Notification.Builder(app, "news").build());
        // Any active notification can trigger a recount, since the counts below cover all active
        // notifications and not just the one passed in: mail 2, and chat 1 because the untitled
        // one is skipped.
        StatusBarNotification posted = listener.getActiveNotifications()[0];
        listener.onNotificationPosted(posted);
        awaitCount("com.example.mail", 2);
        assertEquals(1, ServiceNotificationListener.notificationCache.get("com.example.chat"));
        // The notification is cancelled before the removal callback, so the recount sees only one
        // mail notification left.
        listener.cancelNotification(first);
        listener.onNotificationRemoved(posted);
        awaitCount("com.example.mail", 1);

        // A menu with notification dots shows the dot on the app that has notifications only.
        new MenuLayoutSettings(13).settings.putBoolean("AppNotification", true);
        store(13, 1, ButtonItem.createAppItemWithLabel(16, "com.example.mail", "com.example.mail.Main", "Mail"),
                ButtonItem.createAppItemWithLabel(16, "com.example.maps", "com.example.maps.Main", "Maps"));
        ActivityMenu menu = openMenu(ActivityMenu.createIntent(app, 3, 13, "Apps", 0)).get();
        // Rows are looked up by the labels given to the app items, and each row's badge view shows
        // the dot.
        assertEquals(View.VISIBLE, row(page(menu.menuController, 1), "Mail").findViewById(R.id.badge).getVisibility());
        assertEquals(View.GONE, row(page(menu.menuController, 1), "Maps").findViewById(R.id.badge).getVisibility());
    }

    @Test
    public void theMenuOpensOnItsHomePageOrTheLastViewedOneAndFallsBackToPageOne() {
        MenuLayoutSettings settings = new MenuLayoutSettings(20);
        // Three pages with page 2 as home: with last-viewed off, the pager opens on the home page.
        settings.settings.putInt(3, "PageCount");
        settings.settings.putInt(2, "HomePageIndex");
        QuickMenu menu = openMenu(ActivityMenu.createIntent(app, 3, 20, "Pages", 0)).get().menuController;
        assertEquals(2, ((MenuPageController) menu.pages.get(menu.pager.getCurrentItem())).pageNumber);

        // With last-viewed on, the stored last page (3) takes precedence over the home page (2).
        settings.settings.putBoolean("ShowLastViewedPageWhenLaunch", true);
        settings.settings.putInt(3, "LastViewedPageIndex");
        menu = openMenu(ActivityMenu.createIntent(app, 3, 20, "Pages", 0)).get().menuController;
        assertEquals(3, ((MenuPageController) menu.pages.get(menu.pager.getCurrentItem())).pageNumber);

        // A page that no longer exists (the count was lowered) opens page 1.
        settings.settings.putInt(5, "LastViewedPageIndex");
        menu = openMenu(ActivityMenu.createIntent(app, 3, 20, "Pages", 0)).get().menuController;
        assertEquals(1, ((MenuPageController) menu.pages.get(menu.pager.getCurrentItem())).pageNumber);
    }

    @Test
    public void menusOfOtherFloatingButtonsGetTheirOwnIds() {
        // Only the type 1 and last argument 3 combination changes the id from 12; type 1 with 1,
        // and type 3 with 3, both keep 12.
        assertEquals(53012L, openMenu(ActivityMenu.createIntent(app, 1, 12, "", 3)).get().menuId);
        assertEquals(12L, openMenu(ActivityMenu.createIntent(app, 1, 12, "", 1)).get().menuId);
        assertEquals(12L, openMenu(ActivityMenu.createIntent(app, 3, 12, "", 3)).get().menuId);
    }

    @Test
    public void summariesOngoingSystemNotificationsAndUnbadgedChannelsAddNoDot() {
        // The listener is only created, not connected; isSuppressed reads its ranking field, which
        // the test fills in directly.
        ServiceNotificationListener listener = Robolectric.buildService(ServiceNotificationListener.class).create().get();
        ReflectionHelpers.setField(listener.ranking, "mShowBadge", true);
        ReflectionHelpers.setField(listener.ranking, "mChannel", new NotificationChannel("miscellaneous", "Other", 3));
        Notification plain = new Notification.Builder(app, "miscellaneous").setContentText("Hello").build();
        Notification ongoing = new Notification.Builder(app, "miscellaneous").setContentText("Playing").setOngoing(true).build();
        Notification summary = new Notification.Builder(app, "miscellaneous").setContentText("3 new")
                .setGroup("g").setGroupSummary(true).build();
        // On the "miscellaneous" channel, a plain notification counts, while ongoing notifications
        // and group summaries are suppressed.
        assertFalse(ServiceNotificationListener.isSuppressed(listener, posted(listener, plain)));
        assertTrue(ServiceNotificationListener.isSuppressed(listener, posted(listener, ongoing)));
        assertTrue(ServiceNotificationListener.isSuppressed(listener, posted(listener, summary)));
        // An ongoing notification of the app's own channel counts; a channel without badges never does.
        ReflectionHelpers.setField(listener.ranking, "mChannel", new NotificationChannel("player", "Player", 3));
        assertFalse(ServiceNotificationListener.isSuppressed(listener, posted(listener, ongoing)));
        // With badges off in the ranking, even the plain notification is suppressed.
        ReflectionHelpers.setField(listener.ranking, "mShowBadge", false);
        assertTrue(ServiceNotificationListener.isSuppressed(listener, posted(listener, plain)));
    }

    @Test
    public void unpaidUsersGetThePremiumOfferInsteadOfNotificationDots() {
        // Menu 21 is opened in the editor without any paid state set up by the test.
        ActivityMenuEditor.startFromService(-1, -1, 3, 1, -1, 0, 21, -1, app, "Dots", false);
        ActivityMenuEditor editor = Robolectric.buildActivity(ActivityMenuEditor.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((View) editor.binding.showNotificationGroup.container).performClick();
        Intent offer = shadowOf(editor).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("menu_show_badge", offer.getStringExtra("KEY_SOURCE_NAME"));
        assertFalse(new MenuLayoutSettings(21).settings.getBoolean("AppNotification", false));
    }

    private static StatusBarNotification posted(ServiceNotificationListener listener, Notification notification) {
        // The notification's hashCode is used as its id under one fixed package, and the key
        // returned by the shadow is used to find the matching StatusBarNotification among the
        // active ones.
        String key = shadowOf(listener).addActiveNotification("com.example.app", notification.hashCode(), notification);
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                return sbn;
            }
        }
        // Fails with the key if the added notification is missing from the active list.
        throw new AssertionError(key);
    }
}
