/*
 * Robolectric tests that drive the action picker and its sibling pickers (apps, Bluetooth devices,
 * custom text, freeform window) the way a user would, then check the result each one hands back.
 * The static helpers idle the main looper and also sleep in real time, because lists and icons are
 * filled on background threads. They find views by their visible text and click the nearest
 * clickable ancestor. The tests then read the Activity's result, or the local broadcast, through
 * Robolectric shadows. Several flows chain activities: a request the picker starts is run as its
 * own Activity, and its result is fed back with receiveResult.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActivityPickerAdapter;
import unnamed.AnalyticsLogger;

/** The action picker, as its callers start it: categories, search, a pick returned, premium actions refused. */
@RunWith(RobolectricTestRunner.class)
public class PickerJobsTest {
    /**
     * Advances the paused main looper by 100 ms fifteen times, about 1.5 s of looper time in all.
     * The 30 ms real sleep each round gives background threads time to post their work, which the
     * next idle then runs.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Lists load on background threads: waits (up to about ten seconds) until the screen shows text. */
    static void awaitText(View root, String text) throws InterruptedException {
        // Stops as soon as find sees the text, so an early match costs one check. If the text
        // never appears, the loop gives up quietly after 100 rounds, and the caller's own
        // assertion reports the failure.
        for (int i = 0; i < 100 && find(root, text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Collects non-empty texts depth-first in view-tree order and skips a hidden view together
     * with all its children. The Bluetooth test relies on this order to check which device is
     * listed first.
     */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Returns the first visible TextView whose text equals the given string, depth-first, or null.
     * contentEquals compares the characters of any CharSequence, so styled text still matches
     * plain text.
     */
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

    /**
     * Returns the RecyclerView of the category page whose adapter has this category key, such as
     * "APP_EXPLORER". Clicks can then be limited to that page while other pages keep their own
     * views attached.
     */
    static View pageView(ActivityPickerAction picker, String category) {
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityPickerAction.ActionCategoryFragment
                    && ((ActivityPickerAction.ActionCategoryFragment) fragment).adapter.category.equals(category)) {
                return ((ActivityPickerAction.ActionCategoryFragment) fragment).recyclerView;
            }
        }
        // Throwing an AssertionError fails the test with the missing category's name instead of
        // returning null.
        throw new AssertionError("no page " + category);
    }

    /** Clicks the row that shows text, as a finger would. */
    static void click(Activity activity, String text) throws InterruptedException {
        click(activity.getWindow().getDecorView(), text);
    }

    /**
     * Accepts any root, so a click can be limited to one page's list.
     */
    static void click(View root, String text) throws InterruptedException {
        awaitText(root, text);
        TextView label = find(root, text);
        assertNotNull("no view shows " + text, label);
        View view = label;
        // Climbs from the label to the first ancestor with an OnClickListener, because list rows
        // usually put the listener on the row rather than on its text.
        while (!view.hasOnClickListeners()) {
            ViewParent parent = view.getParent();
            view = (View) parent;
        }
        view.performClick();
        // Settling after the click lets the picker finish, start another activity or show a dialog
        // before the caller asserts.
        settle();
    }

    /**
     * Builds the launch intent with request code 4000 and a chosen launchFromType, runs the
     * Activity through create, start and resume, then waits for "Swipe right" to show. The extra
     * settle lets the remaining category pages finish loading.
     */
    static ActivityPickerAction startPicker(int launchFromType) throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityPickerAction picker = Robolectric.buildActivity(ActivityPickerAction.class,
                AnalyticsLogger.createPickerIntent(context, 1, launchFromType, 4000, null, -1L)).setup().get();
        awaitText(picker.getWindow().getDecorView(), "Swipe right");
        settle();
        return picker;
    }

