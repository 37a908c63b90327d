package common.util;

import java.util.HashMap;

/**
 * String and map shorthands the app builds its requests and texts with.
 */
public class ResourceUtils {
    /** A map of the given key, value pairs, in order. */
    public static HashMap<String, Object> mapOf(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
