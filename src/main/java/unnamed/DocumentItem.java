package unnamed;

import android.net.Uri;

/** A document of a granted tree with its last-modified time, sorted by SortComparator 1. */
public final class DocumentItem {
    public final Uri uri;
    public final long timestamp;

    public DocumentItem(Uri uri, long timestamp) {
        this.uri = uri;
        this.timestamp = timestamp;
    }
}
