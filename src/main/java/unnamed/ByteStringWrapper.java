/*
 * Wraps a value of protobuf type e by passing it straight to ProtoBase.
 */
package unnamed;

public final class ByteStringWrapper extends ProtoBase {
   public ByteStringWrapper(com.google.protobuf.e value) {
      super(value);
   }
}
