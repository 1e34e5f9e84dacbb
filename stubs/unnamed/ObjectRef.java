package unnamed;

/**
 * kotlin.jvm.internal.Ref.ObjectRef (a lambda's captured mutable local) under the name these copies use, whose
 * element they read as value or as job. Compile-only: only copies that nothing runs use it.
 */
public final class ObjectRef {
    public Object value;
    public Object job;
}
