package unnamed;

import android.view.View;

/**
 * Compile-only: the insets holder's dispose callback in ComposeHelper's never-called copy of
 * Compose's WindowInsetsHolder lookup, and (the merged class's kind 22) the frame callback of
 * AnimatedFloat's never-constructed copy.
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

    public ReleaseCallback(Object owner, int kind, Object callback) {
        throw new UnsupportedOperationException();
    }
}
