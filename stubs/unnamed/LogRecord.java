package unnamed;

import java.util.logging.Level;

/** java.util.logging.LogRecord under the name ForwardingLogger and SendTextAction use without importing it. */
public class LogRecord extends java.util.logging.LogRecord {
    public LogRecord(Level level, String message) {
        super(level, message);
    }
}
