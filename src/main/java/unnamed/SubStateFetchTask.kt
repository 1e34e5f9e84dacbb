package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Run by the main page (kind 17) after a premium update: sets [status] when the stored
 * subscription is premium and still renews, so the page can suggest cancelling it.
 */
class SubStateFetchTask(
    private val status: Ref.BooleanRef,
    private val repository: AppRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        status.element = repository.getStoredState() == 1 && repository.autoRenewingFlow.first()
    }
}
