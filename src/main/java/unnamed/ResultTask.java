/*
 * A TaskBase that sets state 2 when built from a PrimaryTaskSource and 3 otherwise. Its complete()
 * stores the result once, then calls every registered callback in list order.
 */
package unnamed;

import java.util.ArrayList;

public class ResultTask extends TaskBase {

    public int pending;

    public ResultTask(NestedTaskSource source) {
        super(source);
        if (source instanceof PrimaryTaskSource) {
            this.state = 2;
            return;
        }
        this.state = 3;
    }

    @Override
    public final void complete(int i) {
        // Only the first completion counts; later calls return without touching the result or the
        // callbacks.
        if (this.completed) {
            return;
        }
        this.completed = true;
        this.result = i;
        ArrayList callbacks = this.callbacks;
        // The size is read once, so callbacks appended during notification are not called.
        int size = callbacks.size();
        int index = 0;
        while (index < size) {
            Object item = callbacks.get(index);
            index++;
            TaskCallback callback = (TaskCallback) item;
            callback.onComplete(this);
        }
    }

    // Compile-only shapes: the task sources this task is built from (a library internal); nothing constructs it.
    public interface NestedTaskSource {
    }

    public interface PrimaryTaskSource extends NestedTaskSource {
    }
}
