/*
 * Builds a FeatureComponent from fifteen injected providers. The constructor only stores them, and
 * get resolves the dependencies on each call. It reads fourteen of them through their provider's
 * get and reads the binder from its public value field. It casts each one to the type the
 * component constructor takes and passes them all in a single call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ComponentFactory implements FeatureMarker
{
    /**
     * Each provider is held unresolved, so creating this factory asks no provider for a value;
     * every call to get asks them again.
     */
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

    /**
     * Java evaluates arguments left to right, so the providers are called in field order from
     * settingsA to executor. If one of them throws, or returns an object of the wrong type and
     * triggers a ClassCastException, get stops before the later providers run and before the
     * component is built.
     */
    @Override
    public final Object get()
    {
        // The binder comes from ValueFactory.value instead of its get, so it receives whatever
        // that field holds at this moment. That includes null, since a cast of null succeeds.
        return new FeatureComponent((SettingsStore) settingsA.get(), (SettingsStore) settingsB.get(), (Clock) clock.get(), (LocaleInfo) locale.get(), (Preferences) preferences.get(), (EventBus) bus.get(),
            (Engine) engine.get(), (StateHolder) holder.get(), (Monitor) monitor.get(), (Repository) repository.get(), (Resolver) resolver.get(), (Registry) registry.get(), (EventHandler) handler.get(),
            (ComponentBinder) binder.value, (Executor) executor.get());
    }

    // Compile-only shapes: the Dagger providers this factory reads and the component it builds with its dependencies
    // (a library internal under made-up names); nothing constructs this factory.
    public interface LazyProvider extends javax.inject.Provider {
    }

    public interface SimpleProvider extends javax.inject.Provider {
    }

    public interface PreferencesFactory extends javax.inject.Provider {
    }

    public interface RegistryFactory extends javax.inject.Provider {
    }

    public interface HandlerFactory extends javax.inject.Provider {
    }

    /**
     * Holds a ready value beside its provider role; the enclosing factory's get reads only this
     * field for the binder.
     */
    public abstract static class ValueFactory implements javax.inject.Provider {
        public Object value;
    }

    public interface Clock {
    }

    public interface LocaleInfo {
    }

    public interface Preferences {
    }

    public interface Engine {
    }

    public interface Monitor {
    }

    public interface Registry {
    }

    public interface EventHandler {
    }

    public interface ComponentBinder {
    }

    public static final class FeatureComponent {
        public FeatureComponent(SettingsStore settingsA, SettingsStore settingsB, Clock clock, LocaleInfo locale,
                Preferences preferences, EventBus bus, Engine engine, StateHolder holder, Monitor monitor,
                Repository repository, Resolver resolver, Registry registry, EventHandler handler,
                ComponentBinder binder, Executor executor) {
            throw new UnsupportedOperationException();
        }
    }
}
