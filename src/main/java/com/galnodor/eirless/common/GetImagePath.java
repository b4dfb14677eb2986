package com.galnodor.eirless.common;

import android.content.Context;
import android.net.Uri;

import com.solvedor.util.ImagePickerUtil;

/**
 * The file of an image picked from the gallery.
 */
public class GetImagePath {

    public static String getPath(Context context, Uri uri) {
        return ImagePickerUtil.getPath(context, uri);
    }
}
