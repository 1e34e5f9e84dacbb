package unnamed;

/**
 * Compile-only shape of Compose foundation's legacy text field state as the never-constructed copy TextFieldAction
 * reads it (TextFieldState, the same state, extends it): its focus and its keyboard action holder. Nothing constructs
 * it; its bodies throw.
 */
public abstract class TextInputState {
    public ActionHolder holder;

    public boolean isFocused() {
        throw new UnsupportedOperationException();
    }
}
