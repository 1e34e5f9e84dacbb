package unnamed;

/**
 * Adds nothing: every argument passes unchanged to CallableReferenceBase.
 */
public abstract class AbstractCallableReference extends CallableReferenceBase {
   public AbstractCallableReference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
