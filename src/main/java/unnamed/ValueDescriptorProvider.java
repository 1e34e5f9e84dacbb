package unnamed;

public interface ValueDescriptorProvider {
    f26 getDescriptor();
}
