package unnamed;

/** kotlinx.coroutines.sync's Mutex under the name these copies use unimported; compile-only: nothing implements it. */
public interface Mutex extends kotlinx.coroutines.sync.Mutex {
}
