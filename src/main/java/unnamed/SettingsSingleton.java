/*
 * Provides one shared instance that wraps a settings holder in a ValueHolder and returns that
 * holder's current value through the ValueSupplier interface.
 */
package unnamed;

public final class SettingsSingleton implements ValueSupplier {

    public static final SettingsSingleton INSTANCE = new SettingsSingleton();

    public final ValueHolder holder;

    public SettingsSingleton() {
        SettingsHolder2 settingsHolder = new SettingsHolder2();
        this.holder = new ValueHolder(settingsHolder);
    }

    @Override
    public Object get() {
        // The cast means a stored value of any other type throws ClassCastException here rather
        // than at the caller.
        return (SettingsHolder2) this.holder.value;
    }

    // Compile-only shape: the settings this singleton computes (a library's holder that nothing here
    // loads).
    public static final class SettingsHolder2 implements ValueSource {
        public SettingsHolder2() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object compute() {
            throw new UnsupportedOperationException();
        }
    }
}
