package unnamed;

/** Base of the theme tags; ColorThemeTag is the one kind. */
public abstract class ThemeBase {
}
