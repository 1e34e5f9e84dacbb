package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Compile-only shape: lifecycle's @OnLifecycleEvent (androidx.lifecycle.OnLifecycleEvent, whose value is
 * the real Lifecycle.Event) on the LifecycleEvent that LifecycleAwareBinder's methods name; ObserverInfoCache
 * looks it up on methods.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLifecycleEvent {
    LifecycleEvent value();
}
