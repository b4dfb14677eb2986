package com.galnodor.eirless.common;

import java.io.File;

/**
 * Deleting the app's cached files.
 */
public class FileCommon {

    /** Deletes what the folder holds, and the folder itself when deleteThisPath. */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        delete(new File(path), deleteThisPath, false);
    }

    /** Deletes the image files (jpg, jpeg, png) in the folder, and the folder itself when deleteThisPath. */
    public static void deleteFolderImage(String path, boolean deleteThisPath) {
        delete(new File(path), deleteThisPath, true);
    }

    private static void delete(File file, boolean deleteThis, boolean imagesOnly) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    delete(child, true, imagesOnly);
                } else if (!imagesOnly || child.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png)$")) {
                    child.delete();
                }
            }
        }
        if (deleteThis) file.delete();
    }
}
