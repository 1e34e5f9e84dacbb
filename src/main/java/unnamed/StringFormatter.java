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

    // Compile-only: Compose's LayoutModifier default members (intrinsic sizes from the measure, Modifier's then) that
    // MeasuredLayoutModifier (a copy of a layout modifier, never constructed) hands on to; they throw.
    public static int defaultMinIntrinsicWidth(LayoutModifier modifier, LayoutModifier.IntrinsicMeasureScope scope, LayoutModifier.Measurable measurable, int height) {
        throw new UnsupportedOperationException();
    }

    public static int defaultMinIntrinsicHeight(LayoutModifier modifier, LayoutModifier.IntrinsicMeasureScope scope, LayoutModifier.Measurable measurable, int width) {
        throw new UnsupportedOperationException();
    }

    public static int defaultMaxIntrinsicWidth(LayoutModifier modifier, LayoutModifier.IntrinsicMeasureScope scope, LayoutModifier.Measurable measurable, int height) {
        throw new UnsupportedOperationException();
    }

    public static int defaultMaxIntrinsicHeight(LayoutModifier modifier, LayoutModifier.IntrinsicMeasureScope scope, LayoutModifier.Measurable measurable, int width) {
        throw new UnsupportedOperationException();
    }

    public static LayoutModifier.Modifier defaultThen(LayoutModifier modifier, LayoutModifier.Modifier other) {
        throw new UnsupportedOperationException();
    }

    /** Compile-only: a context element's default plus, which ScopeElement (a copy, never constructed) hands on to. */
    public static CoroutineScope2 plus(ContextElement element, CoroutineScope2 context) {
        throw new UnsupportedOperationException();
    }
}
