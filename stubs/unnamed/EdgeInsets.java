package unnamed;

/**
 * Compile-only shape of Compose's WindowInsets (androidx.compose.foundation.layout.WindowInsets) as MaxOfTwoMeasures
 * implements it, with the layout direction under the name that copy gives it (Compose's LayoutDirection enum).
 */
public interface EdgeInsets {
    int getTop(DensityConverter density);

    int getLeft(DensityConverter density, HorizontalDirection direction);

    int getBottom(DensityConverter density);

    int getRight(DensityConverter density, HorizontalDirection direction);

    enum HorizontalDirection {
        Ltr,
        Rtl
    }
}
