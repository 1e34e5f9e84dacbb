package unnamed;

/**
 * Compile-only shape of kotlinx.coroutines' lock-free list node (LockFreeLinkedListNode, internal to
 * the library), which JobBoundScope, the copy of its job node, extends. It adds nothing.
 */
public abstract class LinkedNode {
}
