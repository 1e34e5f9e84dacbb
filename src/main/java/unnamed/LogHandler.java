package unnamed;

/** Base of the log writers; JavaLoggingBridge is the one kind. */
public abstract class LogHandler {
}
