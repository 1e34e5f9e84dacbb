package unnamed;

import java.util.List;

public final class SemanticsTraversal {
    public final int depth;

    public SemanticsTraversal(int i) {
        this.depth = i;
    }

    /**
     * An iterative walk that pops from the end of the stack, so the last child is visited first.
     * Hidden or disabled nodes and nodes with empty bounds are skipped together with their
     * subtrees. Vertically scrollable nodes are recursed into with depth + 1 instead of being
     * pushed.
     */
    public static final void traverseSemanticsTree(SemanticsNodeInfo node, int depth, SemanticsVisitor visitor) {
        SemanticsNodeStack stack = new SemanticsNodeStack(new SemanticsNodeInfo[16]);
        List children = node.getChildren(false, false);
        while (true) {
            stack.addAll(stack.size, children);

            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return;
                }

                SemanticsNodeInfo current = (SemanticsNodeInfo) stack.removeAt(size - 1);
                boolean hidden = eq7.f(current);
                co5 config = current.config;
                SemanticsPropertyMap properties = config.U;
                if (!hidden && !properties.contains(SemanticsPropertiesKeys.DISABLED)) {
                    TaskOwner coordinator = current.findCoordinator();
                    if (coordinator == null) {
                        // A visible, enabled node without a coordinator throws
                        // IllegalStateException.
                        throw CameraStateUtils.illegalState("Expected semantics node to have a coordinator.");
                    }

                    FloatRect bounds = al7.h(zp6.b(coordinator));
                    // The strict comparison also skips nodes with zero width or zero height.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticsPropertyKey scrollByKey = bo5.e;
                        Function2 scrollBy = (Function2) config.U.get(scrollByKey);
                        ProgressSource axisRange = (ProgressSource) properties.get(SemanticsPropertiesKeys.VERTICAL_SCROLL_AXIS_RANGE);
                        // Only vertically scrollable nodes become candidates; their subtree is searched recursively.
                        if (scrollBy != null && axisRange != null && ((Number) axisRange.maxValue.invoke()).floatValue() > 0.0F) {
                            int childDepth = depth + 1;
                            visitor.invoke(new ScrollCaptureCandidate(current, childDepth, bounds, coordinator));
                            traverseSemanticsTree(current, childDepth, visitor);
                            continue;
                        }

                        // For any other visible node, its children are pushed onto the same stack
                        // at the same depth.
                        children = current.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }
}
