package unnamed;

/**
 * Compile-only shape of Kotlin's internal DropTakeSequence as DroppingSequence's never-constructed copy implements
 * it (its drop alone).
 */
public interface DroppableSequence {
    ItemSequence drop(int count);
}
