package unnamed;

import android.view.View;

/**
 * Parallax factors for the intro's page transformer, one per view of a slide in layout order.
 */
public final class ViewTransition {
    public final double[] factors;

    /** Compile-only: the listener list of a transition, as ViewSwapListener's never-constructed copy uses it. */
    public void addListener(Object listener) {
        throw new UnsupportedOperationException();
    }

    public void removeListener(Object listener) {
        throw new UnsupportedOperationException();
    }

    public ViewTransition(double... factors) {
        this.factors = factors;
    }

    // Compile-only: ViewResetAnimator's never-constructed copy reaches a view's property animator
    // (core's ViewCompat.animate) and its listener under these names; they throw.
    public static ViewTransition forView(View view) {
        throw new UnsupportedOperationException();
    }

    public void setCallback(Object callback) {
        throw new UnsupportedOperationException();
    }
}
