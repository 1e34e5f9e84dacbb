package unnamed;

/**
 * Whether an app explorer entry can be started, and if not why: NOT_EXPORTED, PERMISSION_REQUIRED,
 * RESOLVE_FAILED, COMPONENT_DISABLED, APP_DISABLED or UNKNOWN.
 */
public final class ValidationResult {
    public final boolean allowed;
    public final String reason;

    public ValidationResult(boolean allowed, String reason) {
        this.allowed = allowed;
        this.reason = reason;
    }
}
