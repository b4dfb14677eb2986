/*
 * Prepares photos. compressBitmapToDir2 first reads only the source's size and decodes it with a
 * power-of-two sample size. It then scales the image to fit the requested box, optionally turns it
 * by its EXIF orientation and draws a text mark, writes a JPEG, and may delete the source. The
 * shorter overloads pass no mark, and the first also no rotation.
 */
package com.solvedor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shrinks photos to a requested size, turns them upright and stamps their time on them.
 */
public class BitmapHelper {

    /** The time the photo was taken (EXIF), else the file's time, as "yyyy-MM-dd HH:mm:ss". */
    public static String getPhotoDateTime(String path) {
        // EXIF writes the time as "yyyy:MM:dd HH:mm:ss". A missing or unparsable value falls
        // through to the file time.
        try {
            String exif = new ExifInterface(path).getAttribute(ExifInterface.TAG_DATETIME);
            if (StringUtil.isNotEmpty(exif)) {
                Date d = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA).parse(exif);
                return DateUtil.getYMDHMSDateString(d);
            }
        } catch (Exception ignored) {
        }
        File f = new File(path);
        // A missing file gives the current time instead of the 0 that lastModified would return.
        return DateUtil.getYMDHMSDateString(new Date(f.exists() ? f.lastModified() : System.currentTimeMillis()));
    }

    public static String compressBitmapToDir(Context context, String src, String des, int reqW, int reqH, boolean isDelSrc) {
        return compressBitmapToDir2(context, src, des, reqW, reqH, isDelSrc, false, null);
    }

    public static String compressBitmapToDir2(Context context, String src, String des, int reqW, int reqH, boolean isDelSrc, boolean isRotate) {
        return compressBitmapToDir2(context, src, des, reqW, reqH, isDelSrc, isRotate, null);
    }

    /** Writes src as a JPEG of at most reqW x reqH to des, with mark drawn in the corner when given; returns des, or "" on failure. */
    public static String compressBitmapToDir2(Context context, String src, String des, int reqW, int reqH, boolean isDelSrc, boolean isRotate, String mark) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int sample = 1;
        // The sample doubles while one more halving still meets both requested sides, so the
        // decode is never smaller than asked. For 4000x3000 with 800x600 the sample is 4
        // (1000x750), since 8 would give 500x375.
        while (options.outWidth / (sample * 2) >= reqW && options.outHeight / (sample * 2) >= reqH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) return "";
        // Fits inside reqW x reqH keeping the aspect ratio and never enlarges: 1000x750 into
        // 800x600 gives 0.8.
        float scale = Math.min(1f, Math.min((float) reqW / bitmap.getWidth(), (float) reqH / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The turn comes after scaling, so a 90-degree photo ends with its bounded sides swapped.
        if (isRotate) matrix.postRotate(readDegree(src));
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (StringUtil.isNotEmpty(mark)) {
            // The matrix result may be immutable, and drawing needs a mutable copy.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.YELLOW);
            // Text size follows the width, so a 768 px wide image gets 32 px text, right-aligned
            // 10 px in from the bottom-right corner.
            paint.setTextSize(bitmap.getWidth() / 24f);
            paint.setTextAlign(Paint.Align.RIGHT);
            new Canvas(bitmap).drawText(mark, bitmap.getWidth() - 10, bitmap.getHeight() - 10, paint);
        }
        File out = new File(des);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (Exception e) {
            return "";
        }
        // The source is deleted only after a successful write, and never when it is the output
        // file itself.
        if (isDelSrc && !new File(src).equals(out)) new File(src).delete();
        return des;
    }

    private static int readDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
