/*
 * Interface that exposes the shared ConstantsHolder instance as the constant DEFAULT_FORMAT.
 */
package unnamed;

public interface ConstantsHolder2 {
    public static final ConstantsHolder DEFAULT_FORMAT = ConstantsHolder.INSTANCE;
}
