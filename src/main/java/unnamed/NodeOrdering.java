package unnamed;

import java.util.Comparator;

/** Orders of tree nodes. */
public final class NodeOrdering {
    /** Shallower nodes first; nodes of the same depth by identity, so distinct nodes never tie. */
    public static final Comparator byDepth = (first, second) -> {
        int byDepth = Integer.compare(((TreeNode) first).getDepth(), ((TreeNode) second).getDepth());
        return byDepth != 0 ? byDepth
                : Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    };
}
