package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;

/**
 * Watches for the file of a screenshot taken through the system's global action (the media store
 * and the two screenshot folders), so that the floating buttons come back as soon as it is saved,
 * at the latest when the poll task runs.
 */
public final class ScreenshotObserver {
    public final ServiceAppAccessibility service;
    public final Context context;
    public final CoroutineScope scope;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public long startTime;
    public ResourceChangeObserver mediaObserver;
    public final SuspendFunction2 fileWatcherFactory =
            (dir, listener) -> new FileWatcher((File) dir, (FileChangeListener) listener);
    public final ActionArgs dirResolver = name -> new File(Environment.getExternalStorageDirectory(), (String) name);
    public final String imagesDir = Environment.DIRECTORY_PICTURES + "/Screenshots";
    public final String screenshotsDir = Environment.DIRECTORY_DCIM + "/Screenshots";
    public long imagesCount;
    public long screenshotsCount;
    public FileWatcher imagesWatcher;
    public FileWatcher screenshotsWatcher;
    public final PollTask pollTask = new PollTask(this);

    public ScreenshotObserver(ServiceAppAccessibility service, CoroutineScope scope) {
        this.service = service;
        this.context = service;
        this.scope = scope;
    }

    /** The media store changed: an image added since startTime is the screenshot. */
    public final void onUriChanged(Uri uri) {
        if (closed.get() || uri == null) {
            return;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATE_ADDED},
                MediaStore.MediaColumns.DATE_ADDED + " >= ?", new String[]{String.valueOf(startTime)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                onCaptureSaved();
            }
        } catch (RuntimeException e) {
            ErrorLogger.logError("Failed to query the media store: ", e.getMessage(), "tk5");
        }
    }

    /** The first sign of the saved file ends the watch and brings the buttons back. */
    public final void onCaptureSaved() {
        if (running.compareAndSet(false, true)) {
            handler.post(() -> {
                stop();
                new DelayedAction(service, 0).run();
            });
        }
    }

    public final void unregisterObserver() {
        if (mediaObserver != null) {
            context.getContentResolver().unregisterContentObserver(mediaObserver);
            mediaObserver = null;
        }
    }

    public final void stop() {
        unregisterObserver();
        if (imagesWatcher != null) {
            imagesWatcher.stopWatching();
            imagesWatcher = null;
        }
        if (screenshotsWatcher != null) {
            screenshotsWatcher.stopWatching();
            screenshotsWatcher = null;
        }
        handler.removeCallbacks(pollTask);
    }
}
