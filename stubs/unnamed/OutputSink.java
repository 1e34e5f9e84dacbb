package unnamed;

/**
 * Compile-only shape of okio's Buffer (okio.Buffer, final) under the name DefaultPolicies builds and
 * StreamTask skips bytes of; it throws if built.
 */
public class OutputSink {
    public OutputSink() {
        throw new UnsupportedOperationException();
    }

    public void skip(long byteCount) {
        throw new UnsupportedOperationException();
    }
}
