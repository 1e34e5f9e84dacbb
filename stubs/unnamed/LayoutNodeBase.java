package unnamed;

/**
 * Compile-only shape of Compose UI's Modifier.Node (androidx.compose.ui.Modifier.Node, whose state
 * fields are internal to Compose) under the name the never-constructed node copies use (NodeController,
 * LayoutNode, HeadElement, ConfigHolder2, LayoutUpdateAction): its attach state, kind flags, the next
 * node of the chain and the node itself. Nothing constructs it; its bodies throw.
 */
public abstract class LayoutNodeBase {
    public boolean attached;
    public boolean isAttached;
    public int flags;
    public LayoutNodeBase next;
    public LayoutNodeBase node;

    public void onDetach() {
        throw new UnsupportedOperationException();
    }
}
