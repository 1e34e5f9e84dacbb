package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * A QuickMenu's own controls: 0 a tap beside the menu closes it, 1 the edit button opens this menu in the editor,
 * 2 the back button of a folder closes the folder.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final QuickMenu menu;
    public final int kind;

    public MenuClickListener(QuickMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (!menu.animateHide(false)) {
                    menu.close(false);
                }
                break;
            case 1:
                int page = menu.pager != null ? ((MenuPageController) menu.pages.get(menu.pager.getCurrentItem())).pageNumber : 1;
                ActivityMenuEditor.startFromService(menu.anchorX, menu.anchorY, menu.menuType, page, -1, menu.buttonId,
                        menu.menuId, menu.groupId, menu.context, menu.menuName, menu.pageMode);
                menu.close(false);
                break;
            default:
                menu.close(false);
                break;
        }
    }
}
