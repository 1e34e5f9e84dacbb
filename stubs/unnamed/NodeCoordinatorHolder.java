package unnamed;

/**
 * Compile-only shape of Compose UI's DelegatableNode helpers (androidx.compose.ui.node.DelegatableNodeKt
 * and the focus requester's requestFocus, internal or extension functions that Java can't name): a
 * node's coordinator, the pop of the node walk's stack, a focus request. Nothing constructs it; its
 * bodies throw.
 */
public final class NodeCoordinatorHolder {
    public static TaskOwner requireCoordinator(Object node, int kind) {
        throw new UnsupportedOperationException();
    }

    public static LayoutNodeBase popOrNull(Object stack) {
        throw new UnsupportedOperationException();
    }

    public static void requestFocus(Object node) {
        throw new UnsupportedOperationException();
    }
}
