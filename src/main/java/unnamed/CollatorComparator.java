/*
 * Compares two entries by label using the collator's locale rules. The kind field is set but
 * compare does not read it.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

/** Orders app entries by label with the given collator. */
public final class CollatorComparator implements Comparator<Object> {
    public final Collator collator;
    public final int kind;

    public CollatorComparator(Collator collator, int kind) {
        this.collator = collator;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be AppEntry, or the comparison throws ClassCastException.
        return collator.compare(((AppEntry) a).label, ((AppEntry) b).label);
    }
}
