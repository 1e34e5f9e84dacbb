package unnamed;

/**
 * The pair and range forms take two separate longs rather than one packed value.
 */
public interface LongTransform {
    long computeLong(int index, long value);

    long computeLongPair(int index, long first, long second);

    Object produceValue(long v, Continuation3 continuation);

    Object produceValueRange(long start, long end, Continuation3 continuation);
}
