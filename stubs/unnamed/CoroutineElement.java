package unnamed;

/**
 * Compile-only shape: Compose's Modifier.Element under the name and member names that ContinuationGate, a copy of a
 * modifier element, implements (all, foldIn as fold, then as withContext over the CoroutineScope2 chain); a
 * superinterface can't be nested in its implementer. Nothing constructs that copy here.
 */
public interface CoroutineElement {
    boolean all(CoroutineTask3Result predicate);

    Object fold(Object initial, SuspendFunction2 operation);

    CoroutineScope2 withContext(CoroutineScope2 other);
}
