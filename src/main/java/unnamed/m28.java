package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' BuildersKt under its short name: c = launch with defaults, b = launch, e = runBlocking. */
public final class m28 extends CoroutineLauncher {
    public static Job c(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static Job b(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return launch(scope, context, start, block);
    }

    public static Object e(CoroutineContext context, Function2 block) throws InterruptedException {
        return runBlocking(context, block);
    }
}
