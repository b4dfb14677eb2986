/*
 * Converts objects to and from JSON text through one shared Jackson mapper. Each failure is logged
 * with Logger and turned into a fallback value instead of an exception. The map helpers call the
 * general methods, so they share the same settings and fallbacks.
 */
package com.solvedor.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * JSON with Jackson. A text that can't be read gives null.
 */
public class JsonUtil {

    /**
     * Used by every method here; JSON properties the target class lacks are skipped instead of
     * failing the read.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static String object2Json(Object o) {
        try {
            return MAPPER.writeValueAsString(o);
        } catch (Exception e) {
            Logger.e("object2Json " + e.getMessage());
            // A failed write gives "", not null.
            return "";
        }
    }

    public static <T> T json2Object(String json, Class<T> cls) {
        try {
            return MAPPER.readValue(json, cls);
        } catch (Exception e) {
            Logger.e("json2Object " + e.getMessage());
            // Null or unreadable json, or a mismatched type, all end here.
            return null;
        }
    }

    /**
     * For generic targets such as List of a bean, which a Class can't describe.
     */
    public static <T> T json2Object(String json, TypeReference<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            Logger.e("json2Object " + e.getMessage());
            return null;
        }
    }

    public static Map<String, Object> json2map(String json) {
        // Values come back as Jackson's default types, such as nested maps, lists and boxed
        // numbers.
        return json2Object(json, Map.class);
    }

    public static String map2Json(Map<?, ?> map) {
        return object2Json(map);
    }
}
