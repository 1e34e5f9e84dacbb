package unnamed;

/** The lifecycle owner a ConfigPair (and JobLifecycleObserver) holds; compile-only shape: no member of it is called. */
public interface LifecycleSource {
}
