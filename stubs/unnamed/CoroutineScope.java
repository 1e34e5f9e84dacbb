package unnamed;

/** kotlinx.coroutines' CoroutineScope under the name these copies use unimported; compile-only: nothing implements it. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
