package unnamed;

/**
 * Every call fetches getDelegate() anew, so a subclass may swap the delegate between calls. Only
 * error() can be overridden.
 */
public abstract class ForwardingLogger extends AbstractLogger {
    public abstract AbstractLogger getDelegate();

    @Override // unnamed.AbstractLogger
    public final void close() {
        getDelegate().close();
    }

    @Override // unnamed.AbstractLogger
    public void error(String str, Throwable th) {
        getDelegate().error(str, th);
    }

    @Override // unnamed.AbstractLogger
    public final void flush() {
        getDelegate().flush();
    }

    @Override // unnamed.AbstractLogger
    public final void publish(LogRecord logRecord) {
        getDelegate().publish(logRecord);
    }

    @Override // java.lang.Object
    public final String toString() {
        ToStringHelper helper = ObjectHelpers.toStringHelper(this);
        helper.add(getDelegate(), "delegate");
        return helper.toString();
    }

    // Compile-only shapes: the toString helper this copy builds (Guava's MoreObjects.ToStringHelper, taking the value
    // first here); nothing subclasses this logger, and building the helper throws.
    public static final class ObjectHelpers {
        public static ToStringHelper toStringHelper(Object self) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ToStringHelper {
        public ToStringHelper add(Object value, String name) {
            throw new UnsupportedOperationException();
        }
    }
}
