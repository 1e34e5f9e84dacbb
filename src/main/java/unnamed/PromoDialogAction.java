package unnamed;

import android.text.TextUtils;

/**
 * OK on a pushed promo (kind 0) or message (kind 1) dialog: opens the named app's store page, when
 * one is named.
 */
public final class PromoDialogAction implements PositiveButtonListener {
    public final String pkgName;
    public final int kind;

    public PromoDialogAction(String pkgName, int kind) {
        this.pkgName = pkgName;
        this.kind = kind;
    }

    @Override
    public final void onPositiveButtonClick() {
        if (!TextUtils.isEmpty(pkgName)) {
            ButtonMasterUtils.openPlayStore(pkgName, "");
        }
    }
}
