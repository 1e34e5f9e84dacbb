/*
 * A suspendable gesture body run once per pointer scope. It launches a press-start block
 * undispatched, waits for a pointer down and consumes it, then launches the press handler on that
 * job unless the handler is the no-op press. Next it waits for the up: a null up launches
 * ReleaseTask with kind 0, and a real up is consumed, launches ReleaseTask with kind 1 and passes
 * its position to onResult as a PackedOffset. label records which await suspended (1 for down, 2
 * for up). state holds the pointer scope and later the parent job, and job holds the start job
 * only while the down is awaited.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineStart
import kotlin.Result
import androidx.compose.ui.input.pointer.PointerEventPass as EventPass

/**
 * Constructor values are shared by every frame made through create; label, state and job belong to
 * each frame.
 */
class CoroutineTask(val scope: CoroutineScope, val block: CoroutineTask3, val onResult: CoroutineTask3Result, val callback: StateHolder, completion: Continuation<*>?) : ContinuationBase(completion), SuspendFunction2 {
    var label = 0
    var state: Any? = null
    var job: TaskRunner? = null
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        // A fresh frame per run makes label start at 0, and the value received becomes state,
        // which label 0 reads as the pointer scope.
        val coroutineTask = CoroutineTask(this.scope, this.block, this.onResult, this.callback, completion)
        coroutineTask.state = value
        return coroutineTask
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both arguments are cast before use, so p1 must be a StateHolderScope and p2 a
        // Continuation.
        return (this.create(p1 as StateHolderScope, p2 as Continuation<Any?>) as CoroutineTask).invokeSuspend(NullChecks.unit)
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        // getOrThrow rethrows a failed Result before any label is checked.
        var result: Any? = o.getOrThrow()
        val coroutineScope = this.scope
        val holder = this.callback
        val parentJob: CoroutineJob
        // Label 2 means the frame is resuming from awaitUp; state was set to the parent job just
        // before that suspension.
        if (this.label == 2) {
            parentJob = this.state as CoroutineJob
            ResultChecks.throwOnFailure(result)
        } else {
            val pointerScope: StateHolderScope
            when (this.label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    pointerScope = this.state as StateHolderScope
                    // With UNDISPATCHED the block starts running in the current thread before
                    // launch returns, so it begins before the down is awaited.
                    val startJob = CoroutineLauncher.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, CoroutineTask4(holder, null, 0), 1)
                    // state and job are saved before awaitDown, because a suspension returns here
                    // and label 1 reads them back.
                    this.state = pointerScope
                    this.job = startJob
                    this.label = 1
                    val down = GestureSupport.awaitDown(pointerScope, this, 3)
                    if (down == IntrinsicsState.COROUTINE_SUSPENDED) {
                        return IntrinsicsState.COROUTINE_SUSPENDED
                    }
                    parentJob = startJob
                    result = down
                }
                1 -> {
                    // job is only non-null between the down launch and the up await, which is
                    // exactly when label is 1.
                    parentJob = this.job!!
                    pointerScope = this.state as StateHolderScope
                    ResultChecks.throwOnFailure(result)
                }
                else -> {
                    Reporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val event = result as GestureEvent
            event.consume()
            val handler = this.block
            // The handler is launched only when it is not the shared no-op press, so nothing runs
            // for it otherwise.
            if (handler != GestureSupport.noOpPress) {
                GestureSupport.launchOn(coroutineScope, parentJob, CoroutineTask2(handler, holder, event, null, 0))
            }
            // state now holds the parent job for label 2, and job is cleared because it is no
            // longer needed.
            this.state = parentJob
            this.job = null
            this.label = 2
            result = GestureSupport.awaitUp(pointerScope, EventPass.Main, this)
            if (result == IntrinsicsState.COROUTINE_SUSPENDED) {
                return IntrinsicsState.COROUTINE_SUSPENDED
            }
        }
        // A null result from awaitUp leads to ReleaseTask kind 0 and no onResult call.
        val event = result as GestureEvent?
        if (event == null) {
            GestureSupport.launchOn(coroutineScope, parentJob, ReleaseTask(holder, null, 0))
        } else {
            event.consume()
            GestureSupport.launchOn(coroutineScope, parentJob, ReleaseTask(holder, null, 1))
            val position = event.position
            // The up position is wrapped in a PackedOffset before it is handed to onResult.
            val offset = PackedOffset(position)
            this.onResult.invoke(offset)
        }
        return NullChecks.unit
    }

    /** Starts the body with Unit as its first resumed value, as invoke does. */
    fun invokeSuspend(unit: Unit): Any? = invokeSuspend(Result.success<Any?>(unit))

    // Compile-only shapes: Compose foundation's tap-gesture internals that this copy of detectTapGestures' coroutine
    // names (the pointer scope, the down/up awaits, the no-op press handler, launching on the parent job, the
    // press-start block and the release block) and the job it keeps, which shadow the app's unrelated TaskRunner and
    // ReleaseTask in this class. Nothing constructs this coroutine here; their bodies throw.
    interface StateHolderScope

    interface TaskRunner : CoroutineJob

    class CoroutineTask4(holder: StateHolder, completion: Continuation<Any?>?, kind: Int) :
        Function2<Any?, Continuation<Any?>, Any?> {
        override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
    }

    class ReleaseTask(holder: StateHolder, completion: Continuation<Any?>?, kind: Int) :
        Function2<Any?, Continuation<Any?>, Any?> {
        override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
    }

    object GestureSupport {
        val noOpPress: CoroutineTask3 = throw UnsupportedOperationException()

        fun awaitDown(scope: StateHolderScope, continuation: Continuation<Any?>, defaults: Int): Any? =
            throw UnsupportedOperationException()

        fun awaitUp(scope: StateHolderScope, pass: EventPass, continuation: Continuation<Any?>): Any? =
            throw UnsupportedOperationException()

        fun launchOn(scope: CoroutineScope, parent: CoroutineJob, block: Any?): Unit =
            throw UnsupportedOperationException()
    }
}
