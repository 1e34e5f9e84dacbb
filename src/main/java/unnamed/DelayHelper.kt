package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlinx.coroutines' delay under the name the Kotlin code uses: as a suspend call, or with the caller's continuation. */
object DelayHelper {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmName("delayWith")
    fun delay(timeMillis: Long, continuation: Continuation<Unit>): Any? =
        suspend { kotlinx.coroutines.delay(timeMillis) }.startCoroutineUninterceptedOrReturn(continuation)
}
