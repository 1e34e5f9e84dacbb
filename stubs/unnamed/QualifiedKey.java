package unnamed;

/**
 * Compile-only shape of Firebase's qualified component key (com.google.firebase.components.Qualified,
 * final), under the name DefaultPolicies and PlatformHelper build it by; it throws if built.
 */
public final class QualifiedKey<T> {
    public QualifiedKey(Class<?> qualifier, Class<T> qualifiedType) {
        throw new UnsupportedOperationException();
    }
}
