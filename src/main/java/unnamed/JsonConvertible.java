package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonConvertible {
    /**
     * Final, so subclasses always print their JSON form; an IOException from writing goes to
     * CoroutineErrors.rethrow instead of escaping.
     */
    @Override
    public final String toString() {
        try {
            // Lets the compiler accept the IOException handler below.
            if (false) {
                throw (IOException) null;
            }
            StringWriter stringWriter = new StringWriter();
            JsonTextWriter jsonWriter = new JsonTextWriter(stringWriter);
            jsonWriter.mode = 1;
            com.google.gson.internal.bind.h.z.getClass();
            JsonTreeWriter.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            CoroutineErrors.rethrow(e);
            return null;
        }
    }

    // Compile-only shapes: Gson's JsonWriter, which this extends only by the strictness field that
    // toString sets (Gson keeps it private), and its JSON_ELEMENT type adapter's write step; nothing
    // calls toString on a JsonConvertible here.
    public static final class JsonTextWriter extends com.google.gson.stream.JsonWriter {
        public int mode;

        public JsonTextWriter(java.io.Writer out) {
            super(out);
        }
    }

    public static final class JsonTreeWriter {
        static void write(JsonTextWriter writer, JsonConvertible element) throws IOException {
            throw new UnsupportedOperationException();
        }
    }
}
