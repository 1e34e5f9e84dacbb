package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.List;

/** Builds default menus: two function items at a time. */
public final class MenuItemLists {
    private MenuItemLists() {
    }

    /** Adds item, then the function item (displayPlace, position, customId). */
    public static void addItems(List items, ButtonItem item, int displayPlace, int position, int customId) {
        items.add(item);
        items.add(ButtonItem.createFunctionItem(displayPlace, position, customId));
    }
}
