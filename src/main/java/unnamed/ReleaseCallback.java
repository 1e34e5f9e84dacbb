package unnamed;

import android.view.View;

/**
 * Compile-only: the insets holder's dispose callback in ComposeHelper's never-called copy of
 * Compose's WindowInsetsHolder lookup.
 */
public final class ReleaseCallback {
    public final InsetsHolder holder;
    public final int kind;
    public final View view;

    public ReleaseCallback(InsetsHolder holder, int kind, View view) {
        this.holder = holder;
        this.kind = kind;
        this.view = view;
    }
}
