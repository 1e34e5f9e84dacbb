package unnamed;

public final class ConfigHolder2 extends LayoutNodeBase implements NodeChain {
    public static final ConfigFactory FACTORY = new ConfigFactory(1);
    public boolean initialized;

    @Override
    public final Object getFactory() {
        return FACTORY;
    }

    // Compile-only shape: the node's factory key object (a Compose ui internal under a made-up name); nothing
    // constructs this node here.
    public static final class ConfigFactory {
        public ConfigFactory(int kind) {
            throw new UnsupportedOperationException();
        }
    }
}
