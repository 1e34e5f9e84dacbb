/*
 * Holds an int type, a byte array and a compressed flag in final fields. The array reference is
 * stored exactly as given.
 */
package unnamed;

public final class DecodedFrame {

    public final int type;
    public final byte[] data;
    public final boolean compressed;

    public DecodedFrame(int type, byte[] data, boolean compressed) {
        this.type = type;
        this.data = data;
        this.compressed = compressed;
    }
}
