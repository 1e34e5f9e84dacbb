package unnamed;

/** An item known by its id. */
public final class ItemKey {
    public long id;
}
