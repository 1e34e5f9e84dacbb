/*
 * Holds the constant zero; static initialization also fetches this class's loader.
 */
package unnamed;

public abstract class ClassLoaderHolder {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
