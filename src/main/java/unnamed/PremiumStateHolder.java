package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the premium state; premiumState and premiumFlow are one flow under the two names its
 * readers use. It starts unpaid.
 */
public final class PremiumStateHolder {
    public final MutableStateFlow premiumState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow premiumFlow = premiumState;
    public volatile boolean subPremium;
    public volatile boolean onetimePremium;

    public void update(boolean sub, boolean onetime) {
        subPremium = sub;
        onetimePremium = onetime;
        premiumState.setValue(sub || onetime);
    }
}
