package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Compile-only shape of Compose UI's NodeCoordinator (androidx.compose.ui.node.NodeCoordinator: its
 * measured size and position conversion, used by NodeController) and of the owners that the other
 * never-constructed copies hand work to under the same name: the item animator's update
 * (LayoutUpdateAction) and a coroutine owner's context and tasks (DelayedLauncher). Nothing constructs
 * it; its bodies throw.
 */
public abstract class TaskOwner {
    public long measuredSize;

    public CoroutineContext getContext() {
        throw new UnsupportedOperationException();
    }

    public void runTask() {
        throw new UnsupportedOperationException();
    }

    public void runLoop() {
        throw new UnsupportedOperationException();
    }

    public long convertPosition(CoordinateSpace source, long position) {
        throw new UnsupportedOperationException();
    }

    public void applyUpdate(LayoutNodeBase params, Object state, long startTime, Object scope, int repeatCount,
            boolean animated, float progress, boolean refresh) {
        throw new UnsupportedOperationException();
    }
}
