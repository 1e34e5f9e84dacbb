/*
 * Depth-first search of a semantics tree for vertically scrollable nodes, reporting each one to a
 * visitor with its depth, bounds and coordinator. Children are pushed onto a stack and popped from
 * the end. A hidden or disabled node, or one with empty bounds, is dropped with its subtree. A
 * scrollable node is reported and then searched by a recursive call one level deeper. Any other
 * node has its children pushed in its place. The depth field set by the constructor is not read by
 * the static search.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SemanticsTraversal {
    public final int depth;

    public SemanticsTraversal(int i) {
        this.depth = i;
    }

    public static final void traverseSemanticsTree(SemanticsNodeInfo node, int depth, SemanticsVisitor visitor) {
        // Initial capacity is 16. Each call, recursive ones included, gets its own stack.
        SemanticsNodeStack stack = new SemanticsNodeStack(new SemanticsNodeInfo[16]);
        List children = node.getChildren(false, false);
        while (true) {
            // Children are appended at the end, so the last child is the first popped.
            stack.addAll(stack.size, children);

            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return;
                }

                SemanticsNodeInfo current = (SemanticsNodeInfo) stack.removeAt(size - 1);
                // Nodes for which eq7.f is true, or that carry DISABLED, are skipped together with
                // their whole subtree.
                boolean hidden = eq7.f(current);
                co5 config = current.config;
                SemanticsPropertyMap properties = config.U;
                if (!hidden && !properties.contains(SemanticsPropertiesKeys.DISABLED)) {
                    TaskOwner coordinator = current.findCoordinator();
                    if (coordinator == null) {
                        // A visible, enabled node must have a coordinator; without one, the
                        // exception that illegalState returns is thrown.
                        throw CameraStateUtils.illegalState("Expected semantics node to have a coordinator.");
                    }

                    FloatRect bounds = al7.h(zp6.b(coordinator));
                    // Zero-area bounds, for example left 10 and right 10, drop the node and its
                    // children.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticsPropertyKey scrollByKey = bo5.e;
                        Function2 scrollBy = (Function2) config.U.get(scrollByKey);
                        // A node whose axis range has a maximum of 0 does not count as scrollable,
                        // and its children are searched instead.
                        ProgressSource axisRange = (ProgressSource) properties.get(SemanticsPropertiesKeys.VERTICAL_SCROLL_AXIS_RANGE);
                        // Only vertically scrollable nodes become candidates; their subtree is searched recursively.
                        if (scrollBy != null && axisRange != null && ((Number) axisRange.maxValue.invoke()).floatValue() > 0.0F) {
                            // The reported depth is one more than the caller's, so nodes directly
                            // under the root get depth + 1.
                            int childDepth = depth + 1;
                            visitor.invoke(new ScrollCaptureCandidate(current, childDepth, bounds, coordinator));
                            traverseSemanticsTree(current, childDepth, visitor);
                            // continue pops the next sibling. The candidate's children are handled
                            // by the recursive call and are not pushed here.
                            continue;
                        }

                        // A plain node is replaced by its children; break returns to the outer
                        // loop, which pushes them.
                        children = current.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }

    // Compile-only shapes of what the never-called traverseSemanticsTree (a copy of Compose's
    // scroll-capture candidate search, visitScrollCaptureCandidates, private in
    // androidx.compose.ui.scrollcapture) names: the semantics node, its configuration and property
    // keys, the node stack, the coordinator and the R8-named helpers around them. Inside this class
    // ScrollCaptureCandidate is this shape, not the app's class of that name. Nothing creates them;
    // their members throw if run.
    public abstract static class SemanticsNodeInfo {
        public co5 config;

        public abstract List getChildren(boolean includeReplacedSemantics, boolean includeFakeNodes);

        public abstract TaskOwner findCoordinator();
    }

    public static final class SemanticsNodeStack {
        public int size;

        public SemanticsNodeStack(SemanticsNodeInfo[] content) {
        }

        public void addAll(int index, List elements) {
            throw new UnsupportedOperationException();
        }

        public Object removeAt(int index) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class eq7 {
        public static boolean f(SemanticsNodeInfo node) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class co5 {
        public SemanticsPropertyMap U;
    }

    public interface SemanticsPropertyMap {
        boolean contains(Object key);

        Object get(Object key);
    }

    public static final class SemanticsPropertyKey {
    }

    public static final class SemanticsPropertiesKeys {
        public static SemanticsPropertyKey DISABLED;
        public static SemanticsPropertyKey VERTICAL_SCROLL_AXIS_RANGE;
    }

    public interface TaskOwner {
    }

    public static final class al7 {
        public static FloatRect h(Object rect) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class zp6 {
        public static Object b(TaskOwner coordinator) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class bo5 {
        public static SemanticsPropertyKey e;
    }

    public static final class ProgressSource {
        public Function0 maxValue;
    }

    public interface SemanticsVisitor {
        void invoke(ScrollCaptureCandidate candidate);
    }

    public static final class ScrollCaptureCandidate {
        public ScrollCaptureCandidate(SemanticsNodeInfo node, int depth, FloatRect bounds, TaskOwner coordinator) {
        }
    }
}
