/*
 * Passes the class to BaseBinding, whose constructor may throw NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveConstructorBinding extends BaseBinding {
    public ReflectiveConstructorBinding(Class clazz) throws NoSuchMethodException {
        super(clazz);
    }
}
