/*
 * Static wrappers over kotlinx.coroutines for creating and cancelling a CoroutineScope and for
 * running a suspending block through coroutineScope. scopeOf only calls createScope. runInScope
 * and withContext only call runScoped, so each of these does exactly what its target does.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' scope functions (CoroutineScopeKt) and the default dispatcher under the names the code uses. */
public final class DispatcherProvider {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    public static CoroutineScope createScope(CoroutineContext context) {
        // CoroutineScope(context) adds a Job when the context has none, so a scope made here can
        // always be cancelled.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return createScope(context);
    }

    public static void cancel(CoroutineScope scope, CancellationException cause) {
        // Cancels the scope's Job with the given cause. It throws IllegalStateException for a
        // scope without a Job, which createScope never returns.
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** coroutineScope(block): runs the block in a child scope and waits for its children. */
    public static Object runScoped(Function2 block, Continuation continuation) {
        // Called from Java, this returns either the block's result or COROUTINE_SUSPENDED. In the
        // second case the result arrives later through continuation.
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static Object runInScope(Function2 block, Continuation continuation) {
        return runScoped(block, continuation);
    }

    public static Object withContext(Function2 block, Continuation continuation) {
        return runScoped(block, continuation);
    }
}
