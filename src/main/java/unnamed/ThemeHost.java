package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** The app theme with a given dark flag and no dynamic colour. */
public final class ThemeHost {
    public static void render(boolean darkTheme, Function2 content, Composer composer, int changed) {
        ThemeRegistry.AppThemeWrapper(darkTheme, false, content, composer, 0, 0);
    }
}
