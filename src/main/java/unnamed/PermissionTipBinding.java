package unnamed;

import android.view.View;

/**
 * View binding of the tip on top of the permission requester screen (layout permission_tip).
 */
public final class PermissionTipBinding {
    public View root;
    public Object tipGroup, tipText;

    public PermissionTipBinding(View root, int id, Object v2) {
        this.root = root;
        tipGroup = root;
        tipText = v2;
    }

    public View getRoot() {
        return root;
    }
}
