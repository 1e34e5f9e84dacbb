package unnamed;

/** What BillingRetryListener's request back-off holds: the clock it checks before reading the wall time. */
public final class RetryConfig {
    public Object clock;
}
