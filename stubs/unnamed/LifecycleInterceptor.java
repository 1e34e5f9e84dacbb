package unnamed;

/** androidx.lifecycle's LifecycleObserver under the name LifecycleCloseable (ML Kit's detector) extends. */
public interface LifecycleInterceptor extends androidx.lifecycle.LifecycleObserver {
}
