package unnamed;

/**
 * Compose's saveable-state registry entry (androidx.compose.runtime.saveable.SaveableStateRegistry.Entry)
 * under the name StateUpdateLambda reads from a StateHolder. DefaultPolicies builds a class of this
 * name for its SDK registry: a class, so it keeps its own shape nested.
 */
public interface RegistryEntry extends androidx.compose.runtime.saveable.SaveableStateRegistry.Entry {
}
