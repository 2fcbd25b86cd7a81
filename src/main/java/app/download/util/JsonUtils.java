/*
 * Wraps one shared Gson instance for converting objects, lists and JSON text.
 */
package app.download.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** JSON reading and writing with Gson. */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        // getParameterized builds the List-of-type at run time, since a generic class literal
        // cannot be written. Without it, elements would come back as maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
