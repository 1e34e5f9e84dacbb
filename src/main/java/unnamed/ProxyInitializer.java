package unnamed;

/**
 * Holds the push-messaging proxy once it has been created; initialized stays false until one is.
 */
public final class ProxyInitializer {
    public static volatile ProxyInitializer sInstance;
    public Object proxy;
    public boolean initialized;
    public Object analytics;

    public static ProxyInitializer getInstance() {
        if (sInstance == null) {
            synchronized (ProxyInitializer.class) {
                if (sInstance == null) {
                    sInstance = new ProxyInitializer();
                }
            }
        }
        return sInstance;
    }
}
