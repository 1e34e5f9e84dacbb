package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.text.Collator;
import java.util.Comparator;

/** Orders the picker's button items by their shown name with the given collator; no name sorts as "". */
public final class ItemLabelComparator implements Comparator<Object> {
    public final Collator collator;
    public final int kind;

    public ItemLabelComparator(Collator collator, int kind) {
        this.collator = collator;
        this.kind = kind;
    }

    private static String name(Object item) {
        String name = ((ButtonItem) item).getDisplayName();
        return name == null ? "" : name;
    }

    @Override
    public int compare(Object a, Object b) {
        return collator.compare(name(a), name(b));
    }
}
