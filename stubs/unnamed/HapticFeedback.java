package unnamed;

/**
 * Compile-only shape of Compose UI's HapticFeedback (androidx.compose.ui.hapticfeedback.HapticFeedback, whose
 * feedback type is a value class mangled for Java) under the name the never-constructed copy TextSelectionHandler
 * uses; the TextFieldSelectionState copy's HapticController (the same object under its own name) extends it.
 * Nothing implements it.
 */
public interface HapticFeedback {
    void performHapticFeedback(int type);
}
