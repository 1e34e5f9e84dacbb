package unnamed;

/**
 * Compile-only shape of Compose's WindowInsets (androidx.compose.foundation.layout.WindowInsets) as MaxOfTwoMeasures
 * implements it, with the layout direction under the name that copy gives it (Compose's LayoutDirection enum).
 */
public interface EdgeInsets {
    int getTop(Density2 density);

    int getLeft(Density2 density, HorizontalDirection direction);

    int getBottom(Density2 density);

    int getRight(Density2 density, HorizontalDirection direction);

    enum HorizontalDirection {
        Ltr,
        Rtl
    }
}
