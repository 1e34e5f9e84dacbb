package unnamed;

/**
 * Compile-only shape of Glide's DataRewinder.Factory as DataSourceFactory's never-constructed copy implements it
 * (its data class under another method name).
 */
public interface RewinderFactory {
    Rewinder build(Object data);

    Class dataClass();
}
