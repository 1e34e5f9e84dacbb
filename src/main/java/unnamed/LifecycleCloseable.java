package unnamed;

import java.io.Closeable;

/**
 * close() declares no IOException, so callers need no try-catch.
 */
public interface LifecycleCloseable extends Closeable, LifecycleInterceptor, FeaturesProvider {
    // Bound to the destroy lifecycle event
    @Override
    @vh4(cn3.ON_DESTROY)
    void close();

    // Compile-only shape of lifecycle's @OnLifecycleEvent with the event as cn3, under the short name this
    // copy of ML Kit's detector interface uses.
    @interface vh4 {
        cn3 value();
    }
}
