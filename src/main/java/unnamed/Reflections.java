package unnamed;

import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name the code uses. */
public final class Reflections {
    public static KClass kotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
