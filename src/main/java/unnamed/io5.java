package unnamed;

import java.util.List;

public final class io5 {
    public final co5 a;
    public final e74 b;

    public io5(ho5 node, m93 currentNodes) {
        this.a = node.d;
        // Capacity covers all children; only those present in currentNodes are added.
        this.b = new e74(ho5.h(4, node).size());
        List list = ho5.h(4, node);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ho5 child = (ho5) list.get(i);
            if (currentNodes.a(child.g)) {
                this.b.a(child.g);
            }
        }
    }
}
