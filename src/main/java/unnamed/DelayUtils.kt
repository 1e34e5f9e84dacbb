package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlinx.coroutines' delay and awaitCancellation with the caller's continuation, under the name the Kotlin code uses. */
object DelayUtils {
    fun delay(timeMillis: Long, continuation: Continuation<Unit>): Any? = DelayHelper.delay(timeMillis, continuation)

    fun awaitCancellation(continuation: Continuation<Nothing>): Any? =
        suspend { kotlinx.coroutines.awaitCancellation() }.startCoroutineUninterceptedOrReturn(continuation)
}
