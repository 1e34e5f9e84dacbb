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

    // Compile-only shapes: the registry's item (its key) and the item it is seeded with beside IconCache (a copy of a
    // library's registry that nothing reads; the library's own types are internal to it). getKey throws.
    public interface RegistryItem
    {
        Object getKey();
    }

    public abstract static class AppList
    {
        static RegistryItem PERMISSION_ITEM;
    }
}
