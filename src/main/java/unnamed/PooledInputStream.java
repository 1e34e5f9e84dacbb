/*
 * Wraps an InputStream and forwards each overridden call to delegate. Any IOException thrown by a
 * read or skip is stored in lastError before being rethrown. Wrappers are reused through the
 * static pool: recycle clears both fields and queues the wrapper, so delegate must be set again
 * before the next call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Objects;

public final class PooledInputStream extends InputStream
{
    /**
     * ArrayDeque is not thread-safe, so recycle adds to it only while holding its lock.
     */
    public static final ArrayDeque pool = new ArrayDeque<>(0);
    public InputStream delegate;
    public IOException lastError;

    @Override
    public final int available() throws IOException
    {
        return delegate.available();
    }

    @Override
    public final void close()
        throws IOException
    {
        delegate.close();
    }

    /**
     * The delegate is dropped without being closed; close it first if needed.
     */
    public final void recycle()
    {
        lastError = null;
        delegate = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public final void mark(int readLimit)
    {
        delegate.mark(readLimit);
    }

    @Override
    public final boolean markSupported()
    {
        // Marking is supported only when the wrapped stream supports it.
        Objects.requireNonNull(delegate);
        // When delegate is null after recycle, requireNonNull throws NullPointerException instead
        // of returning false.
        return delegate.markSupported();
    }

    @Override
    public final int read()
        throws IOException
    {
        int result;
        try {
            result = delegate.read();
        } catch (IOException ioexception) {
            // Only read and skip record errors; those from available, reset and close pass through
            // unrecorded.
            lastError = ioexception;
            throw ioexception;
        }
        return result;
    }

    @Override
    public final int read(byte buffer[])
        throws IOException
    {
        int count;
        try {
            count = delegate.read(buffer);
        } catch (IOException ioexception) {
            lastError = ioexception;
            throw ioexception;
        }
        return count;
    }

    @Override
    public final int read(byte buffer[], int offset, int length)
        throws IOException
    {
        int count;
        try {
            count = delegate.read(buffer, offset, length);
        } catch (IOException ioexception) {
            lastError = ioexception;
            throw ioexception;
        }
        return count;
    }

    @Override
    public final void reset() throws IOException
    {
        // reset holds this object's lock, and no other method here takes it.
        synchronized (this) {
            delegate.reset();
        }
    }

    @Override
    public final long skip(long byteCount)
        throws IOException
    {
        long skipped;
        try {
            skipped = delegate.skip(byteCount);
        } catch (IOException ioexception) {
            lastError = ioexception;
            throw ioexception;
        }
        return skipped;
    }
}
