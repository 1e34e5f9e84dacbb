package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Compile-only shape of androidx.core's WindowInsetsCompat implementation base (WindowInsetsCompat.Impl20, package
 * private in core) as WindowInsetsCompatApi30, its API 30 copy, extends it (a superclass can't be nested in its
 * subclass): the platform insets and the members that copy overrides, with the compat insets (InsetsCompat, core's
 * WindowInsetsCompat) and insets value (InsetsValue, core's Insets) they name. Nothing constructs it here; its bodies
 * throw.
 */
public abstract class WindowInsetsCompatBase {
    public WindowInsets platformInsets;

    public WindowInsetsCompatBase(InsetsCompat host, WindowInsets insets) {
        throw new UnsupportedOperationException();
    }

    public WindowInsetsCompatBase(InsetsCompat host, WindowInsetsCompatBase other) {
        throw new UnsupportedOperationException();
    }

    public abstract InsetsValue getInsets(int typeMask);

    public abstract InsetsValue getInsetsIgnoringVisibility(int typeMask);

    public abstract boolean isVisible(int typeMask);

    public abstract void consumeView(View consumingView);

    public abstract static class InsetsCompat {
        static InsetsCompat toCompat(WindowInsets insets, View view) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class InsetsValue {
        static InsetsValue of(android.graphics.Insets insets) {
            throw new UnsupportedOperationException();
        }
    }
}
