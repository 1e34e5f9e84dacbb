/*
 * Answers inset queries by converting a compat type mask to platform inset types and asking the
 * wrapped WindowInsets. EMPTY wraps the platform's consumed insets. consumeView does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends WindowInsetsCompatBase {
    /**
     * Built once when the class loads, from the platform's consumed insets with no view.
     */
    public static final InsetsCompat EMPTY = InsetsCompat.toCompat(PlatformInsets.consumed(), null);

    public WindowInsetsCompatApi30(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    public WindowInsetsCompatApi30(InsetsCompat insetsCompat, WindowInsetsCompatApi30 windowInsetsCompatApi30) {
        super(insetsCompat, windowInsetsCompatApi30);
    }

    @Override
    public InsetsValue getInsets(int typeMask) {
        // The mask goes through toPlatformType before the platform query, and the result is
        // wrapped as an InsetsValue.
        return InsetsValue.of(this.platformInsets.getInsets(InsetsTypeHelper.toPlatformType(typeMask)));
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int typeMask) {
        // Same conversion, but the platform reports insets even for bars that are hidden.
        return InsetsValue.of(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeHelper.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        // Visibility is answered by the platform for the converted types.
        return this.platformInsets.isVisible(InsetsTypeHelper.toPlatformType(typeMask));
    }

    /**
     * Consuming for a view does nothing here.
     */
    @Override
    public final void consumeView(View consumingView) {
    }

    // Compile-only shapes: the platform's consumed insets (WindowInsets.CONSUMED) and core's type-mask conversion
    // (package private in core) that this copy names. Nothing loads it here; their bodies throw.
    public abstract static class PlatformInsets {
        static WindowInsets consumed() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class InsetsTypeHelper {
        static int toPlatformType(int typeMask) {
            throw new UnsupportedOperationException();
        }
    }
}
