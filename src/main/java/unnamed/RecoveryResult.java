package unnamed;

/** The outcome of (re)starting a feature's foreground service. */
public enum RecoveryResult {
    STARTED,
    ALREADY_RUNNING,
    PENDING,
    FAILED
}
