package unnamed;

/**
 * Compile-only shape of Compose UI's ContentDataType (autofill content type, a value class) as the never-constructed
 * text field node copy TextFieldFragment sets it as semantics (CounterHolder.text, its Text type). Nothing
 * constructs it.
 */
public abstract class ContentKind {
}
