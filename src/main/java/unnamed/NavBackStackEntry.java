/*
 * Represents one navigation back-stack entry built from an ObserverItem. The constructor copies
 * the item's destination, arguments, lifecycle state, view model store owner, route and saved
 * state, then creates a saved-state controller and a lifecycle registry over the item.
 * runLifecycleUpdate brings the registry to its state: the first call attaches and restores saved
 * state, and every call sets the registry to the lower of lifecycleState and maxState.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class NavBackStackEntry {
    /**
     * Set on the first runLifecycleUpdate so that attach and restore run only once per entry.
     */
    public boolean savedStateRestored;
    public final ObserverItem config;
    public final Destination destination;
    public final Bundle arguments;
    public LifecycleState lifecycleState;
    public final ViewModelStoreProvider viewModelStoreOwner;
    public final String route;
    public final Bundle savedState;
    public final SavedStateController registryController;
    public final LifecycleRegistry lifecycleRegistry;
    /**
     * Upper bound for the registry's state. It starts at INITIALIZED, so until it is raised the
     * registry cannot pass that state.
     */
    public LifecycleState maxState;
    public final EntryViewModel viewModel;
    public final LazyValue defaultViewModel;

    public NavBackStackEntry(ObserverItem observerItem) {
        this.config = observerItem;
        this.destination = observerItem.destination;
        this.arguments = observerItem.arguments;
        this.lifecycleState = observerItem.lifecycleState;
        this.viewModelStoreOwner = observerItem.viewModelStoreOwner;
        this.route = observerItem.route;
        this.savedState = observerItem.savedState;
        SavedStateOwnerImpl savedStateOwner = new SavedStateOwnerImpl(observerItem, new LazyValueInitializer(25, observerItem));
        this.registryController = new SavedStateController(savedStateOwner);
        // This lazy value is read at once below to fill viewModel. defaultViewModel, by contrast,
        // stays lazy until something reads it.
        LazyValue lazyViewModel = new LazyValue(new ProvidersFactory(16));
        this.lifecycleRegistry = new LifecycleRegistry(observerItem);
        this.maxState = LifecycleState.INITIALIZED;
        this.viewModel = (EntryViewModel) lazyViewModel.getValue();
        this.defaultViewModel = new LazyValue(new ProvidersFactory(17));
    }

    public final Bundle copyArguments() {
        Bundle bundle = this.arguments;
        if (bundle == null) {
            return null;
        }
        // Starts from an empty bundle and copies all mappings into it, so puts and removes on the
        // copy leave the entry's own arguments alone. An entry with no arguments yields null, not
        // an empty bundle.
        Bundle copy = BundleFactory.bundleOf(Arrays.copyOf(new StringPair[0], 0));
        copy.putAll(bundle);
        return copy;
    }

    public final void runLifecycleUpdate() {
        if (!this.savedStateRestored) {
            SavedStateController registry = this.registryController;
            // The controller is attached before performRestore, as the saved-state registry
            // requires. Saved-state support for the view model store is enabled in between, and
            // only when an owner exists.
            registry.performAttach();
            this.savedStateRestored = true;
            if (this.viewModelStoreOwner != null) {
                SavedStateSupport.attach(this.config);
            }
            registry.performRestore(this.savedState);
        }
        // Clamps by enum order. With lifecycleState at ordinal 4 and maxState at ordinal 3, the
        // registry gets maxState; equal ordinals also take maxState, which is the same state.
        if (this.lifecycleState.ordinal() < this.maxState.ordinal()) {
            this.lifecycleRegistry.setCurrentState(this.lifecycleState);
        } else {
            this.lifecycleRegistry.setCurrentState(this.maxState);
        }
    }

    @Override
    public final String toString() {
        // Output is the simple name from ClassNameUtils.classOf for ObserverItem, then the route
        // in parentheses, then the destination's own toString. For example, route home gives
        // name(home) destination= followed by the destination.
        String className = ClassNameUtils.classOf(ObserverItem.class).getSimpleName();
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.route);
        sb.append(")");
        sb.append(" destination=");
        Destination destination = this.destination;
        sb.append(destination);
        return className + sb.toString();
    }

    /** Compile-only shape of savedstate's SavedStateRegistryController over the entry's owner. */
    public static final class SavedStateController {
        public SavedStateController(SavedStateOwnerImpl owner) {
            throw new UnsupportedOperationException();
        }

        public void performAttach() {
            throw new UnsupportedOperationException();
        }

        public void performRestore(Bundle savedState) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of navigation's saved-state owner of an entry. */
    public static final class SavedStateOwnerImpl {
        public SavedStateOwnerImpl(ObserverItem entry, LazyValueInitializer defaultArgs) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of lifecycle's LifecycleRegistry as the entry moves it between states. */
    public static final class LifecycleRegistry {
        public LifecycleRegistry(ObserverItem owner) {
            throw new UnsupportedOperationException();
        }

        public void setCurrentState(LifecycleState state) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of navigation's back-stack entry view model (no member of it is used). */
    public static final class EntryViewModel {
    }

    /** Compile-only shape of core's bundleOf(pairs). */
    public static final class BundleFactory {
        public static Bundle bundleOf(StringPair[] pairs) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of lifecycle's enableSavedStateHandles for the entry. */
    public static final class SavedStateSupport {
        public static void attach(ObserverItem entry) {
            throw new UnsupportedOperationException();
        }
    }
}
