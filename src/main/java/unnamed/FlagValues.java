package unnamed;

/** The flags' default value; Defaults reads it when it loads. */
public final class FlagValues {
    public static final int DEFAULT = 0;
}
