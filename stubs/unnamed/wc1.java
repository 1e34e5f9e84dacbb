package unnamed;

/**
 * Compile-only shape: kotlin.coroutines.CoroutineContext under the short name that LifecycleBoundCoroutineScope (lifecycle's
 * coroutine scope) and FormatUtils (a flow's fuse) use. Nothing implements it.
 */
public interface wc1 extends kotlin.coroutines.CoroutineContext {
}
