package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;

/**
 * Wraps a disk LRU cache journal over a directory and exposes removal of one cached entry by
 * request, plus flush and close. The constructor builds the journal over the system file store, a
 * path made from the directory, and the shared task scheduler. remove turns the request's URL into
 * a cache key, then does its work under the journal's lock so it cannot interleave with other
 * journal operations.
 */
public final class DiskCacheWriter implements Closeable, Flushable {
    public final JournalWriter journal;

    public DiskCacheWriter(File directory) {
        FileStore fileStore = FileSystems.SYSTEM;
        String separator = StoragePath.SEPARATOR;
        StoragePath path = ObjectFactory.pathOf(directory);
        // Fails fast with NullPointerException if the system file store is null; the scheduler is
        // checked the same way below.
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
        // A null request throws NullPointerException here, before any lock is taken.
        request.getClass();
        JournalWriter writer = this.journal;
        String key = CacheKeys.keyOf((ResourceUrl) request.url);
        synchronized (writer) {
            key.getClass();
            // The journal is read before any lookup, then a closed cache is rejected and the key
            // format checked, in that order, so entries is only used when loaded and open.
            writer.initialize();
            writer.checkNotClosed();
            JournalWriter.validateKey(key);
            CacheEntry entry = (CacheEntry) writer.entries.get(key);
            // An unknown key leaves the cache unchanged and is not an error.
            if (entry != null) {
                writer.removeEntry(entry);
                // Back under the limit, so a later trim may succeed again
                if (writer.size <= writer.maxSize) {
                    writer.trimFailed = false;
                }

            }
        }
    }

    /**
     * Takes the writer's monitor but does nothing, so a hit changes no state.
     */
    public final synchronized void trackHit() {
    }

    @Override
    public final void flush() {
        this.journal.flush();
    }

    // Compile-only shapes: Coil's disk LRU cache on okio (its journal writer, entries, file system and paths) and the
    // request key it removes; nothing constructs this writer.
    public static final class JournalWriter {
        public java.util.Map entries;
        public long size;
        public long maxSize;
        public boolean trimFailed;

        public JournalWriter(FileStore fileStore, StoragePath directory, TaskScheduler scheduler) {
            throw new UnsupportedOperationException();
        }

        public static void validateKey(String key) {
            throw new UnsupportedOperationException();
        }

        public void initialize() {
            throw new UnsupportedOperationException();
        }

        public void checkNotClosed() {
            throw new UnsupportedOperationException();
        }

        public void removeEntry(CacheEntry entry) {
            throw new UnsupportedOperationException();
        }

        public void close() {
            throw new UnsupportedOperationException();
        }

        public void flush() {
            throw new UnsupportedOperationException();
        }
    }

    public interface FileStore {
    }

    public static final class FileSystems {
        public static FileStore SYSTEM;
    }

    public interface StoragePath {
        String SEPARATOR = java.io.File.separator;
    }

    public interface CacheEntry {
    }

    public static final class CacheEntryKey {
        public Object url;
    }

    public interface ResourceUrl {
    }

    public static final class CacheKeys {
        public static String keyOf(ResourceUrl url) {
            throw new UnsupportedOperationException();
        }
    }
}
