/*
 * Turns text into black-and-white bitmaps with ZXing's MultiFormatWriter. createQRCode builds a
 * square QR code and creatBarcode a CODE 128 barcode, both through encode, which copies the bit
 * matrix pixel by pixel into an ARGB_8888 bitmap. creatBarcode can also draw the text beneath the
 * bars on a taller white canvas.
 */
package com.galnodor.eirless.widget.mining.app.zxing.encoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes and barcodes as bitmaps (ZXing); null when the text can't be encoded.
 */
public class EncodingHandler {

    public static Bitmap createQRCode(String text, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text be encoded, and margin 1 keeps the quiet zone to one module.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        return encode(text, BarcodeFormat.QR_CODE, size, size, hints);
    }

    /** A CODE 128 barcode; with displayCode the text is drawn under the bars. */
    public static Bitmap creatBarcode(Context context, String text, int width, int height, boolean displayCode) {
        Bitmap bars = encode(text, BarcodeFormat.CODE_128, width, height, null);
        if (bars == null || !displayCode) return bars;
        // The text is a quarter of the bar height and the canvas grows by two text heights, e.g.
        // height 80 gives textSize 20 and a 120 px bitmap.
        int textSize = height / 4;
        Bitmap out = Bitmap.createBitmap(width, height + textSize * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits 1.5 text heights below the bars, e.g. y = 80 + 30 = 110, leaving half
        // a text height underneath.
        canvas.drawText(text, width / 2f, height + textSize * 1.5f, paint);
        return out;
    }

    private static Bitmap encode(String text, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        // Null or empty text returns null without calling the writer.
        if (text == null || text.isEmpty()) return null;
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height, hints);
            // Dimensions are read from the matrix, not taken from the requested width and height.
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Row-major order: pixel (x, y) lands at index y * w + x.
                for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }
}
