/*
 * Holds one theme tag string, and two instances are equal, hash alike and print as
 * ColorTheme(themeTag=...) exactly when their tag strings are equal.
 */
package unnamed;

public final class ColorThemeTag extends ThemeBase {
    public final String themeTag;


    public ColorThemeTag(String themeTag) {
        this.themeTag = themeTag;
    }

    /**
     * A null themeTag makes equals throw NullPointerException against any other instance, and
     * hashCode throw as well.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ColorThemeTag) {
                if (themeTag.equals(((ColorThemeTag) o).themeTag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return themeTag.hashCode();
    }

    @Override
    public final String toString() {
        String theme = themeTag;
        return StringFormatter.concat("ColorTheme(themeTag=", theme, ")");
    }


}
