package unnamed;

/** kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under another name the code uses. */
public final class KClassFactory {
    public static <T> T getOrCreate(Class javaClass) {
        return ClassNameUtils.getKotlinClass(javaClass);
    }
}
