package unnamed;

/** Hands a licence check's answer to the screen it was started from (value). */
public final class ActivityCallback {
    public final int kind;
    public final Object value;

    public ActivityCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
