package unnamed;

/**
 * Holds NONE = 0, and loading this class also loads FlagValues.
 */
public abstract class Defaults {
    public static final int NONE;
    static {
        NONE = 0;
        // Reading the field initializes FlagValues together with this class.
        final int flag = FlagValues.DEFAULT;
    }

    /**
     * Compile-only: the first constraints that MeasuredLayoutModifier (a copy of a layout modifier, never
     * constructed) publishes.
     */
    public static long INITIAL_VALUE;
}
