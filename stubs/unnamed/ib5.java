package unnamed;

/**
 * Compile-only shape of Compose UI text's ResolvedTextDirection
 * (androidx.compose.ui.text.style.ResolvedTextDirection) under the short name TextSegmenter uses, the
 * type of AxisTransform.getParagraphDirection.
 */
public enum ib5 {
    Ltr,
    Rtl
}
