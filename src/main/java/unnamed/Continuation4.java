package unnamed;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under the name the code uses: the state of one suspend call. */
public abstract class Continuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Continuation4(Continuation completion) {
        super(completion);
    }
}
