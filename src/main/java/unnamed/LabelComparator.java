/*
 * Sorts AppEntry objects by a rank and then by label with the collator. A package equal to the
 * launcher reference's element ranks 0, one equal to the dialer's ranks 1, and any other ranks 2.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

import kotlin.jvm.internal.Ref;

/** Orders the launcher list: the home app first, then the dialer, then the rest by label. */
public final class LabelComparator implements Comparator<Object> {
    public final Collator collator;
    public final Ref.ObjectRef launcher;
    public final Ref.ObjectRef dialer;
    public final int kind;

    public LabelComparator(Collator collator, Ref.ObjectRef launcher, Ref.ObjectRef dialer, int kind) {
        this.collator = collator;
        this.launcher = launcher;
        this.dialer = dialer;
        this.kind = kind;
    }

    /**
     * Both refs are read on every comparison, so they must hold their packages before sorting
     * starts; a null element matches no package.
     */
    private int rank(AppEntry entry) {
        if (entry.packageName.equals(launcher.element)) {
            return 0;
        }
        return entry.packageName.equals(dialer.element) ? 1 : 2;
    }

    @Override
    public int compare(Object a, Object b) {
        AppEntry first = (AppEntry) a;
        AppEntry second = (AppEntry) b;
        // E.g. the dialer against any other app gives -1 before labels are read, while two rank-2
        // apps are ordered by the collator.
        int byRank = Integer.compare(rank(first), rank(second));
        return byRank != 0 ? byRank : collator.compare(first.label, second.label);
    }
}
