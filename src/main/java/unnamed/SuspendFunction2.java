package unnamed;

/** kotlin.jvm.functions.Function2 under the name the code uses (also the type of a one-argument suspend lambda). */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
