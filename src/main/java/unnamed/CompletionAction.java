package unnamed;

/** kotlin.jvm.functions.Function0 under the name the code uses (also the onBack that ComposableCallback restarts BackHandler with). */
public interface CompletionAction extends kotlin.jvm.functions.Function0<Object>, ComposableCallback.uq2 {
}
