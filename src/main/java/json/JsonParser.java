package json;

import com.google.gson.Gson;

/**
 * Reads JSON text into objects with Gson.
 */
public class JsonParser {
    public static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
