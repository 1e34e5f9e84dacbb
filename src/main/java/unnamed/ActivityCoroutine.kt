package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Started from LicensedBaseActivity.onCreate on the activity's lifecycle scope: follows the
 * injected premium state and hands each value that differs from the screen's own to
 * onPremiumStateUpdated. Without an injected repository it does nothing.
 */
class ActivityCoroutine(
    private val activity: LicensedBaseActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = activity.premiumStateRepository?.getState() as StateFlow<*>? ?: return
        state.collect { value ->
            val premium = value == true
            if (premium != activity.isPremiumState()) {
                activity.onPremiumStateUpdated(premium, false, false)
            }
        }
    }
}
