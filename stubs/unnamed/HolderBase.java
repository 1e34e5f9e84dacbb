package unnamed;

/**
 * Compile-only shape of the base class that the never-constructed weak callback holder WeakCallbackHolder extends
 * (a library internal under a made-up name; a superclass can't be nested in its subclass). It has no members.
 */
public abstract class HolderBase {
}
