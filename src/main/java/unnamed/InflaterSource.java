/*
 * Decompresses bytes from a buffered source into an okio Buffer with a java.util.zip.Inflater.
 * Each read hands the inflater the source's head segment in place and inflates straight into the
 * sink's writable tail segment. It then skips from the source exactly the input the inflater
 * consumed, which pendingBytes tracks. read loops until it produces bytes; it returns -1 at the
 * end of the deflate stream and throws EOFException if the source runs dry first. close ends the
 * inflater and closes the source once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements okio.Source
{
    /**
     * Bytes of the head segment given to the inflater but not yet skipped from the source.
     */
    public int pendingBytes;
    public boolean closed;
    public final BufferedByteSource source;
    public final Inflater inflater;

    public InflaterSource(BufferedByteSource source, Inflater inflater)
    {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final long read(okio.Buffer sink, long byteCount)
    {
        try {
            if (byteCount < 0L) {
                CoroutineErrors.requireFailed(IntentFactory.concat("byteCount < 0: ", byteCount));
                return 0L;
            }
            while (true) {
                if (closed) {
                    CoroutineErrors.checkFailed("closed");
                    return 0L;
                }
                long bytesInflated;
                if (byteCount != 0L) {
                    try {
                        ByteSegment tail = writableSegment(sink, 1);
                        // Output is capped by the tail's free room in an 8192-byte segment: with
                        // limit 8000 and byteCount 1000, at most 192 bytes are inflated.
                        int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                        // Feed the inflater from the source once it has consumed its input.
                        if (inflater.needsInput() && !source.exhausted()) {
                            // The head segment's readable range is passed without copying, so it
                            // must stay in the source until skipped; with pos 100 and limit 612,
                            // pendingBytes becomes 512.
                            ByteSegment head = source.buffer.head;
                            int pos = head.pos;
                            pendingBytes = head.limit - pos;
                            inflater.setInput(head.data, pos, pendingBytes);
                        }
                        int inflated = inflater.inflate(tail.data, tail.limit, toRead);
                        // Drop the bytes the inflater has consumed from the source.
                        if (pendingBytes != 0) {
                            // With 512 pending and 200 remaining, 312 bytes were consumed, so
                            // pendingBytes drops to 200 and the source skips 312.
                            int consumed = pendingBytes - inflater.getRemaining();
                            pendingBytes -= consumed;
                            source.skip(consumed);
                        }
                        if (inflated > 0) {
                            tail.limit += inflated;
                            addSize(sink, inflated);
                            bytesInflated = inflated;
                        } else {
                            // A tail that received nothing and holds no bytes is unlinked, the
                            // segment after it becomes the sink's head, and the tail is recycled.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                            bytesInflated = 0L;
                        }
                    } catch (DataFormatException dataformatexception) {
                        throw new IOException(dataformatexception);
                    }
                } else {
                    bytesInflated = 0L;
                }

                if (bytesInflated > 0L)
                    return bytesInflated;

                // needsDictionary also ends the stream, since no dictionary is supplied here.
                if (inflater.finished() || inflater.needsDictionary())
                    return -1L;

                // Otherwise the loop repeats, for example when the inflater consumed input without
                // producing output.
                if (source.exhausted())
                    throw new EOFException("source exhausted prematurely");
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void close()
    {
        // Repeated close calls do nothing; after close, read fails its closed check.
        if (closed) {
            return;
        } else {
            inflater.end();
            closed = true;
            source.close();
            return;
        }
    }

    @Override
    public final TimeoutPolicy timeout()
    {
        return source.upstream.timeout();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    // Compile-only shapes: okio's buffered source (its buffer, whose head segment the inflater reads,
    // and its upstream), its segment and timeout under this copy's names, and the Buffer internals it
    // uses (the writable tail segment and the size setter, internal to okio); nothing constructs this
    // source.
    public abstract static class BufferedByteSource {
        public ByteBuffer buffer;
        public Upstream upstream;

        public abstract boolean exhausted();

        public abstract void skip(long byteCount);

        public abstract void close();
    }

    public static final class ByteBuffer {
        public ByteSegment head;
    }

    public interface Upstream {
        TimeoutPolicy timeout();
    }

    public static final class ByteSegment extends Segment {
    }

    public static class TimeoutPolicy extends okio.Timeout {
    }

    static ByteSegment writableSegment(okio.Buffer sink, int minimumCapacity) {
        throw new UnsupportedOperationException();
    }

    static void addSize(okio.Buffer sink, long byteCount) {
        throw new UnsupportedOperationException();
    }
}
