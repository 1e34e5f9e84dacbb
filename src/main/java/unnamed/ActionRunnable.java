package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final ActivityMenuEditor owner;

    public ActionRunnable(ActivityMenuEditor owner, int v) {
        kind = v;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int k = kind;
        ActivityMenuEditor o = owner;
        // kind selects the action: 0 keeps the edited template's thumbnail, 1 stores every page's items and theme
        // and has open menus laid out again.
        switch (k) {
            case 0:
                o.saveTemplateThumbnail(o.menuId);
                return;
            default:
                for (MenuPageController page : o.menuPages) {
                    page.saveMenuWithReset();
                }
                BroadcastSender.of(ButtonMasterUtils.appContext).send(new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED"));
        }
    }

}
