package unnamed;

/** The media browser pager's scroll axis. */
public final class ScrollDirection {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private ScrollDirection() {
    }
}
