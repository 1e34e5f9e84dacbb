package unnamed

class DelayedInvokeContinuation(
    val invoker: suspend (yx4, dg4) -> Unit,
    val target: yx4,
    val config: ht4
) {

    // Hands the target and the change's packed position to the invoker.
    suspend fun run(): Any? {
        // config.c is wrapped as a dg4 before it reaches the invoker.
        val packed = dg4(config.c)

        invoker(target, packed)
        return Unit
    }

    // Compile-only shapes of the Compose pointer-input internals this copy hands on: the scope its invoker runs in,
    // the packed position (an Offset value class) and the change it is read from. Nothing constructs this here.
    class yx4

    class dg4(val packed: Long)

    abstract class ht4 {
        abstract val c: Long
    }
}
