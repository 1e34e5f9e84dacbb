package unnamed;

/** Compile-only shape of the library log handler that ForwardingLogger (a never-subclassed forwarding copy) extends and forwards to. */
public abstract class AbstractLogger {
    public abstract void close();

    public abstract void error(String message, Throwable error);

    public abstract void flush();

    public abstract void publish(LogRecord logRecord);
}
