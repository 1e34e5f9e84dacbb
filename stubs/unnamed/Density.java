package unnamed;

/**
 * Compile-only shape of Compose foundation's offset mapping (obfuscated there) under the name the never-constructed
 * copy TextSelectionHandler gives it: an offset of the original text mapped to the transformed text. The
 * TextFieldSelectionState copy's OffsetConverter (the same object under its own name) extends it. Nothing
 * implements it.
 */
public interface Density {
    int mapOffset(int offset);
}
