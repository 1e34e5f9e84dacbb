/*
 * Watches window insets on a view and lays out the QuickMenu's main group again when those insets
 * change.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** New system bar or cutout insets lay the QuickMenu out again, which reads them. */
public final class QuickMenuInsetsListener implements OnApplyWindowInsetsListener {
    public final QuickMenu menu;
    private Insets applied;

    public QuickMenuInsetsListener(QuickMenu menu) {
        this.menu = menu;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(647);
        // The first call only records the insets, because applied is null. Equal insets, or a menu
        // without a context, also skip the layout.
        if (applied != null && !bars.equals(applied) && menu.context != null) {
            // Posting runs the layout after this insets pass, using the current orientation.
            view.post(() -> menu.layoutMainGroup(menu.resources.getConfiguration().orientation));
        }
        applied = bars;
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
