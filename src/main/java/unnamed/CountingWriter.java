package unnamed;

public final class CountingWriter {
    public final okio.Buffer sink;
    public int remaining;
    public int written;

    public CountingWriter(okio.Buffer sink, int remaining) {
        this.sink = sink;
        this.remaining = remaining;
    }

    /**
     * remaining and written both move by len, so their sum always equals the initial remaining. If
     * write throws, neither count changes.
     */
    public final void writeChunk(byte[] bytes, int off, int len) {
        this.sink.write(bytes, off, len);
        this.remaining -= len;
        this.written += len;
    }

    /** Compile-only: the form DefaultPolicies (a never-constructed merged copy) builds on its own okio Buffer shape; it throws. */
    public CountingWriter(OutputSink sink, int remaining) {
        throw new UnsupportedOperationException();
    }
}
