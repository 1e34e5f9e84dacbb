package unnamed;

public final class ConfigHolder2 extends LayoutNodeBase implements NodeChain {
    public static final ConfigFactory FACTORY = new ConfigFactory(1);
    public boolean initialized;

    @Override
    public final Object getFactory() {
        return FACTORY;
    }
}
