package unnamed;

/**
 * Compile-only shape of Compose UI text's AnnotatedString (final there) as the never-constructed text field node
 * copy TextFieldFragment reads it from a TextFieldValue (TextFieldValue.text) and from its text state, and sets it as
 * semantics. Nothing constructs it.
 */
public abstract class AnnotatedText {
}
