/*
 * Only menus opened by a QuickMenu can be edited this way. The menu's anchor, type, ids, name and
 * page mode, the current page and the pressed item's position all go to the editor, and then the
 * menu closes.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/** A long press on an item of an open menu opens the menu in the editor at that item. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MenuItemAdapter adapter;
    public final int position;
    public final ButtonItem item;

    public ItemLongClickListener(MenuItemAdapter adapter, int position, ButtonItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        MenuPageController page = adapter.normalColors.page;
        // Returning false leaves the long press unconsumed for any other page listener.
        if (!(page.listener instanceof QuickMenu)) {
            return false;
        }
        QuickMenu menu = (QuickMenu) page.listener;
        ActivityMenuEditor.startFromService(menu.anchorX, menu.anchorY, menu.menuType, page.pageNumber, position,
                menu.buttonId, menu.menuId, menu.groupId, menu.context, menu.menuName, menu.pageMode);
        // The menu closes only after all of its fields have been read for the editor.
        menu.close(false);
        return true;
    }
}
