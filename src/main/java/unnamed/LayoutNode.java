/*
 * A tree node that keeps the child currently hit by an event in left, and a second link in right.
 * updateActive tests the event's root position against the current hit and searches descendants
 * only when that test fails. It then activates and updates the newly hit branch, and deactivates
 * the branch that lost the hit. Deactivation walks right before left and clears left on the way
 * back up. onDetach drops both links, and onRemeasured records the time it is given.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class LayoutNode extends LayoutNodeBase implements NodeChain, DrawModifier {

    public LayoutNode left;
    public LayoutNode right;
    /**
     * Set by onRemeasured to the nanos value it was last given.
     */
    public long timestamp;

    @Override
    public final void onPlaced(LayoutCoordinates coordinates) { }

    public final void activateFirst() {
        LayoutNode next = this.right;
        if (next == null) {
            next = this.left;
            if (next != null) {
                next.activateFirst();
            }

        } else {
            next.activateFirst();
        }
    }


    public final boolean hasActive() {
        LayoutNode left = this.left;
        return left == null ? this.right != null && this.right.hasActive() : left.hasActive();
    }

    public final void activateChildren() {
        // Recurses into right when it is set, otherwise into left; the walk ends at a node with
        // neither link.
        LayoutNode next = this.right;
        if (next == null) {
            next = this.left;
            if (next != null) {
                next.activateChildren();
            }
        } else {
            next.activateChildren();
        }

    }

    @Override
    public final void onRemeasured(long nanos) {
        this.timestamp = nanos;
    }

    public final void deactivateAll() {
        // Works post-order: both subtrees are cleared before this node drops its own left, so the
        // whole active chain below is released. The right link itself stays.
        LayoutNode next = this.right;
        if (next != null) {
            next.deactivateAll();
        }

        next = this.left;
        if (next != null) {
            next.deactivateAll();
        }

        this.left = null;
    }


    @Override
    public final void onDetach() {
        this.right = null;
        this.left = null;
    }

    public final void updateActive(CrashlyticsComponent region) {

        LayoutNode left = this.left;

        LayoutNode one;
        // The current hit is kept while the point is still inside it, so the descendant search
        // runs only when that test fails or no hit exists.
        if (left != null && GestureUtilsKt.isPointInBounds(left, EventPositions.positionInRoot(region))) {
            one = left;
        } else {
            // Search the descendants for a node that accepts this event.
            NodeChain found;
            if (!node.isAttached) {
                found = null;
            } else {
                // The traversal lambda writes its match into ref.element; null there means no
                // descendant took the event.
                ObjectRef ref = new ObjectRef();
                TreeTraversal.traverseDescendants(this, new TraversalLambda(ref, this, region, 6));
                found = (NodeChain) ref.element;
            }
            one = (LayoutNode) found;
        }

        // Handles five cases: a first hit, a lost hit falling back to right, a changed hit, the
        // same hit, and no hit either time. In each case the branch gaining the hit is activated
        // and updated before the branch that lost it is deactivated.
        if (one != null && left == null) {
            one.activateChildren();
            one.updateActive(region);
            LayoutNode right = this.right;
            if (right != null) {
                right.deactivateAll();
            }
        } else if (one == null && left != null) {
            LayoutNode right = this.right;
            if (right != null) {
                right.activateChildren();
                right.updateActive(region);
            }
            left.deactivateAll();
        } else if (!NullChecks.areEqual(one, left)) {
            if (one != null) {
                one.activateChildren();
                one.updateActive(region);
            }
            if (left != null) {
                left.deactivateAll();
            }
        } else if (one != null) {
            one.updateActive(region);
        } else {
            LayoutNode right = this.right;
            if (right != null) {
                right.updateActive(region);
            }
        }
        // Recorded only after the branches above are handled; null here means no child is under
        // the point.
        this.left = one;
    }

    @Override
    public final Object getTraverseKey() {
        return TraversalKeys.NODE;
    }

    // Compile-only shapes: Compose UI's pointer event position, its tree traversal of descendants with the visit
    // lambda, and the node's traverse key (internals under made-up names); nothing constructs this node here.
    public static final class EventPositions {
        public static long positionInRoot(CrashlyticsComponent region) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TreeTraversal {
        public static void traverseDescendants(LayoutNode node, TraversalLambda visit) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TraversalLambda {
        public TraversalLambda(ObjectRef result, LayoutNode node, CrashlyticsComponent region, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TraversalKeys {
        public static Object NODE;
    }
}
