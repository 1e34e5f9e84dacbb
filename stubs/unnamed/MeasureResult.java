package unnamed;

/** Compile-only shape of Compose's MeasureResult (androidx.compose.ui.layout.MeasureResult); no member of it is called. */
public interface MeasureResult {
}
