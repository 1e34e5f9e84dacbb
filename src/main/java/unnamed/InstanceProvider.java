package unnamed;

import kotlin.coroutines.Continuation;

/** Builds a new instance from the dependencies it holds, or waits for the value it holds. */
public interface InstanceProvider {
    Object createKeyset();

    Object awaitValue(Continuation continuation);
}
