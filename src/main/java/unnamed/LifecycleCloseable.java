package unnamed;

import java.io.Closeable;
import androidx.lifecycle.Lifecycle;

/**
 * close() declares no IOException, so callers need no try-catch.
 */
public interface LifecycleCloseable extends Closeable, LifecycleInterceptor, FeaturesProvider {
    // Bound to the destroy lifecycle event
    @Override
    @vh4(Lifecycle.Event.ON_DESTROY)
    void close();

    // Compile-only shape of lifecycle's @OnLifecycleEvent with the event as Lifecycle.Event, under the short name this
    // copy of ML Kit's detector interface uses.
    @interface vh4 {
        Lifecycle.Event value();
    }
}
