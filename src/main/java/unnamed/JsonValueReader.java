/*
 * Turns the next JSON value from a JsonTokenReader into plain Java objects by recursive descent.
 * Objects become unmodifiable insertion-ordered maps and arrays become unmodifiable lists. Scalars
 * become String, Double, Boolean or null.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

public abstract class JsonValueReader {

    public static final Logger logger = Logger.getLogger(JsonValueReader.class.getName());

    /**
     * Requires a pending token. The kind from CameraStateUtils.kindOf picks the branch, and nested
     * values recurse, so nesting depth sets stack depth.
     */
    public static Object readValue(JsonTokenReader reader) {
        Preconditions.check("unexpected end of JSON", reader.hasNext());

        int token = CameraStateUtils.kindOf(reader.peek());
        switch (token) {
            case 2:
                reader.beginObject();
                // Keys stay in source order. A repeated key keeps its first position but takes the
                // later value.
                Map map = new LinkedHashMap<>();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    Object value = readValue(reader);
                    map.put(key, value);
                }
                // Once hasNext is false, the raw peek must equal 4, or the check fails with the
                // reader's location in the message.
                boolean objectEnd = reader.peek() == 4;
                Preconditions.check("Bad token: " + reader.locationString(false), objectEnd);
                reader.endObject();
                return Collections.unmodifiableMap(map);

            case 0:
                reader.beginArray();
                ArrayList list = new ArrayList<>();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                // The same end check as for objects, here against 2.
                boolean arrayEnd = reader.peek() == 2;
                Preconditions.check("Bad token: " + reader.locationString(false), arrayEnd);
                reader.endArray();
                return Collections.unmodifiableList(list);

            case 5:
                return reader.nextString();

            case 6:
                return reader.nextDouble();

            case 7:
                return reader.nextBoolean();

            case 8:
                reader.nextNull();
                return null;
        }
        // Any other kind is reported as a bad token with the reader's location.
        Assertions.fail("Bad token: " + reader.locationString(false));
        return null;
    }
}
