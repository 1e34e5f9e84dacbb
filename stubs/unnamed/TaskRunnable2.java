package unnamed;

/**
 * Compile-only shape of the library's runnable task interface that AssignmentRunnable (a never-constructed copy)
 * implements; a supertype can't be nested in its implementer. Only its run, which is Runnable's.
 */
public interface TaskRunnable2 extends Runnable {
}
