/*
 * Turns FileObserver close-after-write and moved-in events for one folder into onFileAdded calls
 * on its listener, with each file resolved against the folder.
 */
package unnamed;

import android.os.FileObserver;

import java.io.File;

/** Watches one folder for new files and tells its listener. */
public final class FileWatcher extends FileObserver {
    public final File dir;
    public final FileChangeListener listener;

    public FileWatcher(File dir, FileChangeListener listener) {
        super(dir.getPath(), FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO);
        this.dir = dir;
        this.listener = listener;
    }

    @Override
    public void onEvent(int event, String path) {
        // Events that carry no file name are dropped.
        if (path != null) {
            listener.onFileAdded(new File(dir, path));
        }
    }
}
