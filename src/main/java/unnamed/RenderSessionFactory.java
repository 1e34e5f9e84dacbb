/*
 * Creates and releases render sessions for a host view under a single lock. create picks a backend
 * by API level: Q and later use ModernSessionBackend. Earlier versions try LegacySessionBackend
 * while the static nativeAvailable flag is set, and otherwise use FallbackSessionBackend on a
 * layer view that createLayer adds to the host once and then reuses. release marks a session as
 * released before disposing it, so a second release does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.obvania.buttonmasterpaid.R;

public final class RenderSessionFactory implements SessionFactory {
    /** Cleared once the legacy backend fails to build, so later sessions go straight to the fallback. */
    public static boolean nativeAvailable = true;

    /**
     * create and release both synchronize on this object, and create reaches createLayer only
     * while holding it.
     */
    public final Object lock = new Object();
    public final HostView host;
    public FloatingLayerView layer;

    public RenderSessionFactory(HostView host) {
        this.host = host;
    }

    @Override
    public RenderSession create() {
        synchronized (lock) {
            final HostView host = this.host;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                ReceiverRegistrar.register(host);
            SessionBackend be;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                be = new ModernSessionBackend();
            else if (nativeAvailable) {
                // Any Throwable from building the legacy backend, errors included, clears
                // nativeAvailable for every later call and also sends this call to the fallback.
                try {
                    be = new LegacySessionBackend(this.host, new CatSpriteHolder(), new ClockFallback());
                } catch (Throwable e) {
                    nativeAvailable = false;
                    be = new FallbackSessionBackend(createLayer(this.host));
                }
            } else
                be = new FallbackSessionBackend(createLayer(this.host));
            return new RenderSession(be);
        }
    }

    @Override
    public void release(RenderSession token) {
        synchronized (lock) {
            // The flag is checked and set under the lock, so concurrent releases of one session
            // dispose it only once.
            if (token.released)
                return;
            token.released = true;
            token.dispose();
        }
    }

    public LayerBaseView createLayer(HostView root) {
        // The first call builds the layer. Later calls return that layer and ignore root, even if
        // a different host is passed.
        if (layer != null) {
            return layer;
        }
        final Context context = root.getContext();
        final FloatingLayerView view = new FloatingLayerView(context);
        // Clipping is turned off for both children and padding, so content drawn outside the layer
        // view's bounds stays visible.
        view.setClipChildren(false);
        view.setClipToPadding(false);
        view.setTag(R.id.hide_graphics_layer_in_inspector_tag, true);
        // Index -1 appends the view as the host's last child, so by default it draws above the
        // existing children.
        root.addView(view, -1);
        layer = view;
        return view;
    }

    // Compile-only shapes of Compose ui's graphics-layer internals that this copy of its graphics context
    // names (the layer container views, the component-callbacks registration, the layer implementations
    // for each API level and the drawing fallback); nothing constructs this copy, and they throw.
    public abstract static class LayerBaseView extends ViewGroup {
        public LayerBaseView(Context context) {
            super(context);
            throw new UnsupportedOperationException();
        }
    }

    public static final class FloatingLayerView extends LayerBaseView {
        public FloatingLayerView(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class ReceiverRegistrar {
        static void register(HostView host) {
            throw new UnsupportedOperationException();
        }
    }

    public interface SessionBackend {
    }

    public static final class ModernSessionBackend implements SessionBackend {
        public ModernSessionBackend() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class LegacySessionBackend implements SessionBackend {
        public LegacySessionBackend(HostView host, CatSpriteHolder canvasHolder, ClockFallback clock) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class FallbackSessionBackend implements SessionBackend {
        public FallbackSessionBackend(LayerBaseView container) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ClockFallback {
        public ClockFallback() {
            throw new UnsupportedOperationException();
        }
    }
}
