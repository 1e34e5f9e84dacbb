package unnamed;

/** kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under another name the code uses. */
public final class ClassRefs {
    public static <T> T of(Class javaClass) {
        return ClassNameUtils.getKotlinClass(javaClass);
    }
}
