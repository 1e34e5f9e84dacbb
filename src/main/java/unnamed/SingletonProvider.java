package unnamed;

public final class SingletonProvider implements ValueSupplier {
   /**
    * Process-wide instance. Its one SharedState is created with the provider and returned from
    * every get().
    */
   public static final SingletonProvider instance = new SingletonProvider();
   public final LazyHolder holder;

   public SingletonProvider() {
      SharedState state = new SharedState();
      this.holder = new LazyHolder(state);
   }

   @Override
   public final Object get() {
      return (SharedState)this.holder.value;
   }

   // Compile-only shape: the shared state this copy of a library's singleton provider holds (internal to the
   // library). Nothing loads this provider here; the constructor throws.
   public static final class SharedState {
      public SharedState() {
         throw new UnsupportedOperationException();
      }
   }
}
