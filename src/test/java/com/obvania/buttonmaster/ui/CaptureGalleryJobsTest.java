/*
 * Robolectric tests for the screenshot and recorder settings screens, the ActivityMediaBrowser
 * gallery, and ActivityMediaAction, which handles view, share and delete intents from the capture
 * notification. Before each test, MediaStoreStandIn is registered as the content provider for
 * MediaStore.AUTHORITY. It keeps its rows in parallel static lists, where row id is list index
 * plus one, and a deleted row's file slot becomes null so later ids stay valid. addCapture writes
 * a real PNG into Pictures/Screenshots and appends its row directly. clickRow and pick drive
 * settings rows and chooser dialogs. The tests then check stored settings, started intents, files
 * on disk and recorded delete requests.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmasterpaid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppEnvironment;
import unnamed.ResolutionItem;
import unnamed.ScreenStateHolder;

/** Capture settings, the gallery of captures and the capture notification's view/share/delete. */
@RunWith(RobolectricTestRunner.class)
public class CaptureGalleryJobsTest {
    /**
     * Application context used for started-activity checks, resources and
     * ScreenRecorderConfig.load.
     */
    private final Application context = ApplicationProvider.getApplicationContext();

    /** Test stand-in for the system's MediaStore: rows backed by files in external storage, found by name or folder. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Index i holds the file of row id i + 1. A null entry is a deleted row, which query skips
         * and which keeps later ids unchanged.
         */
        public static final List<File> files = new ArrayList<>();
        /**
         * Parallel to files: each row's RELATIVE_PATH, with a trailing slash.
         */
        public static final List<String> folders = new ArrayList<>();
        /** Each row's values as inserted and updated (IS_PENDING among them). */
        public static final List<ContentValues> values = new ArrayList<>();
        /** The rows the system's delete confirmation was asked for. */
        public static final List<Uri> deleteRequests = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        /**
         * Builds a cursor holding only the requested columns, one row per live file that passes
         * the id and selection filters.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // A numeric last segment means the uri names one row. For example,
                // .../images/media/2 keeps only index 1, while a collection uri ending in "media"
                // keeps all rows.
                boolean otherRow = uri.getLastPathSegment().matches("\\d+") && ContentUris.parseId(uri) != i + 1;
                if (file == null || otherRow || !matches(selection, args, file.getName(), folders.get(i))) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                        case MediaStore.MediaColumns.DISPLAY_NAME: row[c] = file.getName(); break;
                        case MediaStore.MediaColumns.RELATIVE_PATH: row[c] = folders.get(i); break;
                        // DATE_ADDED is in seconds, so the file's millisecond timestamp is divided
                        // by 1000.
                        case MediaStore.MediaColumns.DATE_ADDED: row[c] = file.lastModified() / 1000; break;
                        default: row[c] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Reads the selection in a simple way. Null matches every row. A selection starting with
         * RELATIVE_PATH compares the folder exactly with args[0]. One containing " like " strips
         * every % and tests for a substring, so "%Screenshot_d.png" also matches "Copy of
         * Screenshot_d.png". Any other selection needs an exact name match.
         */
        private static boolean matches(String selection, String[] args, String name, String folder) {
            if (selection == null) return true;
            if (selection.startsWith(MediaStore.MediaColumns.RELATIVE_PATH)) return folder.equals(args[0]);
            if (selection.contains(" like ")) return name.contains(args[0].replace("%", ""));
            return name.equals(args[0]);
        }

        /** MediaStore.createDeleteRequest: the request is kept, and answered with one that shows nothing here. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Every uri in the request's "clip_data" is recorded in deleteRequests, in order.
            ClipData rows = extras.getParcelable("clip_data");
            for (int i = 0; i < rows.getItemCount(); i++) deleteRequests.add(rows.getItemAt(i).getUri());
            Bundle result = new Bundle();
            // The caller gets an immutable PendingIntent under "result" that wraps an empty
            // Intent. Nothing is confirmed and no row is removed by this path; only the request is
            // recorded.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Turns the row id back into a list index; an id past the end of the list throws.
            int index = (int) ContentUris.parseId(uri) - 1;
            File file = files.get(index);
            // The slot is nulled rather than removed, so every later row keeps its id.
            files.set(index, null);
            // Reports 1 only when the row was live and its file was really deleted from disk.
            return file != null && file.delete() ? 1 : 0;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Opens the row's file with the mode string parsed, for example "r" or "w".
                // Checked exceptions come back as IllegalStateException.
                return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            // Every row reports image/png, whatever it holds.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues row) {
            // A row without RELATIVE_PATH fails at endsWith below.
            String folder = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            // Adds a missing trailing slash, so "Pictures/Screenshots" becomes
            // "Pictures/Screenshots/", the same form addCapture uses.
            folder = folder.endsWith("/") ? folder : folder + "/";
            File dir = new File(Environment.getExternalStorageDirectory(), folder);
            dir.mkdirs();
            // Only the path is recorded here; no file is written at this point.
            files.add(new File(dir, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            folders.add(folder);
            values.add(new ContentValues(row));
            // The new row's id is the new list size. For example, the third insert returns id 3,
            // which maps back to index 2.
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public int update(Uri uri, ContentValues row, String selection, String[] args) {
            // Merges the update into the row's stored values, for example an IS_PENDING change,
            // and always reports one row.
            values.get((int) ContentUris.parseId(uri) - 1).putAll(row);
            return 1;
        }
    }

    /** FileProvider keeps the first test's folders in a static; each test has its own. */
    static void forgetFileProviderFolders() throws Exception {
        // The field is private and static, so it is read through reflection with setAccessible,
        // and cleared through the map it holds.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void mediaStore() throws Exception {
        // Runs before every test, so each starts with an empty provider.
        installMediaStore();
    }

