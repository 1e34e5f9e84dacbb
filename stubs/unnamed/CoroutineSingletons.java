package unnamed;

/**
 * Compile-only shape of Kotlin's kotlin.coroutines.intrinsics.CoroutineSingletons (a final enum), under
 * the name the left-out coroutine copies use without importing it; nothing runs them.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
