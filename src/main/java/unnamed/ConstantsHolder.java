package unnamed;

public final class ConstantsHolder {
    public static final ConstantsHolder INSTANCE = new ConstantsHolder();
    /**
     * The same instance as LocalValuesMap.DEFAULT, not a copy.
     */
    public static final LocalValuesMap defaultTint = LocalValuesMap.DEFAULT;

    /** Compile-only shape of a library's persistent local-values map (its empty instance); nothing reads it here. */
    public static final class LocalValuesMap {
        public static final LocalValuesMap DEFAULT = null;
    }
}