    /** An empty MediaStore stand-in (also for the capture jobs' tests). */
    public static void installMediaStore() throws Exception {
        // The FileProvider cache is cleared and the lists emptied before the provider is
        // registered again.
        forgetFileProviderFolders();
        MediaStoreStandIn.files.clear();
        MediaStoreStandIn.folders.clear();
        MediaStoreStandIn.values.clear();
        MediaStoreStandIn.deleteRequests.clear();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes a 90 by 160 PNG into Pictures/Screenshots and appends its row directly, without going
     * through insert. The empty ContentValues lets update find the row. The first call gets id 1,
     * the second id 2.
     */
    private File addCapture(String name) throws Exception {
        File dir = capturesFolder();
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreStandIn.files.add(file);
        MediaStoreStandIn.folders.add(Environment.DIRECTORY_PICTURES + "/Screenshots/");
        MediaStoreStandIn.values.add(new ContentValues());
        return file;
    }

    /** The default screenshot folder, Pictures/Screenshots, in this test's external storage. */
    private static File capturesFolder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/Screenshots");
    }

    private void idle() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the settings list to the row with this tag and clicks it. */
    private static void clickRow(ListView list, List<?> rows, String tag) {
        // Finds the row's position by tag and selects it. The measure and layout at 480 by 800
        // create the row views, so findViewWithTag can return that row. An unknown tag fails the
        // test.
        for (int i = 0; i < rows.size(); i++) {
            if (tag.equals(rows.get(i))) {
                list.setSelection(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                View row = list.findViewWithTag(tag);
                // Clicks through the list with the row's adapter id, as a user tap would.
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + tag);
    }

    /** Picks an item of the chooser dialog now shown. */
    private static void pick(FragmentActivity activity, String dialogTag, int item) {
        // The dialog must already be showing under this tag. The item view is built from its
        // adapter, and that view itself is clicked.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialogTag);
        ListView list = dialog.getDialog().findViewById(R.id.listview);
        list.getAdapter().getView(item, null, list).performClick();
    }

    @Test
    public void screenshotSettingsStoreTheResultPageChoice() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityScreenshotSettings settings = Robolectric.buildActivity(ActivityScreenshotSettings.class).setup().get();
        // The value before the click, so the test works whatever the stored starting value is.
        boolean resultPage = AppEnvironment.getInstance().isResultPage();

        clickRow(settings.listView, settings.visibleItems, "RESULT");
        idle();
        // One click on the RESULT row flips the stored choice.
        assertEquals(!resultPage, AppEnvironment.getInstance().isResultPage());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void recorderSettingsStoreTheAudioSourceAndResolutionTheRecordingUses() {
        ActivityScreenRecorderSettings settings = Robolectric.buildActivity(ActivityScreenRecorderSettings.class).setup().get();
        ListView list = settings.listView;

        clickRow(list, settings.items, "AUDIO_SOURCE");
        idle();
        // Picks item 1 of the audio source chooser, which the next assertion expects to store
        // audio source 1.
        pick(settings, "audio source chooser dlg", 1);
        idle();
        assertEquals("microphone", 1, ScreenStateHolder.getInstance().getAudioSource());

        clickRow(list, settings.items, "RESOLUTION");
        idle();
        List<ResolutionItem> sizes = ScreenRecorderConfig.getResolutions(settings.getResources().getConfiguration().orientation);
        // Starts at the last resolution and steps back over entries whose value is not positive.
        // For example, if the last value is 0, the second-to-last one is chosen.
        int item = sizes.size() - 1;
        while (sizes.get(item).value <= 0) item--;
        pick(settings, "resolution chooser dlg", item);
        idle();
        // The chosen resolution's value is what the saved recorder config uses as videoWidth.
        assertEquals(sizes.get(item).value, ScreenRecorderConfig.load(context).videoWidth);
    }

    @Test
    public void galleryListsTheCapturesSharesAndDeletesTheShownOne() throws Exception {
        File first = addCapture("Screenshot_a.png");
        File second = addCapture("Screenshot_b.png");
        ActivityScreenshotSettings settings = Robolectric.buildActivity(ActivityScreenshotSettings.class).setup().get();
        // The LIST row starts ActivityMediaBrowser, and the test then builds that activity from
        // the started intent.
        clickRow(settings.listView, settings.visibleItems, "LIST");
        Intent open = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivityMediaBrowser.class.getName(), open.getComponent().getClassName());
        ActivityMediaBrowser browser = Robolectric.buildActivity(ActivityMediaBrowser.class, open).setup().get();
        // The list is read off the main thread; without an opened item it waits 5 s for the media index.
        for (int i = 0; i < 80 && browser.pagerAdapter == null; i++) {
            // Each of up to 80 rounds sleeps 20 ms of real time for the background read and
            // advances the main looper 100 ms. That is 8 s of looper time, past the 5 s wait.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull("the captures are listed", browser.pagerAdapter);
        // Both captures added above are listed.
        assertEquals(2, browser.entries.size());
        assertNotNull(browser.selectedPath);

        // Share opens a chooser wrapping ACTION_SEND, with the shown capture as EXTRA_STREAM.
        browser.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The shown entry is the capture's media-store address; Delete removes that capture alone.
        File shown = ContentUris.parseId(Uri.parse(browser.selectedPath)) == 1 ? first : second;
        browser.findViewById(R.id.delete).performClick();
        // Lets the delete finish on the main looper before the file and list checks.
        idle();
        assertFalse(shown.exists());
        assertTrue((shown == first ? second : first).exists());
        assertEquals(1, browser.entries.size());
    }

    @Test
    public void galleryOfAnEmptyFolderSaysSo() throws Exception {
        // An empty captures folder, opened with "video" set to true.
        Intent open = new Intent(context, ActivityMediaBrowser.class)
                .putExtra("folderPath", capturesFolder().getPath()).putExtra("video", true);
        ActivityMediaBrowser browser = Robolectric.buildActivity(ActivityMediaBrowser.class, open).setup().get();
        for (int i = 0; i < 80 && browser.entries == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Nothing was opened, so the list waits 5 s for the media index before it is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, browser.findViewById(R.id.empty_group).getVisibility());
        assertEquals(View.GONE, browser.findViewById(R.id.button_group).getVisibility());
        // With "video" set, the title is the screen recording list string.
        assertEquals(context.getString(R.string.lec_title_record_screen_list), browser.getTitle().toString());
    }

    @Test
    public void notificationViewOpensTheCaptureInAViewer() throws Exception {
        File shot = addCapture("Screenshot_v.png");
        // The notification's view action carries the capture's file path under "path".
        Intent view = new Intent("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_VIEW_REDIRECT")
                .setClass(context, ActivityMediaAction.class).putExtra("path", shot.getPath());
        ActivityMediaAction action = Robolectric.buildActivity(ActivityMediaAction.class, view).setup().get();

        Intent viewer = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        // The viewer gets a uri from the app's FileProvider rather than a raw file path.
        assertEquals("com.obvania.buttonmasterpaid.fileprovider", viewer.getData().getAuthority());
        assertTrue(action.isFinishing());
    }

    @Test
    public void notificationDeleteRemovesTheCapture() throws Exception {
        // Listed first, as the newest: a capture whose name holds this one's is not the one deleted.
        File copy = addCapture("Copy of Screenshot_d.png");
        File shot = addCapture("Screenshot_d.png");
        Intent delete = new Intent("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_DELETE_REDIRECT")
                .setClass(context, ActivityMediaAction.class).putExtra("path", shot.getPath());
        ActivityMediaAction action = Robolectric.buildActivity(ActivityMediaAction.class, delete).setup().get();

        assertFalse(shot.exists());
        assertTrue(copy.exists());
        // Row 2's slot is null, so the deletion went through the provider's delete for that row.
        assertEquals(null, MediaStoreStandIn.files.get(1));
        assertTrue(action.isFinishing());
    }

    /** A capture saved on Android 10+ is named by its media-store address: that row is the one to delete. */
    @Test
    public void notificationDeleteOfAMediaStoreAddressAsksForThatCapture() throws Exception {
        addCapture("Screenshot_2.png");
        addCapture("Screenshot_b.png");
        // Row 2, "Screenshot_b.png", is the one chosen. Row 1's name contains "2" but is not
        // meant.
        Uri chosen = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2);
        Intent delete = new Intent("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_DELETE_REDIRECT")
                .setClass(context, ActivityMediaAction.class).putExtra("path", chosen.toString());
        Robolectric.buildActivity(ActivityMediaAction.class, delete).setup();

        // Exactly one request, for that address, went through createDeleteRequest.
        assertEquals(List.of(chosen), MediaStoreStandIn.deleteRequests);

        // Once that row is gone, its address names no capture: "Screenshot_2.png" is not asked for.
        MediaStoreStandIn.files.set(1, null);
        MediaStoreStandIn.deleteRequests.clear();
        Robolectric.buildActivity(ActivityMediaAction.class, delete).setup();
        assertEquals(List.of(), MediaStoreStandIn.deleteRequests);
    }

    @Test
    public void notificationShareSendsTheCapture() throws Exception {
        File shot = addCapture("Screenshot_s.png");
        Intent share = new Intent("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_SHARE_REDIRECT")
                .setClass(context, ActivityMediaAction.class).putExtra("path", shot.getPath());
        // The share action starts a chooser directly, without a gallery screen.
        Robolectric.buildActivity(ActivityMediaAction.class, share).setup();

        Intent sent = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) sent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
