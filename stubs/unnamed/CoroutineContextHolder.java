package unnamed;

/**
 * Compile-only shape of the library base that LabelConstants extends (a coroutine state holder of a
 * library copy that nothing loads); LabelConstants only adds its initial label. It adds nothing.
 */
public abstract class CoroutineContextHolder {
}
