package unnamed;

/** The context these copies combine and hand on (a coroutine context or modifier chain); compile-only: no member of it is called. */
public interface CoroutineScope2 {
}
