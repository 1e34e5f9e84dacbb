/*
 * Attaches composable content to a container view and returns the composition that holds it. On
 * the first call in the process it sets up the global snapshot write observer. It then reuses the
 * container's first child if that child is a host view, or adds a new host view. Next it reuses
 * the composition cached in that host's tag, or creates and caches one. Finally it sets the
 * content and keeps the host's coroutine context equal to the parent's effect context. Repeated
 * calls on the same container therefore update one composition instead of stacking new ones.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import com.obvania.buttonmasterpaid.R;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ViewCompositionHelper {
    /**
     * Wrap-content size (-2 in both directions), used when adding a new host view.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static final WrappedComposition setContentView(ComposeContainerView container, CompositionParent parent, Function2 content) {
        // Registers the global snapshot write observer once per process.
        if (SnapshotObserverStarter.started.compareAndSet(false, true)) {
            // A channel is created and handed to a task launched on the main UI dispatcher's
            // scope, and an observer built on the same channel joins the global write observers.
            SignalChannel channel = ChannelFactory.create(1, 6, null);
            CoroutineLauncher.launch(ScopeFactory.create((CoroutineCtx) UiDispatchers.main.getValue()), null, null, new SuspendTask(channel, null, 25), 3);
            ObserverCallback observer = new ObserverCallback(18, channel);
            // The observer list is shared process-wide, so it is replaced under the snapshot lock.
            synchronized (SnapshotState.lock) {
                SnapshotState.globalWriteObservers = CollectionUtils.plus((Collection) SnapshotState.globalWriteObservers, observer);
            }
            SnapshotState.advanceGlobalSnapshot();
        }
        HostView hostView = null;
        // Only the first child is checked; if it is some other view, a new host is added after the
        // existing children.
        if (container.getChildCount() > 0) {
            View childAt = container.getChildAt(0);
            if (childAt instanceof HostView) {
                hostView = (HostView) childAt;
            }
        } else {
            container.removeAllViews();
        }
        if (hostView == null) {
            HostView hostView2 = new HostView(container.getContext(), parent.getEffectContext());
            container.addView(hostView2.getView(), WRAP_CONTENT_PARAMS);
            hostView = hostView2;
        }
        // The composition is kept in the host view's tag, so later calls on the same host reuse it
        // and only swap its content.
        Object tag = hostView.getView().getTag(R.id.wrapped_composition_tag);
        WrappedComposition wrappedComposition = tag instanceof WrappedComposition ? (WrappedComposition) tag : null;
        if (wrappedComposition == null) {
            RootHandle root = hostView.getRoot();
            StateStore save = new StateStore(root);
            CompositionImpl impl = new CompositionImpl(parent, save);
            WrappedComposition wrapped = new WrappedComposition(hostView, impl);
            wrappedComposition = wrapped;
            hostView.getView().setTag(R.id.wrapped_composition_tag, wrappedComposition);
        }
        wrappedComposition.setContent(content);
        // The host's context is updated only when the parent's effect context has changed.
        if (!NullChecks.areEqual(hostView.getCoroutineContext(), parent.getEffectContext())) {
            hostView.setCoroutineContext(parent.getEffectContext());
        }
        return wrappedComposition;
    }

    // Compile-only shapes of Compose ui's and runtime's internals that this copy of its setContent names (the
    // compose view, the parent composition context, the global snapshot manager's flag, channel and write
    // observer, the UI dispatcher, the composition and its wrapper); nothing calls this copy, and they throw.
    public abstract static class ComposeContainerView extends ViewGroup {
        public ComposeContainerView(Context context) {
            super(context);
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class CompositionParent {
        public abstract Object getEffectContext();
    }

    public abstract static class SnapshotObserverStarter {
        /**
         * compareAndSet from false to true on this flag lets only the first caller that flips it
         * perform the registration.
         */
        public static AtomicBoolean started;
    }

    public interface SignalChannel {
    }

    public interface CoroutineCtx extends CoroutineContext {
    }

    public abstract static class UiDispatchers {
        public static kotlin.Lazy main;
    }

    public static final class ObserverCallback {
        public ObserverCallback(int kind, SignalChannel channel) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class CompositionImpl {
        public CompositionImpl(CompositionParent parent, StateStore applier) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class WrappedComposition {
        public WrappedComposition(HostView owner, CompositionImpl original) {
            throw new UnsupportedOperationException();
        }

        public void setContent(Function2 content) {
            throw new UnsupportedOperationException();
        }
    }
}
