/*
 * Defers a batch load to whichever thread runs call(). The constructor only captures a name, a
 * Context, an entry or a list of entries, a request flag and a mode, and call() hands them to
 * BatchLoader.load. Mode 0 treats the payload as a single BatchEntry. Any other mode treats it as
 * a ready-made List and turns any Throwable from the load into a BatchResult with status -3.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BatchLoadCallable implements Callable {
    public final int mode;
    public final String name;
    public final Context context;
    public final Object batchEntry;
    public final int requestFlag;

    public BatchLoadCallable(String str, Context context, Object obj, int i, int i2) {
        this.mode = i2;
        this.name = str;
        this.context = context;
        this.batchEntry = obj;
        this.requestFlag = i;
    }

    @Override
    public final Object call() {
        int i = this.mode;
        int i2 = this.requestFlag;
        Object obj = this.batchEntry;
        Context context = this.context;
        String str = this.name;
        BatchResult batchResult;
        switch (i) {
            case 0:
                // Mode 0 needs a non-null BatchEntry: a wrong type fails the cast, a null entry
                // fails requireNonNull, and the one-element list is passed read-only. Errors from
                // this load are not caught here.
                Object[] entries = {(BatchEntry) obj};
                ArrayList list = new ArrayList(1);
                Object entry = entries[0];
                Objects.requireNonNull(entry);
                list.add(entry);
                return BatchLoader.load(str, context, Collections.unmodifiableList(list), i2);
            default:
                try {
                    // In this mode obj must be a List. The cast runs inside the try along with the
                    // load, so a wrong type also ends up as status -3.
                    batchResult = BatchLoader.load(str, context, (List) obj, i2);
                    break;
                } catch (Throwable unused) {
                    batchResult = new BatchResult(-3);
                    break;
                }
        }
        return batchResult;
    }

    // Compile-only shapes: androidx.core's font request worker (its package-private result, request and sync load)
    // under made-up names; nothing constructs this callable.
    public static final class BatchResult {
        public BatchResult(int status) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class BatchEntry {
    }

    public static final class BatchLoader {
        public static BatchResult load(String name, Context context, List requests, int flags) {
            throw new UnsupportedOperationException();
        }
    }
}
