package unnamed;

/** Finds an entry point on a component, or on the component that a holder holds. */
public final class EntryPointLookup {
    public static Object get(Object component, Class entryPoint) {
        if (component instanceof ComponentHolder) {
            component = ((ComponentHolder) component).generatedComponent();
        }
        return entryPoint.cast(component);
    }
}
