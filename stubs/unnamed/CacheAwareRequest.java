package unnamed;

/**
 * Compile-only shape of Coil's successful image result (coil.request.SuccessResult, final): users
 * read where the image came from (strategy, Coil's dataSource) and compare results.
 */
public abstract class CacheAwareRequest extends LoadRequest {
    public CacheStrategy strategy;
}
