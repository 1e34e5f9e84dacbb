package unnamed;

/**
 * Compile-only shape of Compose UI's FocusRequester (its requestFocus is mangled for Java) as the never-constructed
 * text field copies TextFieldAction and TextFieldFragment (whose focus requester's type extends it) use it. Nothing
 * constructs it; its body throws.
 */
public abstract class FocusRequestHandle {
    public static void requestFocus(FocusRequestHandle focusRequester) {
        throw new UnsupportedOperationException();
    }
}
