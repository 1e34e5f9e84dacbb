package unnamed;

/**
 * Produces the updated holder from the given holder and options.
 */
public interface NodeUpdater {
    ValueHolder4 applyUpdate(ValueHolder4 holder, Options options);
}
