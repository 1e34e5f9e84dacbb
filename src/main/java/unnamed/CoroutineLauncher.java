package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' builders (BuildersKt) as the Java code calls them: launch with Kotlin's default-argument mask
 * (bit 1: no context given, bit 2: no start given), which javac can't call on BuildersKt itself.
 */
public class CoroutineLauncher {
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Compile-only: RepeatOnLifecycleObserver (a copy of lifecycle's repeatOnLifecycle observer, never constructed) takes
     * the job that launches its SearchState block as its own CoroutineJob; throws.
     */
    public static CoroutineJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                                      SearchState block, int defaults) {
        throw new UnsupportedOperationException();
    }

    /**
     * Compile-only: CoroutineTask (a copy of Compose's tap-gesture coroutine, never constructed) keeps the job that
     * launches its press-start block as its own job type; throws.
     */
    public static CoroutineTask.TaskRunner launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                                                  CoroutineTask.CoroutineTask4 block, int defaults) {
        throw new UnsupportedOperationException();
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return launch(scope, context, start, block, 0);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** withContext(context, block) with the caller's continuation, as the Kotlin code calls it under this name. */
    public static Object launch(CoroutineContext context, Function2 block, Continuation continuation) {
        return withContext(context, block, continuation);
    }

    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    public static Object runBlocking(Function2 block) throws InterruptedException {
        return runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
