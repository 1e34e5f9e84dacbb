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
}
