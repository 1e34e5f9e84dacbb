package unnamed;

/**
 * Compile-only shape: kotlinx.coroutines' BufferOverflow (a final enum) under the name FlowHolder and
 * FormatUtils use, with the policy they name.
 */
public enum OverflowPolicy {
    SUSPEND
}
