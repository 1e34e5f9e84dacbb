/*
 * A coroutine-context element that lets callers wait until they are released. awaitRelease returns
 * at once when closed is set; otherwise it stores a new cancellable continuation as waiter, keeps
 * the waiter it replaced in its ContinuationStep frame, and suspends. Once the call returns,
 * whether it suspended or not, it resumes the replaced waiter. Each waiter therefore wakes the one
 * stored before it, in a chain.
 */
package unnamed

import kotlin.coroutines.Continuation

class ContinuationGate : CoroutineElement {
    var closed = false
    var waiter: CancellableContinuation? = null
    override fun all(predicate: CoroutineTask3Result): Boolean {
        // The predicate gets this element and its result is cast to Boolean, so a non-Boolean
        // result throws.
        return predicate.invoke(this) as Boolean
    }

    override fun fold(initial: Any?, operation: SuspendFunction2): Any? {
        return operation.invoke(initial, this)
    }

    override fun withContext(other: CoroutineScope2): CoroutineScope2 {
        return CoroutineErrors.combine(this, other)
    }

    fun awaitRelease(continuation: Continuation4): Any? {
        val waiter: Continuation<Any?>?
        val step: ContinuationStep = when {
            // A set sign bit in label marks a frame being re-entered on resume; clearing it lets
            // the same frame continue instead of wrapping it again.
            continuation is ContinuationStep && (continuation.label and Int.MIN_VALUE) != 0 -> {
                continuation.label -= Int.MIN_VALUE
                continuation
            }
            else -> ContinuationStep(this, continuation)
        }
        val result = step.result
        val unit = NullChecks.unit
        when (step.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                if (this.closed) {
                    return unit
                }
                val previous = this.waiter
                step.previous = previous
                step.label = 1
                val next = CancellableContinuation(1, CoroutineIntrinsics.intercepted(step))
                next.initCancellability()
                // The field now points at the new continuation, while step.previous keeps the
                // older waiter so it can be resumed later.
                this.waiter = next
                val state = next.getResult()
                if (state == IntrinsicsState.COROUTINE_SUSPENDED) {
                    return IntrinsicsState.COROUTINE_SUSPENDED
                }
                // No suspension happened, so the replaced waiter is resumed straight away below.
                waiter = previous
            }
            1 -> {
                waiter = step.previous
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                // Any label other than 0 or 1 is reported as an illegal state and gives null.
                Reporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // With no earlier waiter there is nothing to wake, and only Unit is returned.
        if (waiter != null) {
            waiter.resumeWith(unit)
        }
        return unit
    }

    // Compile-only shape: the suspend frame of awaitRelease (its label, result and the waiter it replaced), as the
    // compiler generates it. Nothing constructs this gate here; resuming the frame throws.
    class ContinuationStep(gate: ContinuationGate, completion: Continuation4) : Continuation4(completion) {
        var label = 0
        var result: Any? = null
        var previous: CancellableContinuation? = null

        override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = throw UnsupportedOperationException()
    }
}
