/*
 * Links an AlertDialog that lists a MenuBuilder's items with that menu and its ListMenuPresenter.
 * Key events, item clicks, dismissal and the presenter's close callback all pass through here.
 * Clicking a row performs the matching menu item, closing the menu dismisses the dialog, and any
 * dismissal tells the presenter the menu closed. The menu, dialog and presenter fields must be set
 * before the dialog delivers events, because the callbacks dereference them.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class MenuDialogListener
        implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuPresenter.Callback {
    /**
     * Closes the menu when the menu or back key is released after being tracked; other keys
     * are handed to the menu's shortcuts.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        MenuBuilder menu = this.menu;
        if (keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_BACK) {
            return menu.performShortcut(keyCode, event, 0);
        }

        // On the first down press that is not a repeat, the event is tracked with the decor view's
        // dispatcher state so the matching up event can be recognised. If the window, decor or
        // state is missing, the event falls through to the shortcut path.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            final Window win = this.dialog.getWindow();
            if (win != null) {
                final View decor = win.getDecorView();
                if (decor != null) {
                    final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                    if (ds != null) {
                        ds.startTracking(event, this);
                        return true;
                    }
                }
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            final Window win = this.dialog.getWindow();
            if (win != null) {
                final View decor = win.getDecorView();
                if (decor != null) {
                    final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                    if (ds != null && ds.isTracking(event)) {
                        menu.close(true);
                        dialog.dismiss();
                        return true;
                    }
                }
            }
        }

        return menu.performShortcut(keyCode, event, 0);
    }

    public MenuBuilder menu;
    public AlertDialog dialog;
    public ListMenuPresenter presenter;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ListMenuPresenter presenter = this.presenter;
        // which is the clicked row's position in the presenter's adapter. The item is performed
        // with no submenu presenter and flags 0.
        menu.performItemAction((MenuItem) presenter.getAdapter().getItem(which), null, 0);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // The dialog is dismissed when every menu is closing or when the closing menu is this
        // exact instance. Another menu closing on its own leaves the dialog open.
        if (allMenusAreClosing || menu == this.menu) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Dismissal by any route, including the key and close paths above, reports the menu as
        // closed to the presenter.
        this.presenter.onCloseMenu(this.menu, true);
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        // Returning false means this listener does not claim the opening of a submenu.
        return false;
    }
}
