package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * A screen's retained component, kept in its view model store so it outlives a configuration
 * change: the application graph and the saved-state holder whose target is the creation extras.
 */
public final class RetainedComponentViewModel extends ViewModel {
    public final AppModuleComponent singletonComponent;
    public final DelegatingAdapter savedStateHolder;

    public RetainedComponentViewModel(AppModuleComponent singletonComponent, DelegatingAdapter savedStateHolder) {
        this.singletonComponent = singletonComponent;
        this.savedStateHolder = savedStateHolder;
    }
}
