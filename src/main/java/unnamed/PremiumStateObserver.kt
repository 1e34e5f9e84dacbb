/*
 * Forwards premium-state values to the owning activity while it is at least STARTED. Each restart
 * on STARTED drops the flow's first emission again, so only later values reach
 * onPremiumStateChanged.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

class PremiumStateObserver(private val owner: LicensedBaseActivity) {

    suspend fun observeState(scope: CoroutineScope) {
        owner.premiumStateRepository.state.drop(1)
            .collect { owner.onPremiumStateChanged(it as Boolean) }
    }

    suspend fun observeLifecycle(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeState(this)
        }
    }
}
