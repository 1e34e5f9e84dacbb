package unnamed;

/** Compile-only shape of the event bus HandlerBackedController builds and FeatureComponent takes; it throws if built. */
public class EventBus {
    public EventBus() {
        throw new UnsupportedOperationException();
    }
}
