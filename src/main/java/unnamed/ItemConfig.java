/*
 * Holds an item's settings objects, title, and minimum width and height as public mutable fields,
 * plus a static helper that joins two lines.
 */
package unnamed;

import android.text.TextUtils;

public final class ItemConfig {
    public DataBundle repository;
    public CalendarEntry colorSettings;
    public ConfigEntry textSettings;
    public LogTag iconSettings;
    public ActionSettings icon;
    public WifiEntry actionParams;
    public StyleSettings styleSettings;
    public String title;
    public int minWidth;
    public int minHeight;

    /**
     * An empty or null part is dropped, so ("a", null) gives "a". Only when both parts are
     * non-empty are they passed to IntentFactory.join with a newline separator.
     */
    public static String joinLines(String first, String second) {
        if (TextUtils.isEmpty(second)) {
            return first;
        }
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        return IntentFactory.join(first, "\n", second);
    }
}
