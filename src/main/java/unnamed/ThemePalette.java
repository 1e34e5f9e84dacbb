package unnamed;

/**
 * Colour resources of one theme option, in Material 3 role order: primary, onPrimary, primaryContainer,
 * onPrimaryContainer, secondary ... inversePrimary, surfaceContainerLow, surfaceContainerHighest.
 */
public final class ThemePalette {
    public final int[] colorRes;

    public ThemePalette(int... colorRes) {
        this.colorRes = colorRes;
    }
}
