package unnamed;

public final class DataSourceHolder {
    public final DataSource dataSource;
    public final Mutex stateFlow;

    /**
     * Each holder builds its own mutex and data source.
     */
    public DataSourceHolder(ServiceLocator serviceLocator) {
        this.stateFlow = MutexKt.create();
        this.dataSource = new DataSource(serviceLocator);
    }

    // Compile-only shapes: the data source, its service locator and the mutex factory (coroutines' Mutex()) that this
    // holder, which nothing constructs, names under these names. Their bodies throw.
    public static final class DataSource {
        public DataSource(ServiceLocator serviceLocator) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class ServiceLocator {
    }

    public abstract static class MutexKt {
        static Mutex create() {
            throw new UnsupportedOperationException();
        }
    }
}
