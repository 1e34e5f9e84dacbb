package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

/** Sorted set of tree nodes in the given order. */
public final class NodeTreeSet extends TreeSet {
    public NodeTreeSet(Comparator order) {
        super(order);
    }
}
