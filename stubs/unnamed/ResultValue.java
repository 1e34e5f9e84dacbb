package unnamed;

/**
 * Compile-only shape of DataStore's internal State (androidx.datastore.core.State, a sealed class: the
 * data store's cached value, its read error, or not yet read) under the name DataStoreStateHolder and
 * WrapperDelegate pass it by. Nothing constructs it.
 */
public abstract class ResultValue {
}
