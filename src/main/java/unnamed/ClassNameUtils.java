package unnamed;

import kotlin.jvm.internal.Reflection;

/** Kotlin's class references (kotlin.jvm.internal.Reflection: a Java class as a KClass) under the names the code uses. */
public final class ClassNameUtils {
    public static <T> T getKotlinClass(Class javaClass) {
        return (T) Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static <T> T kotlinClassOf(Class javaClass) {
        return getKotlinClass(javaClass);
    }

    public static kotlin.reflect.KClass classOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static <T> T nameOf(Class javaClass) {
        return getKotlinClass(javaClass);
    }
}
