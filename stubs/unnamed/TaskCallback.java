package unnamed;

/**
 * Compile-only shape of the task completion callback ReactiveLoader registers and ResultTask runs
 * (one merged class, its job chosen by the number it is built with); it throws if built or run.
 */
public class TaskCallback {
    public TaskCallback(int kind) {
        throw new UnsupportedOperationException();
    }

    public void onComplete(Object task) {
        throw new UnsupportedOperationException();
    }
}
