package unnamed;

/** The stored one-time (lifetime) premium state: 1 premium, 0 not. */
public interface EntitlementEvaluator {
    int getStoredLifetimeState();
}
