package unnamed;

import java.io.File;

/** A new file in one of the screenshot observer's folders (0 pictures, 1 DCIM) is the screenshot. */
public final class FileChangeListener {
    public final ScreenshotObserver observer;
    public final int folder;

    public FileChangeListener(ScreenshotObserver observer, int folder) {
        this.observer = observer;
        this.folder = folder;
    }

    public final void onFileAdded(File file) {
        if (file.lastModified() / 1000 >= observer.startTime) {
            observer.onCaptureSaved();
        }
    }
}
