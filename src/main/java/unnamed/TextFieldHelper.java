package unnamed;

import android.content.Context;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Colour schemes typed into the theme search bar. */
public final class TextFieldHelper {
    /**
     * The scheme of the theme option whose name or title is the query (case ignored), from its palette;
     * the app's default scheme when none matches.
     */
    public static ColorScheme colorSchemeFor(String query, boolean darkTheme, Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        for (Object option : ThemeRegistry.themeOptions) {
            ThemeEntry entry = (ThemeEntry) option;
            if (entry.name.equalsIgnoreCase(query) || context.getString(entry.titleRes).equalsIgnoreCase(query)) {
                return fromPalette(context, entry.palette, darkTheme);
            }
        }
        return darkTheme ? ThemeRegistry.darkColorScheme : ThemeRegistry.lightColorScheme;
    }

    /** ThemePalette's 29 roles placed in the colour-scheme order; the roles it lacks keep their defaults. */
    static ColorScheme fromPalette(Context context, ThemePalette palette, boolean darkTheme) {
        // Index in ThemePalette for each colour-scheme slot, -1 where the palette has no colour.
        int[] slots = {0, 1, 2, 3, 26, 4, 5, 6, 7, 8, 9, 10, 11, 16, 17, 18, 19, 20, 21, 0, 24, 25, 12, 13, 14, 15, 22, 23,
                -1, -1, -1, -1, 28, 27, -1, -1};
        long[] args = new long[38];
        long mask = 0;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] < 0) {
                mask |= 1L << i;
            } else {
                args[i] = ColorKt.Color(context.getColor(palette.colorRes[slots[i]]));
            }
        }
        args[36] = (int) mask;
        args[37] = (int) (mask >>> 32);
        return ComposeJava.colorScheme(darkTheme, args);
    }
}
