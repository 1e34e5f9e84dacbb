package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Compile-only shape: a suspend lambda's base (kotlin.coroutines.jvm.internal.SuspendLambda, whose create takes
 * and returns other types) under the made-up name and member types SuspendTaskCoroutine extends; nothing
 * constructs one here, and its members throw.
 */
abstract class CoroutineLambda(arity: Int, completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(obj: Any?, completion: Continuation<Any?>): Continuation<Any?>

    abstract fun invokeSuspend(obj: Any?): Any?

    override val context: CoroutineContext
        get() = throw UnsupportedOperationException()

    override fun resumeWith(result: kotlin.Result<Any?>): Unit = throw UnsupportedOperationException()
}
