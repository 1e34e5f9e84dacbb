package unnamed;

/**
 * Compile-only shape of Compose's PaddingValues (androidx.compose.foundation.layout.PaddingValues, whose Dp members
 * are name-mangled for Java) that InsetsPaddingValues implements under plain names; no member of it is called.
 */
public interface PaddingValues {
}
