package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An app (or one of its activities) in the app picker: its label, package, activity class, the
 * lowercased text that searches match, and an icon and subtitle when known.
 */
public final class AppEntry {
    public final String label;
    public final String packageName;
    public final String className;
    public final String key;
    public Drawable icon;
    public String subtitle;

    /** defaults is the mask of the trailing values left unset (icon, subtitle); they start null. */
    public AppEntry(String label, String packageName, String className, String key, int defaults) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
        this.key = key;
    }
}
