package unnamed;

import java.util.List;

public final class SemanticsNodeCopy {
    public final co5 unmergedConfig;
    public final e74 children;

    public SemanticsNodeCopy(ho5 node, m93 currentNodes) {
        this.unmergedConfig = node.d;
        // Capacity covers all children; only those present in currentNodes are added.
        this.children = new e74(ho5.h(4, node).size());
        List list = ho5.h(4, node);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ho5 child = (ho5) list.get(i);
            if (currentNodes.a(child.g)) {
                this.children.a(child.g);
            }
        }
    }

    // Compile-only shapes of Compose ui's semantics internals under the short names this copy uses (a
    // semantics node with its configuration, id and children, the id set it fills and the current nodes it
    // checks); nothing constructs this copy, and they throw.
    public abstract static class ho5 {
        public co5 d;
        public int g;

        static List h(int flags, ho5 node) {
            throw new UnsupportedOperationException();
        }
    }

    public interface co5 {
    }

    public static final class e74 {
        public e74(int capacity) {
            throw new UnsupportedOperationException();
        }

        public void a(int id) {
            throw new UnsupportedOperationException();
        }
    }

    public interface m93 {
        boolean a(int id);
    }
}
