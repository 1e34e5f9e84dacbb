package unnamed;

import org.json.JSONException;

/**
 * Implementations may throw JSONException when the source can't be parsed.
 */
public interface JsonParser2 {
    Object parseJson(JsonSource source) throws JSONException;
}
