package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Window-insets listeners and elevation, through ViewCompat. */
public final class ViewCompatHelper {

    /** A view's transition name (the key ViewFilterPredicate's copy of fragment transitions matches views by). */
    public static String getViewKey(View view) {
        return ViewCompat.getTransitionName(view);
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setListener(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    public static void applyInsets(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    /** Restores the elevation a view had before it was lifted. */
    public static void applyOffset(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    /** Compile-only: ViewCompat's private map of view animators, which SnackbarMessageHandler's copy reads. */
    public static java.util.WeakHashMap viewPropertyAnimators;
}
