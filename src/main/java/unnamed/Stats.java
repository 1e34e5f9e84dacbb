package unnamed;

/** Layout figures of a view that follows window insets; update and applyInsets redo its layout. */
public abstract class Stats {
    public int insetStart;
    public int insetEnd;
    public int insetBottom;

    public abstract void update(int reason);

    public abstract void applyInsets();
}
