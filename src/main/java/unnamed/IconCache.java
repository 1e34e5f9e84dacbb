package unnamed;

import android.content.Context;

import com.obvania.buttonmasterpaid.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The icons the icon picker lists: the entries that add an icon (gallery, circle, horizontal and
 * vertical bar generators), the user's own icons (newest first), then every built-in drawable named
 * button_icon_<n>, in the order of n. The tree holds no table of which built-in icons belong to
 * which list type, so every type lists them all. capacity is how many loaded lists a cache of this
 * kind keeps.
 */
public final class IconCache implements ItemRegistry.RegistryItem {
    public final int capacity;

    public IconCache(int capacity) {
        this.capacity = capacity;
    }

    public static ArrayList getIconFrames(Context context, int type) {
        TreeSet<Integer> keys = new TreeSet<>();
        for (Field field : R.drawable.class.getFields()) {
            String name = field.getName();
            if (name.matches("button_icon_[0-9]+")) {
                keys.add(Integer.valueOf(name.substring("button_icon_".length())));
            }
        }
        ArrayList icons = new ArrayList();
        for (int key : new int[] {-2, -1, -4, -5}) {
            icons.add(IconLoader.createIcon(context, key));
        }
        ArrayList<Integer> userIcons = ButtonMasterUtils.getUserIconSet();
        for (int i = userIcons.size() - 1; i >= 0; i--) {
            icons.add(IconLoader.createIcon(context, userIcons.get(i)));
        }
        for (Integer key : keys) {
            icons.add(IconLoader.createIcon(context, key));
        }
        return icons;
    }

    /** Compile-only: the registry key that ItemRegistry's never-read DEFAULT asks of the cache it is seeded with. */
    @Override
    public Object getKey() {
        throw new UnsupportedOperationException();
    }
}
