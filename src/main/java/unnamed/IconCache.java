package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

/**
 * The built-in button icons the icon picker lists: every drawable named button_icon_<n>, n
 * counting up from 1 until one is missing. The tree holds no table of which built-in icons belong
 * to which list type, so every type lists them all. capacity is how many loaded lists a cache of
 * this kind keeps.
 */
public final class IconCache {
    public final int capacity;

    public IconCache(int capacity) {
        this.capacity = capacity;
    }

    public static ArrayList getIconFrames(Context context, int type) {
        ArrayList icons = new ArrayList();
        Resources resources = context.getResources();
        for (int key = 1; resources.getIdentifier("button_icon_" + key, "drawable", context.getPackageName()) != 0; key++) {
            icons.add(IconLoader.createIcon(context, key));
        }
        return icons;
    }
}
