package com.solvedor.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.solvedor.base.MyApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A cache of objects as JSON files in the app's cache folder.
 */
public class CacheUtil {

    private static File dir;

    public static void init() {
        dir = new File(MyApp.getAppContext().getCacheDir(), "objCache");
        dir.mkdirs();
    }

    private static File file(String key) {
        return new File(dir, Md5.getMD5(key));
    }

    /** The folder is made again when a sign-out has deleted the cache. */
    public static void put(String key, Object value) {
        try {
            dir.mkdirs();
            Files.write(file(key).toPath(), JsonUtil.object2Json(value).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The cached value, or null when there is none. */
    public static <T> T get(String key, TypeReference<T> type) {
        try {
            File f = file(key);
            return f.exists() ? JsonUtil.MAPPER.readValue(f, type) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
