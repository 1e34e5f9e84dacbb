package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;

public final class DiskCacheWriter implements Closeable, Flushable {
    public final JournalWriter journal;

    public DiskCacheWriter(File directory) {
        FileStore fileStore = FileSystems.SYSTEM;
        String separator = StoragePath.SEPARATOR;
        StoragePath path = ObjectFactory.pathOf(directory);
        fileStore.getClass();
        TaskScheduler scheduler = TaskScheduler.INSTANCE;
        scheduler.getClass();
        this.journal = new JournalWriter(fileStore, path, scheduler);
    }

    @Override
    public final void close() {
        this.journal.close();
    }

    public final void remove(CacheEntryKey request) {
        request.getClass();
        JournalWriter writer = this.journal;
        String key = CacheKeys.keyOf((ResourceUrl) request.url);
        synchronized (writer) {
            key.getClass();
            writer.initialize();
            writer.checkNotClosed();
            JournalWriter.validateKey(key);
            CacheEntry entry = (CacheEntry) writer.entries.get(key);
            if (entry != null) {
                writer.removeEntry(entry);
                // Back under the limit, so a later trim may succeed again
                if (writer.size <= writer.maxSize) {
                    writer.trimFailed = false;
                }

            }
        }
    }

    public final synchronized void trackHit() {
    }

    @Override
    public final void flush() {
        this.journal.flush();
    }
}
