package unnamed;

/**
 * Abstract, and used only for its static default field.
 */
public abstract class Constants {
    public static final Scope defaultValue = Scope.DEFAULT;

    /** The exception an encoder that takes no value throws for the one it is given (as CameraStateUtils builds it). */
    public static RuntimeException errorFor(Object value) {
        return CameraStateUtils.errorFor(value);
    }
}
