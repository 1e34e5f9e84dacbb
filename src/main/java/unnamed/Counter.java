package unnamed;

/** A mutable int that a dialog and its listener share (the index shown as picked). */
public final class Counter {
    public int value;

    /** The same int under the name LimitingCollector's copy of Kotlin's int holder reads (count). */
    public int getCount() {
        return value;
    }

    public void setCount(int count) {
        value = count;
    }
}
