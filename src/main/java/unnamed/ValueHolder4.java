package unnamed;

/**
 * Holds a single value along with its type and a count, and can be reset.
 */
public interface ValueHolder4 {
    int getCount();
    Class getValueType();
    Object get();
    void reset();

    /** reset, under the name SnackbarMessageHandler's recycle message calls it. */
    default void handle() {
        reset();
    }
}
