package unnamed;

/**
 * Compile-only shape of the base that ClosableBufferedSource's never-constructed copy (an okio-style source that can
 * be closed once) extends: its source, its timeout and close. The source and timeout types are nested here.
 */
public abstract class SourceBase implements java.io.Closeable {
    public abstract dl0 source();

    public abstract hi7 timeout();

    @Override
    public abstract void close();

    /** The wrapped source (no member of it is used). */
    public interface dl0 {
    }

    /** okio's Timeout under the short name of the copy. */
    public static class hi7 extends okio.Timeout {
    }
}
