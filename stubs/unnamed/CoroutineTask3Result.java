package unnamed;

import kotlin.jvm.functions.Function1;

/** kotlin's Function1 under the name these Kotlin copies give a one-argument callback (as ActionArgs is); compile-only. */
public interface CoroutineTask3Result extends Function1<Object, Object> {
}
