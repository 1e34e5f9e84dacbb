/*
 * Bundles what a QuickMenu opens with: five values fixed at construction, and public fields that
 * callers set afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** What a QuickMenu opens with: its host view, menu, anchor point and screen size, and who hears of it. */
public final class MenuPanelParams {
    public final Context context;
    public final ViewGroup parentView;
    public final int menuType;
    public final long menuId;
    public final int buttonId;
    /**
     * Every field from here down is mutable and starts at Java's default (0, false or null) until
     * a caller assigns it.
     */
    public int anchorX;
    public int anchorY;
    public int screenWidth;
    public int screenHeight;
    public String menuName;
    public boolean embedded;
    public boolean pageMode;
    public long groupId;
    public int gravity;
    public int layoutFlags;
    public long fromMenuId;
    public int fromPageIndex;
    public int fromItemIndex;
    /**
     * These are three separate listener slots, and any of them may stay null.
     */
    public MenuTapCallback callbackListener;
    public MenuCloseCallback callback;
    public PageCallback pageCallback;

    public MenuPanelParams(Context context, ViewGroup parentView, int menuType, long menuId, int buttonId) {
        this.context = context;
        this.parentView = parentView;
        this.menuType = menuType;
        this.menuId = menuId;
        this.buttonId = buttonId;
    }
}
