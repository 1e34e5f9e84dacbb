/*
 * Returns a fixed timestamp, given at construction, wherever a TimestampSource is expected.
 */
package unnamed;

public final class TimestampHolder implements TimestampSource {
    public final long timestampMillis;

    public TimestampHolder(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final long getTimestampMillis() {
        return timestampMillis;
    }
}
