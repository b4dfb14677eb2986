package com.solvedor.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request parameter map with chained puts.
 */
public class PMap<K, V> extends HashMap<K, V> {

    public static PMap<String, Object> get() {
        return new PMap<>();
    }

    /** An empty map, for requests that send only what the caller puts. */
    public static PMap<String, Object> get0() {
        return new PMap<>();
    }

    /** Puts the value; a null value leaves the key out (Retrofit's maps refuse nulls). */
    public PMap<K, V> p(K key, V value) {
        if (value == null) {
            remove(key);
        } else {
            put(key, value);
        }
        return this;
    }

    /**
     * The entries as multipart parts: a File becomes a file part named by its key, anything else a
     * text part. Null values are left out.
     */
    public HashMap<String, RequestBody> parseReqBody() {
        HashMap<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<K, V> e : entrySet()) {
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                parts.put(e.getKey() + "\"; filename=\"" + file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else if (e.getValue() != null) {
                parts.put(String.valueOf(e.getKey()), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(e.getValue())));
            }
        }
        return parts;
    }
}
