/*
 * Protobuf lite enum of four border kinds, each constant carrying its wire number 0 to 3, which
 * getNumber returns.
 */
package unnamed;

public enum BorderType implements com.google.crypto.tink.shaded.protobuf.Internal.EnumLite {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    @Override
    public final int getNumber() {
        return value;
    }

    public final int value;

    BorderType(int value) {
        this.value = value;
    }
}
