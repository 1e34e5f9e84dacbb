/*
 * Long-valued callbacks keyed by an index, plus two Kotlin suspend forms that take a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface LongTransform {
    long computeLong(int index, long value);

    long computeLongPair(int index, long first, long second);

    Object produceValue(long v, Continuation continuation);

    Object produceValueRange(long start, long end, Continuation continuation);
}
