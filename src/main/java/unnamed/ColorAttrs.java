/*
 * Gives the id of the colorError theme attribute, not a resolved color.
 */
package unnamed;

import com.obvania.buttonmasterpaid.R;

public abstract class ColorAttrs {
    public static int getColorErrorAttr() {
        return R.attr.colorError;
    }
}
