package unnamed;

/** Compose's IntrinsicMeasureScope under the name these copies' measure overrides take; compile-only: nothing implements it. */
public interface IntrinsicMeasureScope extends androidx.compose.ui.layout.IntrinsicMeasureScope {
}
