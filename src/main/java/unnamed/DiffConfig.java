package unnamed;

/** Settings of a diff: its source, whose mode tells how items are compared. */
public final class DiffConfig {
    public Source source;

    public static final class Source {
        public Object mode;
    }
}
