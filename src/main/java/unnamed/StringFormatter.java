package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.List;

/** The string concatenation Kotlin compiles a string template to, under another name the code uses. */
public final class StringFormatter {
    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    /** Adds first, then a new function item (display place, position, action id): a default menu's pair of items. */
    public static void addItemPair(List list, ButtonItem first, int displayPlace, int position, int customId) {
        list.add(first);
        list.add(ButtonItem.createFunctionItem(displayPlace, position, customId));
    }

    public static void addItems(List list, ButtonItem first, int displayPlace, int position, int customId) {
        addItemPair(list, first, displayPlace, position, customId);
    }

    /** A data class's toString step: a packed colour as Compose writes it, then the next field's label. */
    public static void appendField(long color, String nextLabel, StringBuilder builder) {
        builder.append(ColorConstants.colorString(color));
        builder.append(nextLabel);
    }
}
