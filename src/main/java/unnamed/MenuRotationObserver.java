package unnamed;

import android.database.ContentObserver;

/** A change of the auto-rotate setting lays an open QuickMenu out again. */
public final class MenuRotationObserver extends ContentObserver {
    public final MessageHandler handler;

    public MenuRotationObserver(MessageHandler handler) {
        super(handler);
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        QuickMenu menu = handler.menu;
        if (menu.context != null) {
            menu.layoutMainGroup(menu.resources.getConfiguration().orientation);
        }
    }
}
