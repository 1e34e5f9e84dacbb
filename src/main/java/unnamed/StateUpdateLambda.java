/*
 * Update step that refreshes a state holder's registry, key, saver, value and inputs, and
 * re-registers its saved-state entry when the registry or key changed.
 */
package unnamed;

import kotlin.Unit;

public final class StateUpdateLambda extends LambdaBase implements CompletionAction {
   public final StateHolder holder;
   public final StateSaver saver;
   public final StateRegistry registry;
   public final String key;
   public final Object value;
   public final Object[] inputs;

   public StateUpdateLambda(StateHolder holder, StateSaver saver, StateRegistry registry, String key, Object value, Object[] inputs) {
      super(0);
      this.holder = holder;
      this.saver = saver;
      this.registry = registry;
      this.key = key;
      this.value = value;
      this.inputs = inputs;
   }

   @Override
   public final Object invoke() {
      StateHolder holder = this.holder;
      // The registered entry is outdated once the registry or the key changed.
      byte outdated = 0;
      if (holder.registry != this.registry) {
         holder.registry = this.registry;
         outdated = 0 | 1;
      }

      holder = this.holder;
      String key = this.key;
      if (!Intrinsics.areEqual(holder.key, key)) {
         holder.key = key;
         outdated |= 1;
      }

      // Saver, value and inputs are always overwritten, and changes to them alone never trigger
      // re-registration.
      this.holder.saver = this.saver;
      this.holder.value = this.value;
      this.holder.inputs = this.inputs;
      RegistryEntry entry = this.holder.entry;
      // Without an existing entry, nothing is unregistered. Otherwise, e.g., a new key unregisters
      // the old entry, clears it and registers again under the new key.
      if (entry != null && outdated != 0) {
         ((StateStore) entry).unregister();
         this.holder.entry = null;
         this.holder.register();
      }

      return Unit.INSTANCE;
   }

   // Compile-only shapes: Compose's Saver and SaveableStateRegistry as rememberSaveable's update lambda holds them;
   // nothing constructs this lambda.
   public interface StateSaver {
   }

   public interface StateRegistry {
   }
}
