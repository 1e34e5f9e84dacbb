package unnamed;

/** Kinds of default; DefaultsHolder uses the standard one. */
public enum DefaultKind {
    STANDARD
}
