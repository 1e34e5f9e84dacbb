package unnamed;

/** The state reference a ConfigPair holds; compile-only shape: no member of it is called. */
public interface StateRef {
}
