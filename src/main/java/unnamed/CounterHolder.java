package unnamed;

/** The repository a ConfigPair holds; compile-only shape: no member of it is called. */
public interface CounterHolder {
}
