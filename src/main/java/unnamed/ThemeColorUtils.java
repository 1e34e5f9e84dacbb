/*
 * Resolves theme colors from attributes: a single color, a color state list, and a disabled
 * variant. It also checks that a view's theme has an expected attribute and logs an error if not.
 * The color lookups share one static one-element attribute array that each call overwrites before
 * obtainStyledAttributes. The disabled path reuses a TypedValue cached per thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColorUtils {
    /**
     * State sets for querying color state lists. The negative id in DISABLED_STATE_SET asks for
     * the state being absent.
     */
    public static final int[] CHECKED_STATE_SET = {16842912};
    public static final int[] DISABLED_STATE_SET = {-16842910};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int[] FOCUSED_STATE_SET = {16842908};
    public static final int[] PRESSED_STATE_SET = {16842919};
    public static final int[] SINGLE_ATTR_ARRAY = new int[1];
    /**
     * Gives each thread its own TypedValue, reused across getDisabledThemeColor calls.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static int getDisabledThemeColor(Context context, int i) {
        ColorStateList colorStateListResolveThemeColorStateList = getThemeColorStateList(context, i);
        // A stateful list answers directly with its color for the disabled state set. Its default
        // color is used when no entry matches.
        if (colorStateListResolveThemeColorStateList != null && colorStateListResolveThemeColorStateList.isStateful()) {
            return colorStateListResolveThemeColorStateList.getColorForState(DISABLED_STATE_SET, colorStateListResolveThemeColorStateList.getDefaultColor());
        }
        ThreadLocal<TypedValue> tlTypedValue = typedValueCache;
        TypedValue tv = tlTypedValue.get();
        if (tv == null) {
            tv = new TypedValue();
            tlTypedValue.set(tv);
        }
        // Otherwise a float theme attribute scales the plain color's alpha, e.g. alpha 255 with
        // 0.5 gives Math.round(127.5) = 128.
        context.getTheme().resolveAttribute(16842803, tv, true);
        float disabledAlpha = tv.getFloat();
        int colorThemeAttrColor = getThemeColor(context, i);
        return ColorMath.setAlphaComponent(colorThemeAttrColor, Math.round(((float) Color.alpha(colorThemeAttrColor)) * disabledAlpha));
    }

    public static int getThemeColor(Context context, int i) {
        int[] iArr = SINGLE_ATTR_ARRAY;
        iArr[0] = i;
        TypedArray array = context.obtainStyledAttributes(null, iArr);
        try {
            // Returns 0 when the attribute is unset. The array is recycled even if reading throws.
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int i) {
        int resourceId;
        int[] iArr = SINGLE_ATTR_ARRAY;
        iArr[0] = i;
        TypedArray array = context.obtainStyledAttributes(null, iArr);
        try {
            // A resource reference is loaded through loadColorStateList first. If that yields null
            // or there is no resource id, the TypedArray's own color state list is returned, which
            // may be null.
            if (array.hasValue(0) && (resourceId = array.getResourceId(0, 0)) != 0) {
                ColorStateList colorStateListLoadColorStateList = CameraLogger.loadColorStateList(context, resourceId);
                if (colorStateListLoadColorStateList != null) {
                    return colorStateListLoadColorStateList;
                }
            }
            return array.getColorStateList(0);
        } finally {
            array.recycle();
        }
    }

    /**
     * Only logs; nothing is thrown when the attribute at index 117 of THEME_ATTRS is missing.
     */
    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(StyleableIds.THEME_ATTRS);
        try {
            if (a.hasValue(117)) {
                return;
            }
            Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
        } finally {
            a.recycle();
        }
    }

    // Compile-only shape of appcompat's theme attribute ids (R.styleable.AppCompatTheme, whose indices differ
    // in the served appcompat) that this copy of its ThemeUtils checks; nothing calls this copy.
    public abstract static class StyleableIds {
        public static int[] THEME_ATTRS;
    }
}
