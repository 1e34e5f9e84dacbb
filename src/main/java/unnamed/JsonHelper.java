package unnamed;

import com.google.gson.Gson;

/** The app's one Gson, which stores button items and states as JSON in the settings. */
public final class JsonHelper {
    private static final JsonHelper INSTANCE = new JsonHelper();

    public final Gson gson = new Gson();
    public final Gson serializer = gson;
    public final Gson encoder = gson;

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    public Object fromJson(String json, Class<?> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
