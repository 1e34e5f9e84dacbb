package unnamed;

/** Coroutines' CoroutineDispatcher (kotlinx.coroutines.CoroutineDispatcher) under the name the left-out coroutine copies use. */
public abstract class Dispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
