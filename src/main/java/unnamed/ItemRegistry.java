package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ItemRegistry
{
    public static final ItemRegistry DEFAULT = new ItemRegistry(new IconCache(15), AppList.PERMISSION_ITEM);
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();

    public ItemRegistry(RegistryItem... items)
    {
        // An item whose key repeats an earlier one replaces it in the map.
        for (RegistryItem item : items) {
            entries.put(item.getKey(), item);
        }
    }
}
