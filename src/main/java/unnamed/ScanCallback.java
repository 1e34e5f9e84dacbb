package unnamed;

/** Where a recognised code goes: the scanner fragment and its activity, which start the result screen. */
public final class ScanCallback {
    public final int kind;
    public final Object fragment;
    public final Object activity;
    public final boolean flag;

    public ScanCallback(int kind, Object fragment, Object activity, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
        this.flag = flag;
    }
}
