package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new FeatureComponent on every get call. Each dependency is fetched from its provider at
 * that moment, in constructor order.
 */
public final class ComponentFactory implements FeatureMarker
{
    public final LazyProvider settingsA;
    public final LazyProvider settingsB;
    public final LazyProvider clock;
    public final SimpleProvider locale;
    public final PreferencesFactory preferences;
    public final LazyProvider bus;
    public final LazyProvider engine;
    public final LazyProvider holder;
    public final LazyProvider monitor;
    public final SimpleProvider repository;
    public final ValueFactory resolver;
    public final RegistryFactory registry;
    public final HandlerFactory handler;
    public final ValueFactory binder;
    public final LazyProvider executor;

    public ComponentFactory(LazyProvider settingsA, LazyProvider settingsB, LazyProvider clock, SimpleProvider locale, PreferencesFactory preferences, LazyProvider bus, LazyProvider engine, LazyProvider holder, LazyProvider monitor, SimpleProvider repository,
                            ValueFactory resolver, RegistryFactory registry, HandlerFactory handler, ValueFactory binder, LazyProvider executor)
    {
        this.settingsA = settingsA;
        this.settingsB = settingsB;
        this.clock = clock;
        this.locale = locale;
        this.preferences = preferences;
        this.bus = bus;
        this.engine = engine;
        this.holder = holder;
        this.monitor = monitor;
        this.repository = repository;
        this.resolver = resolver;
        this.registry = registry;
        this.handler = handler;
        this.binder = binder;
        this.executor = executor;
    }

    @Override
    public final Object get()
    {
        // Every provider is read through get except binder, which is read through its value field.
        // A provider that yields the wrong type fails here with ClassCastException.
        return new FeatureComponent((SettingsStore) settingsA.get(), (SettingsStore) settingsB.get(), (Clock) clock.get(), (LocaleInfo) locale.get(), (Preferences) preferences.get(), (EventBus) bus.get(),
            (Engine) engine.get(), (StateHolder) holder.get(), (Monitor) monitor.get(), (Repository) repository.get(), (Resolver) resolver.get(), (Registry) registry.get(), (EventHandler) handler.get(),
            (ComponentBinder) binder.value, (Executor) executor.get());
    }
}
