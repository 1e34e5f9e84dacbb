package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Reads one column of one document; null when it is missing or the query fails. */
public final class DocumentQuery {
    private DocumentQuery() {
    }

    public static String queryForString(Context context, Uri uri, String column) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getString(0);
        } catch (Exception e) {
            Logger2.warn("DocumentQuery", "Failed query: " + e);
        }
        return null;
    }
}
