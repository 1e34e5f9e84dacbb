package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class PremiumStateObserver(private val owner: PremiumScreen) {

    suspend fun observeState(scope: CoroutineScope) {
        TransformingFlow(owner.premiumStateRepository.state, 1, StateTransform(3, null, 2))
            .collect(PremiumStateCollector(9, owner))
    }

    suspend fun observeLifecycle(scope: CoroutineScope) {
        // The block runs only while the owner is at least STARTED. It is cancelled on stop and
        // started again on the next start.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeState(this)
        }
    }
}
