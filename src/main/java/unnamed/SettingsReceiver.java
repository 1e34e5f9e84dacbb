package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A QuickMenu's broadcasts: an item to add, menu settings changed (the menu is laid out again, at once when shown,
 * else on resume), and closing every menu with or without the animation.
 */
public final class SettingsReceiver extends BroadcastReceiver {
    public final QuickMenu menu;
    public final int kind;

    public SettingsReceiver(QuickMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || menu.context == null) {
            return;
        }
        switch (action) {
            case "com.obvania.buttonmasterpaid.MenuBuilder.action.ADD_NEW_BUTTON_ITEM":
                menu.handleAddButtonIntent(intent);
                break;
            case "com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED":
                if (menu.shown) {
                    menu.reloadSettings();
                } else {
                    menu.pendingRefresh = true;
                }
                break;
            case "com.obvania.buttonmasterpaid.MenuBuilder.action.CLOSE_ALL_MENU":
                if (!menu.animateHide(true)) {
                    menu.close(true);
                }
                break;
            case "com.obvania.buttonmasterpaid.MenuBuilder.action.CLOSE_ALL_MENU_NO_ANIMATION":
                menu.close(true);
                break;
            default:
                break;
        }
    }
}
