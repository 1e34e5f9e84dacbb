package unnamed;

/**
 * Compile-only shape: Kotlin's KCallable as the reflected form that LayoutDirectionProperty's computeReflected
 * returns (itself), under the name it uses; PropertyAccessor extends it. Nothing calls it here.
 */
public interface CallableInfo extends kotlin.reflect.KCallable {
}
