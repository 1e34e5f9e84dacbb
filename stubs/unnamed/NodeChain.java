package unnamed;

/**
 * Compile-only shape of Compose UI's TraversableNode (androidx.compose.ui.node.TraversableNode, its key
 * read under two names: LayoutNode's getTraverseKey, ConfigHolder2's getFactory) and of the list of hit
 * nodes that NodeController looks itself up in (androidx.collection's object list, indexOf). Nothing
 * constructs it; its bodies throw.
 */
public interface NodeChain {
    default Object getTraverseKey() {
        throw new UnsupportedOperationException();
    }

    default Object getFactory() {
        throw new UnsupportedOperationException();
    }

    default int indexOf(Object element) {
        throw new UnsupportedOperationException();
    }
}
