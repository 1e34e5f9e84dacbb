package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;

/** material3's colour-scheme token lookup under the name the code uses: the current scheme's colour for a token. */
public final class ColorSchemes {
    private ColorSchemes() {
    }

    public static long fromToken(int token, Composer composer) {
        return ColorSchemeKt.getValue(token, composer, 0);
    }
}
