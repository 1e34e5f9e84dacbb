package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Initializers are keyed by class and kept in insertion order. Each class may be added only once.
 */
public final class InitializerRegistry {
    public final LinkedHashMap initializers;

    public InitializerRegistry() {
        initializers = new LinkedHashMap<>();
    }

    public InitializerRegistry(InitializerSource source) {
        initializers = MapCopies.toLinkedMap(source.initializers);
    }

    /**
     * A null initializer throws at getClass. A second add for the same class fails through
     * ErrorMessages with the class name instead of replacing the first.
     */
    public void add(ModelClassRef clazz, ActionArgs initializer) {
        initializer.getClass();
        Map initializers = this.initializers;
        if (!initializers.containsKey(clazz)) {
            initializers.put(clazz, new InitializerEntry(clazz, initializer));
            return;
        }
        ErrorMessages.fail(46, clazz.qualifiedName(), "A `initializer` with the same `clazz` has already been added: ");
    }

    public CompositeFactory build() {
        Collection collection = initializers.values();
        collection.getClass();
        // Entries come out in the order they were added.
        InitializerEntry[] entries = (InitializerEntry[]) collection.toArray(new InitializerEntry[0]);
        return new CompositeFactory(2, (InitializerEntry[]) Arrays.copyOf(entries, entries.length));
    }
}
