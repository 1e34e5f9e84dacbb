package unnamed;

/** The page callback of the menu activity, with the most items it may list at once. */
public final class MenuLimit implements PageCallback {
    public final int limit;

    public MenuLimit(int limit) {
        this.limit = limit;
    }
}
