package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * Compile-only shape of the Compose UI node interfaces that the never-constructed node copy LayoutNode implements
 * under this name (a DelegatableNode that is told of its placement and its measured size, as
 * LayoutAwareModifierNode, whose size callback Java can't name); a supertype can't be nested in its implementer.
 * Its bodies throw.
 */
public interface DrawModifier extends androidx.compose.ui.node.DelegatableNode {
    @Override
    default Modifier.Node getNode() {
        throw new UnsupportedOperationException();
    }

    default void onPlaced(LayoutCoordinates coordinates) {
        throw new UnsupportedOperationException();
    }

    default void onRemeasured(long size) {
        throw new UnsupportedOperationException();
    }
}
