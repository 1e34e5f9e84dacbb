package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The app explorer's load: its items, each item's ValidationResult by "package/name", the titles
 * by key, and whether user shortcuts were included.
 */
public final class ItemsResult {
    public final List items;
    public final Map shortcuts;
    public final Map widgets;
    public final boolean initialized;

    public ItemsResult(List items, Map shortcuts, Map widgets, boolean initialized) {
        this.items = items;
        this.shortcuts = shortcuts;
        this.widgets = widgets;
        this.initialized = initialized;
    }
}
