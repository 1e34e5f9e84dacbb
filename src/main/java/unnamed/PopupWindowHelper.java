/*
 * Static wrapper that sets a PopupWindow's touch-modal flag from the given boolean.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void setTouchModal(PopupWindow popupWindow, boolean focusable) {
        popupWindow.setTouchModal(focusable);
    }
}
