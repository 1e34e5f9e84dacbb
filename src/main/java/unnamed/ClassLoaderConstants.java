/*
 * Exposes DEFAULT_FLAGS, set to zero when the class initializes.
 */
package unnamed;

public abstract class ClassLoaderConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        ClassLoaderConstants.class.getClassLoader();
    }
}
