package unnamed;

/**
 * A dialog's title or message: a string resource with optional format arguments, or a plain text.
 */
public final class DialogTextParams {
    public final int kind;
    public int resId;
    public Object text;
    public Object args;

    public DialogTextParams(int kind) {
        this.kind = kind;
    }

    /**
     * Compile-only: the report's level and encoding that LazyEventSender (a copy of a Firebase sender, never
     * constructed) reads of the report it is handed; encode throws.
     */
    public int level;

    public Object encode(int format) {
        throw new UnsupportedOperationException();
    }
}
