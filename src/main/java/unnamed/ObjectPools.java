package unnamed;

/**
 * Shared pool instances created once, when the class loads.
 */
public abstract class ObjectPools {
    public static final PrimaryPool primaryPool = new PrimaryPool(1);
    public static final SecondaryPool secondaryPool = new SecondaryPool(8);
}
