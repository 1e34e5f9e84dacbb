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
}
