/*
 * Holds the shared default, set to the STANDARD kind of DefaultKind.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultKind DEFAULT = DefaultKind.STANDARD;
}
