package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The premium state repository: loads the stored subscription and one-time states once, then
 * follows every settled state that PremiumStateManager hands on.
 */
public class ReminderScheduler implements PremiumStateRepository, PremiumStateManager.Listener {
    public final PremiumStateHolder stateHolder = new PremiumStateHolder();

    public ReminderScheduler(ProductRepository subRepository, EntitlementEvaluator oneTimeRepository) {
        stateHolder.update(subRepository.getStoredSubscriptionState() == 1,
                oneTimeRepository.getStoredLifetimeState() == 1);
        PremiumStateManager.getInstance().addListener(this);
    }

    @Override
    public StateFlow getState() {
        return stateHolder.premiumState;
    }

    @Override
    public void onPremiumStateUpdated(boolean sub, boolean onetime) {
        stateHolder.update(sub, onetime);
    }
}
