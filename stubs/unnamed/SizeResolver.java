package unnamed;

/**
 * Compile-only shape: Coil's SizeResolver with its suspending member size (its continuation SizeContinuation) that
 * MeasuredLayoutModifier, a copy of a layout modifier (Coil's constraints size resolver), implements (a
 * superinterface can't be nested in its implementer). Nothing implements it but that copy, which nothing constructs.
 */
public interface SizeResolver {
    Object size(SizeContinuation continuation);

    interface SizeContinuation extends kotlin.coroutines.Continuation<Object> {
    }
}
