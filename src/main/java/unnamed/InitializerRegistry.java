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
        return new CompositeFactory(2, Arrays.copyOf(entries, entries.length));
    }

    /** Compile-only shape of the class reference (Kotlin's KClass) a view model initializer is keyed by. */
    public interface ModelClassRef {
        String qualifiedName();
    }

    /** Compile-only shape of another registry's initializers, which this one copies. */
    public static final class InitializerSource {
        public Map initializers;
    }

    /** Compile-only shape of the map copy (Kotlin's toMap into a LinkedHashMap). */
    public static final class MapCopies {
        public static LinkedHashMap toLinkedMap(Map map) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of lifecycle's ViewModelInitializer: a class and its initializer. */
    public static final class InitializerEntry {
        public InitializerEntry(ModelClassRef clazz, ActionArgs initializer) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of lifecycle's InitializerViewModelFactory over the initializers. */
    public static final class CompositeFactory {
        public CompositeFactory(int kind, InitializerEntry[] initializers) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of the error helper that reports a duplicate initializer. */
    public static final class ErrorMessages {
        public static void fail(int kind, String name, String message) {
            throw new UnsupportedOperationException();
        }
    }
}
