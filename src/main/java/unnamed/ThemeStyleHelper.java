/*
 * Applies the user's chosen app theme to a context. Pure dark wins over everything else, and a
 * dynamic theme leaves the context's theme untouched. Otherwise the saved colour name is looked up
 * in a map built once from the theme options, where a later duplicate name overwrites an earlier
 * one.
 */
package unnamed;

import android.content.ContextWrapper;
import android.text.TextUtils;

import com.obvania.buttonmasterpaid.R;

import java.util.HashMap;
import java.util.List;

public abstract class ThemeStyleHelper {
    public static final HashMap themeStyles = new HashMap();

    static {
        for (ThemeEntry themeEntry : (List<ThemeEntry>) ThemeRegistry.themeOptions) {
            themeStyles.put(themeEntry.name, themeEntry.styleRes);
        }
    }

    public static void applyTheme(ContextWrapper contextWrapper) {
        AppPreferences preferences = AppGlobals.preferences;
        if (preferences.isAppThemePureDarkEnabled()) {
            contextWrapper.getTheme().applyStyle(R.style.AppTheme_PureDark, true);
            return;
        }
        if (preferences.isDynamicTheme()) {
            return;
        }

        String themeColorName = preferences.getAppThemeColorName();
        // An empty or unknown name ends up as 0, which applies no style.
        Integer num = TextUtils.isEmpty(themeColorName) ? null : (Integer) themeStyles.get(themeColorName);
        int intValue = num != null ? num : 0;
        if (intValue != 0) {
            contextWrapper.getTheme().applyStyle(intValue, true);
        }
    }
}
