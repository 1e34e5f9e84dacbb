/*
 * Bridges integer log levels to a java.util.logging logger. Each call maps the level first and
 * returns early unless the logger accepts it. Only then is the tagged message forwarded, so
 * logFormatted spends nothing on formatting for disabled levels.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class JavaLoggingBridge extends LogHandler {
    public final void log(int level, String message) {
        LogTag tag = this.tag;
        Level javaLevel = LogLevels.toLevel(level);
        if (Logging.LOGGER.isLoggable(javaLevel)) {
            Logging.log(tag, javaLevel, message);
        }
    }

    public final void logFormatted(int level, String format, Object... args) {
        LogTag tag = this.tag;
        Level javaLevel = LogLevels.toLevel(level);
        if (Logging.LOGGER.isLoggable(javaLevel)) {
            // MessageFormat fills {n} placeholders from args, so the format x={0} with argument 5
            // becomes x=5.
            Logging.log(tag, javaLevel, MessageFormat.format(format, args));
        }
    }

    /**
     * Read fresh on every call and passed through unchanged to Logging.log.
     */
    public LogTag tag;

    // Compile-only shapes: the library's level mapping and its java.util.logging logger (internals under made-up
    // names); nothing constructs this bridge here.
    public static final class LogLevels {
        public static Level toLevel(int level) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Logging {
        public static java.util.logging.Logger LOGGER;

        public static void log(LogTag tag, Level level, String message) {
            throw new UnsupportedOperationException();
        }
    }
}
