/*
 * A factory that assembles a ReactiveLoader. Each get() asks every provider for its current value,
 * casts the results to the loader's dependency types and builds a new loader from them. The nested
 * interfaces and class give those provider and dependency types the names that the casts use.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceProvider implements FeatureMarker {
    public final Provider2 dataSourceProvider;
    public final ValueProvider appScopeProvider;
    public final ClockProvider clockProvider;
    public final RepositoryProvider repositoryProvider;
    public final InteractorProvider interactorProvider;
    public final ValueProvider settingsProvider;
    public final ValueProvider executorProvider;

    public ServiceProvider(Provider2 dataSourceProvider, ValueProvider appScopeProvider, ClockProvider clockProvider, RepositoryProvider repositoryProvider, InteractorProvider interactorProvider, ValueProvider settingsProvider, ValueProvider executorProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.appScopeProvider = appScopeProvider;
        this.clockProvider = clockProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Nothing is cached: every call asks each provider again and builds a new loader. A provider
     * that returns the wrong type fails with ClassCastException at its cast.
     */
    @Override
    public final Object get() {
        LocalDataSource dataSource = (LocalDataSource) this.dataSourceProvider.get();
        this.appScopeProvider.get();
        this.clockProvider.get();
        Repository repository = (Repository) this.repositoryProvider.get();
        Interactor interactor = (Interactor) this.interactorProvider.get();
        SettingsSource settings = (SettingsSource) this.settingsProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        return new ReactiveLoader(dataSource, repository, interactor, settings, executor);
    }

    // Compile-only shapes: the Dagger providers this factory reads (javax.inject.Provider under its own names) and
    // the loader's dependencies under the names this factory casts them to; nothing constructs this factory.
    public interface Provider2 extends javax.inject.Provider {
    }

    public interface RepositoryProvider extends javax.inject.Provider {
    }

    public interface InteractorProvider extends javax.inject.Provider {
    }

    /**
     * LocalDataSource is the data-stream type that the first provider's value is cast to.
     */
    public static class LocalDataSource extends ReactiveLoader.DataStreams {
    }

    /**
     * Interactor and SettingsSource serve as the loader's listener and error listener.
     */
    public interface Interactor extends ReactiveLoader.LoaderListener {
    }

    public interface SettingsSource extends ReactiveLoader.LoaderErrorListener {
    }
}
