/*
 * Singleton consumer that rejects every call by throwing the exception built by
 * CameraStateUtils.createUnsupported. Class initialization registers a nested chain of
 * ProtoMessage bindings with the component registry.
 */
package unnamed;

public final class UnsupportedTypeHandler implements BiConsumerCompat {
   public static final UnsupportedTypeHandler INSTANCE = new UnsupportedTypeHandler();

   /**
    * v is ignored; the exception is built from t alone.
    */
   public final void reject(Object t, Object v) {
      throw CameraStateUtils.createUnsupported(t);
   }

   static {
      // Runs once at class initialization, after INSTANCE exists, because static initializers run
      // in textual order. The chain builds from the inside out: ArgumentFactory(1) is bound to
      // ProtoMessage and tagged 2, then bound again and tagged 3, then bound once more and
      // registered.
      ComponentRegistry.register(
         ComponentRegistry.bind(
            ProtoMessage.class,
            ComponentRegistry.withTag(
               ComponentRegistry.bind(
                  ProtoMessage.class,
                  ComponentRegistry.withTag(
                     ComponentRegistry.bind(
                        ProtoMessage.class,
                        new ArgumentFactory(1)
                     ),
                     2
                  )
               ),
               3
            )
         )
      );
   }
}
