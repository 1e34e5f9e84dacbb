/*
 * Builds one in-app message view per get() call, with kind choosing which of four renderer types
 * to create. Each call pulls a fresh config, inflater and message from the three injected
 * providers. Kinds 1 and 2 also attach a LayoutAdjustListener to their renderer before returning
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewTreeObserver;

public final class ScreenFactory implements javax.inject.Provider {
    public final javax.inject.Provider binding;
    public final javax.inject.Provider inflater;
    public final int kind;
    public final javax.inject.Provider layoutConfig;

    /**
     * By position, the first provider supplies the RenderConfig, the second the LayoutInflater and
     * the third the message, whatever the field names suggest.
     */
    public ScreenFactory(javax.inject.Provider provider2, javax.inject.Provider provider22, javax.inject.Provider provider23, int i) {
        this.kind = i;
        this.layoutConfig = provider2;
        this.inflater = provider22;
        this.binding = provider23;
    }

    @Override
    public final Object get() {
        // Locals are renamed again: provider23 holds the config provider and provider2 the message
        // provider.
        javax.inject.Provider provider2 = this.binding;
        javax.inject.Provider provider22 = this.inflater;
        javax.inject.Provider provider23 = this.layoutConfig;
        switch (this.kind) {
            case 0:
                return new BannerViewHolder((RenderConfig) provider23.get(), (LayoutInflater) provider22.get(), (MessageContent) provider2.get());
            case 1: {
                ToastRenderer toastRenderer = new ToastRenderer((RenderConfig) provider23.get(), (LayoutInflater) provider22.get(), (MessageContent) provider2.get());
                // The listener is created with a reference to this renderer and stored on it.
                toastRenderer.layoutListener = new LayoutAdjustListener(4, toastRenderer);
                return toastRenderer;
            }
            case 2: {
                ModalMessageRenderer modalMessageRenderer = new ModalMessageRenderer((RenderConfig) provider23.get(), (LayoutInflater) provider22.get(), (MessageContent) provider2.get());
                modalMessageRenderer.layoutListener = new LayoutAdjustListener(7, modalMessageRenderer);
                return modalMessageRenderer;
            }
            default:
                // Any kind other than 0 to 2 lands here, and the third provider must then be a
                // ModuleProvider or the cast fails.
                return new ModuleMessageRenderer((RenderConfig) provider23.get(), (LayoutInflater) provider22.get(), (MessageContent) ((ModuleProvider) provider2).get());
        }
    }

    // Compile-only shapes: Firebase In-App Messaging Display's card and image-only renderers and
    // their global layout listener; the library is not on the class path.
    public static final class ToastRenderer {
        public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        public ToastRenderer(RenderConfig config, LayoutInflater inflater, MessageContent message) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ModuleMessageRenderer {
        public ModuleMessageRenderer(RenderConfig config, LayoutInflater inflater, MessageContent message) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class LayoutAdjustListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public LayoutAdjustListener(int kind, Object renderer) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onGlobalLayout() {
            throw new UnsupportedOperationException();
        }
    }
}
