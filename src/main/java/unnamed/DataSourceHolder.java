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
}
