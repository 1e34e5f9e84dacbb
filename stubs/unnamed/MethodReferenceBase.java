package unnamed;

/**
 * Compile-only shape of Kotlin's function reference base (kotlin.jvm.internal.FunctionReferenceImpl) that
 * FlowEmitAdapter extends: the real class is a raw Function, which Java can't also implement as Function3, so this
 * names only its constructor (arity, owner, name, signature, flags), which throws if run.
 */
public abstract class MethodReferenceBase {
    public MethodReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        throw new UnsupportedOperationException();
    }
}
