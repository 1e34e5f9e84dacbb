/*
 * Holds one of two field pairs: the first constructor sets repository and preferences and leaves
 * owner and stateRef null, and the second sets owner and stateRef and leaves the other two null.
 */
package unnamed;

public final class ConfigPair {
   public final CounterHolder repository;
   public final SizeState preferences;
   public final LifecycleSource owner;
   public final StateRef stateRef;

   public ConfigPair(CounterHolder repository, SizeState preferences, StringFormatter formatter) {
      this.repository = repository;
      this.preferences = preferences;
      this.owner = null;
      this.stateRef = null;
   }

   public ConfigPair(LifecycleSource owner, StateRef stateRef) {
      this.owner = owner;
      this.stateRef = stateRef;
      this.repository = null;
      this.preferences = null;
   }
}
