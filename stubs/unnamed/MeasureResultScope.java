package unnamed;

/**
 * Compile-only shape of Compose's MeasureScope (androidx.compose.ui.layout.MeasureScope) under the
 * name the left-out measure policies use; nothing implements it.
 */
public interface MeasureResultScope extends DensityConverter {
    LayoutDirectionValue getLayoutDirection();

    boolean isLookingAhead();

    /** The placement block is the caller's own shape of Compose's placement lambda. */
    MeasureResult layout(int width, int height, java.util.Map alignmentLines, Object placementBlock);
}
