package unnamed;

/**
 * Compile-only shape: the scope a Compose composition-local value is read in (DynamicValueHolder's
 * evaluate), with the default that Constants holds. Nothing constructs it.
 */
public class Scope {
    public static Scope DEFAULT;
}
