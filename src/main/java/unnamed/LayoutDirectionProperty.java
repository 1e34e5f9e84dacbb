/*
 * A callable property reference in which kind picks what get reads from the receiver: 0 the host
 * view's layout direction, 1 a FieldHolder's value, and any other value a ValueState's value.
 * invoke just returns get, and computeReflected returns this reference itself. A receiver of the
 * wrong type makes the cast throw.
 */
package unnamed;

public final class LayoutDirectionProperty extends AbstractCallableReference implements PropertyAccessor {

    public final int kind;

    /**
     * arityMinusOne and the naming data go to the base reference unchanged.
     */
    public LayoutDirectionProperty(int arityMinusOne, int kind, Class<?> clazz, Object targetRef, String simpleName, String descriptor) {
        super(targetRef, clazz, simpleName, descriptor, arityMinusOne);
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ((HostView) receiver).getLayoutDirection_2();
            case 1:
                return ((FieldHolder) receiver).value;
            default:
                return ((ValueState) receiver).getValue();
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final CallableInfo computeReflected() {
        ClassInfo.factory.getClass();
        return this;
    }

    // Compile-only shapes: the field holder that kind 1 reads and Kotlin's reflection factory (private to
    // kotlin.jvm.internal.Reflection). Nothing constructs this property here.
    public abstract static class FieldHolder {
        public Object value;
    }

    public abstract static class ClassInfo {
        static Object factory;
    }
}
