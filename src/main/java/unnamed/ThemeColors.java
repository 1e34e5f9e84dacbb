/*
 * Every public method returns the same value: resolve, resolveAttr, resolveAttrColor, getAttrColor
 * and getColor all delegate to resolveColor. resolveColor asks MaterialColors for the colour that
 * attr resolves to in the context's theme.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/** Colours of the current theme: the colour an attribute resolves to, or the fallback. */
public final class ThemeColors {

    public static int resolveColor(Context context, int attr, int defaultColor) {
        // MaterialColors returns defaultColor when the theme does not resolve attr, so callers
        // need no separate check for a missing attribute.
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    public static int resolve(Context context, int attr, int defaultColor) {
        return resolveColor(context, attr, defaultColor);
    }

    public static int resolveAttr(Context context, int attr, int defaultColor) {
        return resolveColor(context, attr, defaultColor);
    }

    public static int resolveAttrColor(Context context, int attr, int defaultColor) {
        return resolveColor(context, attr, defaultColor);
    }

    public static int getAttrColor(Context context, int attr, int defaultColor) {
        return resolveColor(context, attr, defaultColor);
    }

    /**
     * Despite the name, attr here is a theme attribute, not a colour resource id.
     */
    public static int getColor(Context context, int attr, int defaultColor) {
        return resolveColor(context, attr, defaultColor);
    }
}
