package unnamed;

/**
 * Compile-only shape of Gson's JsonWriter as these copies write with it (nothing throws IOException): nothing
 * constructs it here, and its bodies throw.
 */
public class JsonTokenWriter {
    public void beginObject() {
        throw new UnsupportedOperationException();
    }

    public void endObject() {
        throw new UnsupportedOperationException();
    }

    public void value(String value) {
        throw new UnsupportedOperationException();
    }

    public void nullValue() {
        throw new UnsupportedOperationException();
    }
}
