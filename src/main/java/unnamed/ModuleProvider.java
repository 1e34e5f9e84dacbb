package unnamed;

import android.app.Application;
import android.view.LayoutInflater;

import dagger.internal.Factory;

public final class ModuleProvider implements Factory {
    public final int kind;

    public final LockTouchScreenBinding module;

    public ModuleProvider(final LockTouchScreenBinding module, final int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        // Kind 0 yields the instance, kind 1 the dependency, and any other kind a layout inflater
        // from the application.
        switch (this.kind)
        {
            default: {
                // The cast assumes the module's application field holds an Application.
                LayoutInflater inflater = (LayoutInflater) ((Application) this.module.application)
                        .getSystemService("layout_inflater");
                l88.a(inflater);
                return inflater;
            }

            case 1: {
                final ProvidedDependency dependency = (ProvidedDependency) this.module.dependency;
                l88.a(dependency);
                return dependency;
            }
            case 0: {
                final ProvidedInstance instance = (ProvidedInstance) this.module.instance;
                l88.a(instance);
                return instance;
            }
        }
    }

    // Shapes of what this provider of a Firebase In-App Messaging Dagger module (not served)
    // names: the module's values and Dagger's provides-check. Inside this class,
    // LockTouchScreenBinding below is this shape, not the app's view binding of that name.
    public static final class LockTouchScreenBinding {
        public Object application;
        public Object dependency;
        public Object instance;
    }

    public static final class ProvidedDependency {
    }

    public static final class ProvidedInstance {
    }

    /** Dagger's check that a provides method gave a value. */
    public static final class l88 {
        public static void a(Object value) {
            if (value == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }
}
