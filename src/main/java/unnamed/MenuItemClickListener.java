package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityButtonItemEditor;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * A menu row's taps. Kind 2, the remove button of the editor, empties the slot. Kind 3, the row: in the editor an
 * empty slot opens the action picker for it (request 4000) and a set one the item editor; in an open menu the
 * item's action runs (ButtonItem.performAction closes the menus, or opens a folder over this one).
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuItemAdapter adapter;
    public final int position;
    public final Object target;
    public final int kind;

    public MenuItemClickListener(MenuItemAdapter adapter, int position, Object target, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MenuPageController page = adapter.normalColors.page;
        Context context = adapter.context;
        if (kind == 2) {
            adapter.menuModel.setItem(position, ButtonItem.createEmptyItem(16, position));
            adapter.menuModel.save(false);
            adapter.notifyItemChanged(position);
            ActivityMenuEditor.notifyItemsChanged();
            return;
        }
        ButtonItem item = (ButtonItem) target;
        if (adapter.isEditMode) {
            if (item.isNotSet()) {
                ActivityPickerAction.launch(context, 16, page.pageNumber, position, adapter.menuModel.countHidden(), page.menuType == 17, page.id);
            } else {
                Intent intent = new Intent(context, ActivityButtonItemEditor.class);
                intent.putExtra("defButtonItem", item);
                intent.putExtra("displayPlace", 16);
                intent.putExtra("menuId", page.id);
                intent.putExtra("fromMenuPageIndex", page.pageNumber);
                intent.putExtra("fromMenuItemIndex", position);
                intent.putExtra("isFolder", page.menuType == 17);
                // The editor takes the edited item back as result 3000, or as BUTTON_ITEM_UPDATED for its button.
                if (context instanceof ActivityMenuEditor) {
                    intent.putExtra("fromFbButtonId", ((ActivityMenuEditor) context).fromFbButtonId);
                    ((ActivityMenuEditor) context).startActivityForResult(intent, 3000);
                } else {
                    context.startActivity(intent);
                }
            }
            return;
        }
        QuickMenu menu = (QuickMenu) page.listener;
        // A folder opens over this menu (from this menu, page and item); other actions close the menus themselves.
        item.performAction(menu.menuType, menu.anchorX, menu.anchorY, page.pageNumber, position, menu.buttonId,
                menu.menuId, menu.menuId, context, menu.menuName, true);
    }
}
