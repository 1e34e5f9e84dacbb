package unnamed;

/**
 * Compile-only shape of Compose UI text's TextInputSession (androidx.compose.ui.text.input.TextInputSession,
 * built on this project's TextFieldValue shape) under the name TextFieldFragment uses, the type of
 * TextFieldState.session. Nothing implements it.
 */
public interface InputSession {
    void update(TextFieldValue oldValue, TextFieldValue newValue);
}
