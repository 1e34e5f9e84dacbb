/*
 * Abstract Kotlin property reference whose constructor passes receiver, owner class, name,
 * signature and flags unchanged to PropertyReference.
 */
package unnamed;

public abstract class AbstractCallableReference extends kotlin.jvm.internal.PropertyReference {
   public AbstractCallableReference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
