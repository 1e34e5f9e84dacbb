package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * The search bar's effect (ThemeRegistry.SearchBarContent): after each change of the query it is
 * "searching" until the typing pauses for SEARCH_DELAY_MS.
 */
class SearchState(
    private val query: MutableState<String>,
    private val isSearching: MutableState<Boolean>,
    private val hasFocus: MutableState<Boolean>,
    private val isExpanded: MutableState<Boolean>,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Compile-only: the block that RepeatOnLifecycleObserver (a copy of lifecycle's repeatOnLifecycle observer, never
     * constructed) launches under its mutex; throws.
     */
    constructor(mutex: Mutex, block: SuspendFunction2, completion: Continuation<Unit>?, kind: Int) :
        this(unsupported(), unsupported(), unsupported(), unsupported(), completion, kind)

    private val body: suspend (CoroutineScope) -> Unit = {
        snapshotFlow { query.value }.collectLatest {
            isSearching.value = it.isNotEmpty()
            delay(SEARCH_DELAY_MS)
            isSearching.value = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?)(scope, continuation)

    companion object {
        const val SEARCH_DELAY_MS = 300L

        private fun unsupported(): Nothing = throw UnsupportedOperationException()
    }
}
