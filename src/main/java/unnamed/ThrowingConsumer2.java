/*
 * Singleton two-argument consumer that throws the Throwable that ErrorHelper.toThrowable makes
 * from its first argument, ignoring the second. Class initialization registers an ErrorComponent
 * binding.
 */
package unnamed;

public final class ThrowingConsumer2 implements PairConsumer {
   public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

   @Override
   public final void accept(Object value, Object other) {
      throw ErrorHelper.toThrowable(value);
   }

   static {
      ComponentRegistry.register(ComponentRegistry.bind(ErrorComponent.class, ComponentRegistry.withFlags(ComponentRegistry.bind(ErrorComponent.class, new ErrorFactory(1)), 2)));
   }
}
