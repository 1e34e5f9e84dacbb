package unnamed;

/** A mutable int that a dialog and its listener share (the index shown as picked). */
public final class Counter {
    public int value;
}
