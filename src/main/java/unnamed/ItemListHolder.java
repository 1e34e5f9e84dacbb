/*
 * Holds one mutable list of items, created empty along with the holder.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList items;

    public ItemListHolder() {
        this.items = new ArrayList();
    }
}
