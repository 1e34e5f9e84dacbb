package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class EntryCache {
    public SparseArray entries;
    public int count;
    public Set observers;

    /**
     * Creates and stores an entry on first use, so repeated calls with one key return the same
     * instance.
     */
    public final r65 getOrCreate(int i) {
        SparseArray sparseArray = this.entries;
        r65 entry = (r65) sparseArray.get(i);
        if (entry == null) {
            entry = new r65();
            sparseArray.put(i, entry);
        }
        return entry;
    }

    // Compile-only shape: the per-key entry that this copy of a library's cache creates (internal to the library).
    // Nothing constructs this cache here; its constructor throws.
    public static final class r65 {
        public r65() {
            throw new UnsupportedOperationException();
        }
    }
}
