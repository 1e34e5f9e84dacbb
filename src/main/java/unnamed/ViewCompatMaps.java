package unnamed;

import java.util.WeakHashMap;

/** ViewCompat's per-view map, which the screens read before setting an insets listener. */
public final class ViewCompatMaps {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
