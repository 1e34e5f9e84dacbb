package unnamed;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.Continuation under the name these copies give a completion; compile-only: nothing implements it. */
public interface Continuation2 extends Continuation<Object> {
}
