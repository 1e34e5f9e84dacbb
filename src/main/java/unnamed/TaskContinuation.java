package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;

/**
 * Implementations may throw JSONException when the source can't be parsed.
 */
public interface TaskContinuation extends Continuation {
    Object parseJson(Task source) throws JSONException;

    /** A gms task continuation: the finished task is handed to parseJson. */
    @Override
    default Object then(Task task) throws Exception {
        return parseJson(task);
    }
}
