package unnamed;

public final class ConstantsHolder {
    public static final ConstantsHolder INSTANCE = new ConstantsHolder();
    /**
     * The same instance as LocalValuesMap.DEFAULT, not a copy.
     */
    public static final LocalValuesMap defaultTint = LocalValuesMap.DEFAULT;
}
