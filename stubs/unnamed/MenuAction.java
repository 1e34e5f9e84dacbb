package unnamed;

/**
 * Compile-only shape: paging's PageEvent (the events a paged flow sends), the base of LoadStateUpdate under a
 * made-up name; nothing sends one here.
 */
public abstract class MenuAction {
}
