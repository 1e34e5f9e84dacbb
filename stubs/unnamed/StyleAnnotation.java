package unnamed;

/**
 * Compile-only shape of Compose ui-text's annotation marker (AnnotatedString.Annotation), which
 * SpanStyle, the copy of its span style, implements. It declares nothing.
 */
public interface StyleAnnotation {
}
