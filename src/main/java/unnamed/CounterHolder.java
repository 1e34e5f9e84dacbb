package unnamed;

/** The repository a ConfigPair holds; compile-only shape: no member of it is called. */
public interface CounterHolder {
    /** Compile-only: the Text content type as TextFieldFragment's never-constructed copy reads it under this name. */
    ContentKind text = null;
}
