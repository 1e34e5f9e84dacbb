/*
 * Continuation frame for one suspend call to i96.a. Each resumption stores the result and calls
 * i96.a again with this same frame, whose label and state fields hold its progress.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public GestureController state;
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, following the Kotlin
        // continuation pattern.
        this.label |= Integer.MIN_VALUE;
        return i96.a(null, this);
    }

    /** Compile-only shape of the suspend function (of GestureController's copy) that this frame resumes. */
    public static final class i96 {
        public static Object a(Object receiver, Continuation continuation) {
            throw new UnsupportedOperationException();
        }
    }
}
