package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Compile-only: used by ComposeHelper's never-called copy of Compose's WindowInsetsHolder lookup
 * (the real one is androidx.compose.foundation.layout.WindowInsetsHolder).
 */
public final class InsetsHolder {
    /** One holder per view. */
    public static final WeakHashMap holders = new WeakHashMap();

    public final View view;

    public InsetsHolder(View view) {
        this.view = view;
    }
}
