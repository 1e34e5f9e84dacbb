package unnamed;

import java.util.List;

/** One version's release notes: its name, code, date and the string ids of its items. */
public final class ReleaseNote {
    public final String version;
    public final int versionCode;
    public final String date;
    public final List<Integer> itemResIds;

    public ReleaseNote(String version, int versionCode, String date, List<Integer> itemResIds) {
        this.version = version;
        this.versionCode = versionCode;
        this.date = date;
        this.itemResIds = itemResIds;
    }
}
