package unnamed;

import java.util.ArrayList;

/**
 * Compile-only shape of the library task that ResultTask extends (its state, completion flag, result and
 * callbacks, built from a task source); it throws if built.
 */
public abstract class TaskBase {
    public int state;
    public boolean completed;
    public int result;
    public ArrayList callbacks;

    public TaskBase(Object source) {
        throw new UnsupportedOperationException();
    }

    public abstract void complete(int result);

    public Object getResult() {
        throw new UnsupportedOperationException();
    }
}
