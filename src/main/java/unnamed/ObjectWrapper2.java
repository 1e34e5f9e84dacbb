/*
 * Final subclass that hands its one object straight to ObjectWrapperBase.
 */
package unnamed;

public final class ObjectWrapper2 extends ObjectWrapperBase {
   public ObjectWrapper2(Object obj) {
      super(obj);
   }
}