    /**
     * Reads every tab's text in order. String.valueOf turns a tab without text into "null" instead
     * of throwing.
     */
    static List<String> tabTitles(ActivityPickerAction picker) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < picker.tabLayout.getTabCount(); i++) titles.add(String.valueOf(picker.tabLayout.getTabAt(i).getText()));
        return titles;
    }

    /**
     * Finds a category's adapter so tests can inspect its items directly, for example the filtered
     * search results. Pages whose adapter is not yet set are skipped.
     */
    static ActivityPickerAdapter page(ActivityPickerAction picker, String category) {
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityPickerAction.ActionCategoryFragment) {
                ActivityPickerAdapter adapter = ((ActivityPickerAction.ActionCategoryFragment) fragment).adapter;
                if (adapter != null && adapter.category.equals(category)) return adapter;
            }
        }
        throw new AssertionError("no page " + category);
    }

    /** Scrolls a category's list to the action with the given id, as a finger would. */
    static void scrollTo(ActivityPickerAction picker, String category, int customId) throws InterruptedException {
        // RecyclerView only lays out rows near the visible ones, and find only searches laid-out
        // views. An action far down a list, such as id 78 or 85 in GENERAL, must be scrolled into
        // view before click can reach it.
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityPickerAction.ActionCategoryFragment) {
                ActivityPickerAction.ActionCategoryFragment page = (ActivityPickerAction.ActionCategoryFragment) fragment;
                if (page.adapter == null || !page.adapter.category.equals(category)) continue;
                for (int i = 0; i < page.adapter.items.size(); i++) {
                    // Every position with a matching custom id is scrolled to, so with duplicate
                    // ids the last one ends up in view.
                    if (((ButtonItem) page.adapter.items.get(i)).getCustomId() == customId) page.recyclerView.scrollToPosition(i);
                }
            }
        }
        settle();
    }

    /**
     * Returns the tag of the first DialogFragment whose dialog is showing, or null when none is.
     * Tests use the tag to tell which refusal dialog appeared.
     */
    static String shownDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return fragment.getTag();
            }
        }
        return null;
    }

    /**
     * Picking "Home screen" must close the picker with RESULT_OK, a ButtonItem whose custom id is
     * 13, and the launchFromType of 2010 it was started with. The five category tabs must appear
     * in this order.
     */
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
        // The query is set without submitting, so filtering must happen as the text changes. The
        // tab title gaining "(7)" shows that the media list has been narrowed and counted.
        picker.searchView.setQuery("volume", false);
        awaitText(picker.tabLayout, "Category media (7)");

        // A copy of the items is checked, so a later reload of the adapter cannot change the list
        // while it is being asserted.
        List<ButtonItem> media = new ArrayList<>((List<ButtonItem>) page(picker, "MEDIA").items);
        assertEquals(7, media.size());
        for (ButtonItem item : media) assertTrue(item.getDisplayName(), item.getDisplayName().toLowerCase().contains("volume"));
        // No system action contains "volume", so that page must be empty rather than left
        // unfiltered.
        assertTrue(page(picker, "SYSTEM").items.isEmpty());
        assertTrue(tabTitles(picker).toString(), tabTitles(picker).contains("Category media (7)"));
    }

    /**
     * Under the default test setup the picker is not premium, so both a premium action and an
     * activity picked in the explorer must show their refusal dialog and keep the picker open.
     */
    @Test
    public void premiumActionsAreRefusedWhileUnpaid() throws Exception {
        ActivityPickerAction picker = startPicker(2018);
        assertFalse(picker.isPremiumState());
        click(picker, "Media play pause");
        assertEquals("air_gesture_premium_dlg", shownDialog(picker));
        assertFalse(picker.isFinishing());

        // A new picker is started with 2010, because the first one now has a dialog showing over
        // it.
        picker = startPicker(2010);
        picker.tabLayout.getTabAt(tabTitles(picker).indexOf("Category app explorer")).select();
        settle();
        // The explorer opens an app's folder of activities; picking one of them needs premium.
        click(pageView(picker, "APP_EXPLORER"), "Buttons");
        click(pageView(picker, "APP_EXPLORER"), "ActivityPerformActionHelper");
        assertEquals("activity_launcher_premium_dlg", shownDialog(picker));
        assertFalse(picker.isFinishing());
    }

    /**
     * "Open file" is the action with custom id 78. Picking it asks the system document picker, and
     * the test plays the system's part by returning a content Uri.
     */
    @Test
    public void openFileReturnsTheChosenDocument() throws Exception {
        ActivityPickerAction picker = startPicker(2010);
        scrollTo(picker, "GENERAL", 78);
        click(picker, "Open file");
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());

        Uri document = Uri.parse("content://com.example.files/document/report.pdf");
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(document));
        settle();

        assertTrue(picker.isFinishing());
        ButtonItem picked = shadowOf(picker).getResultIntent().getParcelableExtra("buttonItem");
        assertEquals(78, picked.getCustomId());
        // The ButtonItem keeps the chosen document's Uri string in its package-name field.
        assertEquals(document.toString(), picked.getPackageName());
    }

    /** Installs an app whose activity answers the given action (MAIN/LAUNCHER or CREATE_SHORTCUT). */
    static void installApp(String packageName, String label, String activity, String activityLabel, String action, String category) {
        // Registers the package and its activity with Robolectric's package manager. The intent
        // filter makes intent queries for the given action and category return the activity.
        PackageManager packageManager = ApplicationProvider.getApplicationContext().getPackageManager();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(packageManager).installPackage(info);
        ComponentName component = new ComponentName(packageName, activity);
        // addActivityIfNotPresent returns the ActivityInfo, so its label can be set in place. This
        // label is what the shortcuts page shows, such as "New note".
        shadowOf(packageManager).addActivityIfNotPresent(component).nonLocalizedLabel = activityLabel;
        IntentFilter filter = new IntentFilter(action);
        if (category != null) filter.addCategory(category);
        shadowOf(packageManager).addIntentFilterForActivity(component, filter);
    }

    /**
     * A Service cannot receive activity results, so the picker it starts must deliver the pick as
     * a local broadcast. The test expects exactly one broadcast, carrying custom id 14 and
     * position 2.
     */
    @Test
    public void pickerStartedByAServiceBroadcastsThePick() throws Exception {
        ServiceBackground service = Robolectric.buildService(ServiceBackground.class).get();
        ActivityPickerAction.launch(service, 1, 0, 2, 1, false, -1L);
        // The launch is captured as a plain started activity, not one started for a result.
        Intent started = shadowOf(service).getNextStartedActivity();
        List<Intent> received = new ArrayList<>();
        // The receiver is registered before the picker is built, so the broadcast sent on the pick
        // is not missed.
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("com.obvania.buttonmasterpaid.MenuBuilder.action.ADD_NEW_BUTTON_ITEM"));
        ActivityPickerAction picker = Robolectric.buildActivity(ActivityPickerAction.class, started).setup().get();
        settle();

        click(picker, "Key back");

        assertEquals(1, received.size());
        assertEquals(14, received.get(0).<ButtonItem>getParcelableExtra("buttonItem").getCustomId());
        assertEquals(2, received.get(0).getIntExtra("position", -1));
        assertTrue(picker.isFinishing());
    }

    /**
     * The test asks the app's CREATE_SHORTCUT activity for a shortcut and plays that app's part in
     * the reply. The name returned, "Shopping list", must win over the activity's label, and the
     * item must have action type 3.
     */
    @Test
    public void anAppShortcutIsMadeThroughTheAppsCreateShortcutScreen() throws Exception {
        installApp("com.example.notes", "Notes", "com.example.notes.NewNote", "New note",
                Intent.ACTION_CREATE_SHORTCUT, null);
        // installApp runs before the picker starts, so the "Category app shortcuts" tab exists
        // when the picker builds its tabs.
        ActivityPickerAction picker = startPicker(2010);
        assertTrue(tabTitles(picker).toString(), tabTitles(picker).contains("Category app shortcuts"));
        picker.tabLayout.getTabAt(tabTitles(picker).indexOf("Category app shortcuts")).select();
        settle();
        click(picker, "New note");

        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, asked.getAction());
        assertEquals("com.example.notes", asked.getComponent().getPackageName());
        Intent shortcut = new Intent(Intent.ACTION_VIEW).setClassName("com.example.notes", "com.example.notes.Note");
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Shopping list"));
        // the result is set once the shortcut's icon has loaded on a background thread
        for (int i = 0; i < 100 && shadowOf(picker).getResultCode() != Activity.RESULT_OK; i++) {
            // Each round is a full settle, so the wait is bounded at 100 settles. If the result
            // never arrives, the assertions below fail.
            settle();
        }

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ButtonItem picked = shadowOf(picker).getResultIntent().getParcelableExtra("buttonItem");
        assertEquals(3, picked.getActionType());
        assertEquals("Shopping list", picked.getDisplayName());
    }

    /**
     * Beta is already selected when the app picker opens. Searching "alp" must narrow the list to
     * one row, and enabling Alpha must return both packages. The set comparison ignores their
     * order.
     */
    @Test
    public void appPickerListsInstalledAppsSearchesAndReturnsThePicked() throws Exception {
        installApp("com.example.alpha", "Alpha", "com.example.alpha.Main", "Alpha", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        installApp("com.example.beta", "Beta", "com.example.beta.Main", "Beta", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        Context context = ApplicationProvider.getApplicationContext();
        // As the button settings open it for the apps a floating button shows in.
        Intent intent = new Intent(context, ActivityAppPicker.class).putExtra("type", 1).putExtra("editMode", false)
                .putStringArrayListExtra("selectedList", new ArrayList<>(List.of("com.example.beta")));
        // The picker is built from the intent above, with type 1, editMode false and a
        // pre-selected list.
        ActivityAppPicker picker = Robolectric.buildActivity(ActivityAppPicker.class, intent).setup().get();
        awaitText(picker.getWindow().getDecorView(), "Beta");
        List<String> shown = new ArrayList<>();
        texts(picker.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Alpha") && shown.contains("Beta"));

        picker.searchView.setQuery("alp", false);
        settle();
        // Checks the adapter's submitted list rather than the views, so rows that are still being
        // removed do not count.
        assertEquals(1, picker.adapter.getCurrentList().size());
        click(picker, "Alpha");
        click(picker, "Enable");

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Set.of("com.example.alpha", "com.example.beta"),
                new HashSet<>(shadowOf(picker).getResultIntent().getStringArrayListExtra("selectedList")));
    }

    /**
     * The test grants BLUETOOTH_CONNECT and enables the adapter before pairing two named devices.
     * The HashSet gives no fixed order, so the test checks that the picker itself lists "Car kit"
     * above "Headset".
     */
    @Test
    public void bluetoothPickerListsPairedDevicesAndReturnsThePicked() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headset).setName("Headset");
        BluetoothDevice car = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(car).setName("Car kit");
        shadowOf(adapter).setBondedDevices(new HashSet<>(List.of(headset, car)));
        Intent intent = new Intent(context, ActivityBTDevicesPicker.class).putExtra("type", 1).putExtra("editMode", false)
                .putStringArrayListExtra("selectedList", new ArrayList<>());
        ActivityBTDevicesPicker picker = Robolectric.buildActivity(ActivityBTDevicesPicker.class, intent).setup().get();
        awaitText(picker.getWindow().getDecorView(), "Headset");
        List<String> shown = new ArrayList<>();
        texts(picker.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.indexOf("Car kit") >= 0 && shown.indexOf("Car kit") < shown.indexOf("Headset"));

        click(picker, "Headset");
        click(picker, "Enable");

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The selected list started empty, so only the headset's address must come back.
        assertEquals(List.of("00:11:22:33:44:55"), shadowOf(picker).getResultIntent().getStringArrayListExtra("selectedList"));
    }

    /**
     * The request code must be 4000. Three picks fill all three slots without finishing the
     * picker, and a fourth pick leaves the count at 3/3. Tapping a pick again removes it and drops
     * the count to 2/3.
     */
    @Test
    public void multiSelectCollectsPicksUntilAdd() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPickerAction.launch(caller, 16, 1, 4, 3, false, 7L);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(4000, request.requestCode);
        ActivityPickerAction picker = Robolectric.buildActivity(ActivityPickerAction.class, request.intent).setup().get();
        settle();

        click(picker, "Key back");
        click(picker, "Home screen");
        click(picker, "Key recent apps");
        assertFalse(picker.isFinishing());
        assertEquals("Add (3/3)", picker.addButton.getText().toString());
        // All three free slots are taken: a fourth pick is not counted; a second tap takes a pick back.
        click(picker, "Key last used app");
        assertEquals("Add (3/3)", picker.addButton.getText().toString());
        click(picker, "Key recent apps");
        assertEquals("Add (2/3)", picker.addButton.getText().toString());
        // Add returns the remaining picks in the order they were made: Key back (14) first, then
        // Home screen (13). The result also carries position 4.
        picker.addButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        Parcelable[] picked = result.getParcelableArrayExtra("buttonItemList");
        assertEquals(2, picked.length);
        assertEquals(14, ((ButtonItem) picked[0]).getCustomId());
        assertEquals(13, ((ButtonItem) picked[1]).getCustomId());
        assertEquals(4, result.getIntExtra("position", -1));
    }

    /**
     * "Show custom text" is custom id 85. It opens a settings screen, whose result must carry the
     * typed text and the bold flag into the picked ButtonItem.
     */
    @Test
    public void customTextIsWrittenInItsSettingsScreen() throws Exception {
        ActivityPickerAction picker = startPicker(2010);
        scrollTo(picker, "GENERAL", 85);
        click(picker, "Show custom text");
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(ActivityCustomTextSettings.class.getName(), request.intent.getComponent().getClassName());

        ActivityCustomTextSettings settings = Robolectric.buildActivity(ActivityCustomTextSettings.class, request.intent).setup().get();
        ((EditText) settings.binding.textInput).setText("Meeting until 3");
        ((CheckBox) settings.binding.boldCheckBox).setChecked(true);
        click(settings, "OK"); // closes the tip
        // The first OK only dismisses the tip and saves that it was seen. The second OK confirms
        // the text.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("show_custom_text_settings_tip", true));
        click(settings, "OK");
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // The settings screen's result is passed back to the picker, as the system would do for
        // the request the picker made.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        settle();
        ButtonItem picked = shadowOf(picker).getResultIntent().getParcelableExtra("buttonItem");
        assertEquals(85, picked.getCustomId());
        assertEquals("Meeting until 3", picked.getCustomTextContent());
        assertTrue(picked.isCustomTextBold());
    }

    /**
     * "Freeform app" takes two steps. First it opens a second picker titled "Select apps", started
     * with launchFromType 2041, to choose the app. Then it opens the freeform settings for the
     * window. The final item, custom id 84, must hold the chosen package and the width of 50 set
     * on the slider.
     */
    @Test
    public void freeformAppPicksAnAppThenItsWindow() throws Exception {
        installApp("com.example.alpha", "Alpha", "com.example.alpha.Main", "Alpha", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        ActivityPickerAction picker = startPicker(2010);
        picker.tabLayout.getTabAt(tabTitles(picker).indexOf("Category apps")).select();
        settle();
        click(picker, "Freeform app");
        ShadowActivity.IntentForResult appRequest = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(2041, appRequest.intent.getIntExtra("launchFromType", 0));

        ActivityPickerAction apps = Robolectric.buildActivity(ActivityPickerAction.class, appRequest.intent).setup().get();
        settle();
        assertEquals("Select apps", String.valueOf(apps.getTitle()));
        apps.tabLayout.getTabAt(tabTitles(apps).indexOf("Category apps")).select();
        settle();
        click(apps, "Alpha");
        shadowOf(picker).receiveResult(appRequest.intent, Activity.RESULT_OK, shadowOf(apps).getResultIntent());
        settle();

        // The second request is only made after the app pick arrives, so it must be read after the
        // first result has been delivered.
        ShadowActivity.IntentForResult windowRequest = shadowOf(picker).getNextStartedActivityForResult();
        ActivityFreeformSettings window = Robolectric.buildActivity(ActivityFreeformSettings.class, windowRequest.intent).setup().get();
        window.binding.widthSlider.setValue(50f);
        click(window, "OK");
        shadowOf(picker).receiveResult(windowRequest.intent, Activity.RESULT_OK, shadowOf(window).getResultIntent());
        settle();

        ButtonItem picked = shadowOf(picker).getResultIntent().getParcelableExtra("buttonItem");
        assertEquals(84, picked.getCustomId());
        assertEquals("com.example.alpha", picked.getPackageName());
        assertEquals(50, picked.getFreeformWidth());
    }
}
