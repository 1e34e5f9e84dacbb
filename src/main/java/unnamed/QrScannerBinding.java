/*
 * Holds the scanner page's root and its child views as untyped objects, filled in order by the
 * constructor.
 */
package unnamed;

import android.view.View;

/**
 * View binding of the QR scanner page (layout frg_qr_scanner).
 */
public final class QrScannerBinding {
    public View root;
    public Object actionLight, badge, downloadGroup, newVersion, previewView, icon, graphicOverlay;

    public QrScannerBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6) {
        this.root = root;
        actionLight = v1;
        // actionLight and icon are the same first view under two names.
        icon = v1;
        badge = v2;
        downloadGroup = v3;
        graphicOverlay = v4;
        newVersion = v5;
        previewView = v6;
    }

    public View getRoot() {
        return root;
    }
}
