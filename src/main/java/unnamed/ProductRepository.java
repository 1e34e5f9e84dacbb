package unnamed;

/** The stored subscription premium state: 1 premium, 0 not. */
public interface ProductRepository {
    int getStoredSubscriptionState();
}
