package unnamed;

import java.util.WeakHashMap;

/** Views' pending property animators, as ViewCompat keeps them. */
public final class ViewCompatStore {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
