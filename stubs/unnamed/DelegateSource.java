package unnamed;

/**
 * Compile-only shape of the source interface that SourceWrapper implements by holding a delegate
 * (a library copy that nothing constructs). It declares nothing.
 */
public interface DelegateSource {
}
