package unnamed;

/** The value a ValueContextElement holds (ComposeHelper is one); compile-only: no member of it is called. */
public interface ContextValue {
}
