package unnamed;

/**
 * Compile-only shape of appcompat's decor toolbar interface (DecorToolbar, restricted to the
 * library), which ToolbarDecorHelper, the copy of its toolbar wrapper, implements under this name.
 * Only its display-option members stand in that copy; it declares nothing here.
 */
public interface ActionBarDecor {
}
