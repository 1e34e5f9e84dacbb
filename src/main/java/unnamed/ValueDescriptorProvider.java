package unnamed;

public interface ValueDescriptorProvider {
    f26 getDescriptor();

    // Compile-only shape: the descriptor this interface hands out (a library's, obfuscated there); nothing
    // implements the interface here.
    interface f26 {
    }
}
