package unnamed;

/**
 * Compile-only shape of a library's model factory as the never-constructed TypeSwitchHandler implements it: whether
 * a class is supported, and the instance it creates.
 */
public interface ModelFactory {
    ModelInstance create(Class type);

    boolean isSupported(Class type);

    /** A created model (no member of it is used). */
    interface ModelInstance {
    }
}
