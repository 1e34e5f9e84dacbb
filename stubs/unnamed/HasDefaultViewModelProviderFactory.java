package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Compile-only shape: the interface LifecycleAwareBinder (a never-constructed copy of CameraX's lifecycle camera)
 * implements beside LifecycleObserver, with the one member it overrides, under this made-up name (lifecycle's own
 * HasDefaultViewModelProviderFactory also asks for a factory, which the copy lacks).
 */
public interface HasDefaultViewModelProviderFactory {
    CreationExtras getDefaultViewModelCreationExtras();
}
