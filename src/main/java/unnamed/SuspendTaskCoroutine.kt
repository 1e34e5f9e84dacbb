/*
 * Runs holder.runTask as a two-state suspend lambda: label 0 sets label 1 and then calls runTask,
 * so a later resume enters state 1, which rethrows a delivered failure and returns Unit. invoke
 * builds a fresh copy through create and starts it, so each call has its own label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SuspendTaskCoroutine(holder: StateHolder, completion: Continuation<Any?>?, kind: Int) :
    CoroutineLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0
    val holder: StateHolder = holder
    val kind: Int

    override fun create(obj: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            // create keeps kind 0 and maps every other kind to 1.
            0 -> SuspendTaskCoroutine(holder, completion, 0)
            else -> SuspendTaskCoroutine(holder, completion, 1)
        }
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as SuspendTaskCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(obj)
                // label is set before runTask is called, because if runTask suspends, resumption
                // enters invokeSuspend again and must continue in state 1.
                label = 1
                return if (holder.runTask(this) == COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(obj)
            }
            else -> {
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    init {
        this.kind = kind
    }
}
