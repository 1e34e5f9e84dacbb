/*
 * Pairs a filename with its raw bytes as a FileItem value, with equals, hashCode and toString
 * built from both the filename and the byte contents.
 */
package unnamed;

import java.util.Arrays;

public final class NamedBytesFile extends FileItem {
    public final String filename;
    public final byte[] contents;

    public NamedBytesFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once.
        if (o != this) {
            if (o instanceof FileItem) {
                FileItem other = (FileItem) o;
                // Any FileItem here is cast to NamedBytesFile to read its filename and contents.
                String otherFilename = ((NamedBytesFile) other).filename;
                if (this.filename.equals(otherFilename)) {
                    byte[] otherContents;
                    if (other instanceof NamedBytesFile) {
                        otherContents = ((NamedBytesFile) other).contents;
                    } else {
                        otherContents = ((NamedBytesFile) other).contents;
                    }

                    // Arrays.equals compares length and each byte in order, and treats two null
                    // arrays as equal.
                    if (Arrays.equals(this.contents, otherContents)) {
                        return true;
                    }
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the filename hash with the constant 1000003 by XOR and multiplication, with int
        // overflow wrapping, then XORs in the element-wise array hash.
        return (this.filename.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.contents);
    }

    @Override
    public final String toString() {
        // Bytes print as a bracketed list, so contents {1, 2} give "[1, 2]".
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
