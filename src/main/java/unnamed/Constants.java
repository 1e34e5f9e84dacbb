package unnamed;

/**
 * Abstract, and used only for its static default field.
 */
public abstract class Constants {
    public static final Scope defaultValue = Scope.DEFAULT;
}
