/*
 * Closeable sink that writes byte arrays, doubles, ints, longs and strings; every write except
 * writeInt also takes an int index.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoOutput
extends Closeable {
    public void writeBytes(byte[] value, int index);

    public void writeDouble(double value, int index);

    public void writeInt(int value);

    public void writeLong(int index, long value);

    public void writeString(int index, String value);
}
