package unnamed;

import android.widget.RelativeLayout;

/** View binding of an icon picker page (layout frg_icon_picker_category_list). */
public final class IconListBinding {
    public final RelativeLayout root;
    public final Object loading;
    public final Object recyclerView;

    public IconListBinding(RelativeLayout root, Object loading, Object recyclerView) {
        this.root = root;
        this.loading = loading;
        this.recyclerView = recyclerView;
    }
}
