package unnamed;

/**
 * Compile-only shape: kotlinx.coroutines' CoroutineScope (its context as A) under the short name LifecycleBoundCoroutineScope (lifecycle's
 * coroutine scope) implements; nothing launches in one here.
 */
public interface fd1 {
    kotlin.coroutines.CoroutineContext A();
}
