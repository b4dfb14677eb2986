/*
 * Inserts a MediaStore image row named after the file, then streams the file's bytes into that row
 * through the content resolver.
 */
package com.galnodor.dugui.common;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picture file into the phone's gallery.
 */
public class ScannerUtils {

    public static void saveImageToGallery(Context context, String path) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // Only a .png ending, in any letter case, is typed image/png; every other file is declared
        // JPEG.
        values.put(MediaStore.Images.Media.MIME_TYPE, path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // If the insert fails, there is no row to write to or remove.
        if (uri == null) return;
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the file, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any read or write failure, the half-written row is deleted so the gallery gets no
            // broken entry.
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
