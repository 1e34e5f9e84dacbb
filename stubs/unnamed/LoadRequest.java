package unnamed;

/**
 * Compile-only shape of Coil's image result (coil.request.ImageResult, a sealed Kotlin class that
 * Java can't extend): the outcome of a load, success or error. Users only name it and test it for
 * CacheAwareRequest.
 */
public abstract class LoadRequest {
}
