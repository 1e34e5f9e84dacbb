package unnamed;

/**
 * Compile-only shape: the Compose modifier interface with the suspending member T (its continuation b55) that
 * MeasuredLayoutModifier, a copy of a layout modifier, implements (a superinterface can't be nested in its
 * implementer). Nothing implements it but that copy, which nothing constructs.
 */
public interface kh3 {
    Object T(b55 continuation);

    interface b55 extends kotlin.coroutines.Continuation<Object> {
    }
}
