package unnamed;

/** The billing side as the application holds it: it refreshes the premium state on request. */
public interface BillingStateListener extends StateUpdater {
}
