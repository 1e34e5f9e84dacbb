package unnamed;

/**
 * One selectable theme colour: its stored name, title, overlay style and palette. premium is false only
 * for the free first option.
 */
public final class ThemeEntry {
    public final String name;
    public final int titleRes;
    public final int styleRes;
    public final ThemePalette palette;
    public final boolean premium;

    public ThemeEntry(String name, int titleRes, int styleRes, ThemePalette palette, boolean premium) {
        this.name = name;
        this.titleRes = titleRes;
        this.styleRes = styleRes;
        this.palette = palette;
        this.premium = premium;
    }
}
