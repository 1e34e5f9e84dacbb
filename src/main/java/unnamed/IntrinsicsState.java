package unnamed;

/** kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker under the name the code uses. */
public final class IntrinsicsState {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
