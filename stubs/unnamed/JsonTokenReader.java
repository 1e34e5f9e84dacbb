package unnamed;

/**
 * Compile-only shape of Gson's JsonReader as these copies read it (peek gives the token's number, and nothing throws
 * IOException): nothing constructs it here, and its bodies throw.
 */
public class JsonTokenReader {
    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    /**
     * Gson's own peek returns a JsonToken enum constant and reads ahead in the stream, while this
     * one returns an int and only throws.
     */
    public int peek() {
        throw new UnsupportedOperationException();
    }

    public int peekToken() {
        throw new UnsupportedOperationException();
    }

    public void beginObject() {
        throw new UnsupportedOperationException();
    }

    public void endObject() {
        throw new UnsupportedOperationException();
    }

    public void beginArray() {
        throw new UnsupportedOperationException();
    }

    public void endArray() {
        throw new UnsupportedOperationException();
    }

    public String nextName() {
        throw new UnsupportedOperationException();
    }

    public String nextString() {
        throw new UnsupportedOperationException();
    }

    public double nextDouble() {
        throw new UnsupportedOperationException();
    }

    public boolean nextBoolean() {
        throw new UnsupportedOperationException();
    }

    public void nextNull() {
        throw new UnsupportedOperationException();
    }

    public void skipValue() {
        throw new UnsupportedOperationException();
    }

    public String locationString(boolean usePreviousPath) {
        throw new UnsupportedOperationException();
    }
}
