package unnamed;

import java.util.List;

/** The old and new item lists of one diff, and the settings it runs with. */
public final class ListDiffState {
    public List oldItems;
    public List newItems;
    public Object config;
}
