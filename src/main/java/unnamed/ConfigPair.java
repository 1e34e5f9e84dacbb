package unnamed;

public final class ConfigPair {
   public final CounterHolder repository;
   public final SizeState preferences;

   /**
    * Keeps only the repository and preferences; the formatter argument is not stored.
    */
   public ConfigPair(CounterHolder repository, SizeState preferences, StringFormatter formatter) {
      this.repository = repository;
      this.preferences = preferences;
   }
}
