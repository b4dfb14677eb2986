/*
 * Returns cache folder paths, each ending with a separator so that a file name can be appended
 * directly. dir prefers the external cache folder and falls back to the internal one when the
 * external one is unavailable.
 */
package com.solvedor.config;

import com.solvedor.base.MyApp;

import java.io.File;

/**
 * Folders of the app's files.
 */
public class PathConfig {

    public enum CachePath {
        TEMP("temp"), IMAGE("image"), PDF("pdf");

        private final String name;

        CachePath(String name) {
            this.name = name;
        }

        public String getPath() {
            return dir(name);
        }
    }

    private static String dir(String name) {
        File dir = new File(MyApp.getAppContext().getExternalCacheDir() != null
                ? MyApp.getAppContext().getExternalCacheDir() : MyApp.getAppContext().getCacheDir(), name);
        // Creates the folder and any missing parents on each call, and does nothing when it
        // already exists.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getImagePath() {
        return dir("photo");
    }

    public static String getPDFPath() {
        return CachePath.PDF.getPath();
    }
}
