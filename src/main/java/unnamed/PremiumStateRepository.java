package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The app's premium state as screens and services read it: true while a subscription or a
 * one-time purchase is recorded as premium.
 */
public interface PremiumStateRepository {
    StateFlow getState();
}
