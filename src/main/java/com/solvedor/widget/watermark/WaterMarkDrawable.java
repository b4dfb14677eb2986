/*
 * Fills its bounds with the background paint, then tiles the text in rows rotated 30 degrees about
 * the centre, with alternate rows offset by half a step. setAlpha adjusts both paints, and
 * getOpacity reads the background alpha.
 */
package com.solvedor.widget.watermark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A background of one colour with a text repeated over it in slanted rows, as a watermark.
 */
public class WaterMarkDrawable extends Drawable {

    private final String text;
    private final int bgColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();

    /** textSize in pixels */
    public WaterMarkDrawable(String text, int textColor, int textSize, int bgColor) {
        this.text = text == null ? "" : text;
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawRect(b, bgPaint);
        if (text.isEmpty()) return;
        // Texts repeat every text width plus two text sizes, and rows are four text sizes apart.
        // For example, size 30 and a 120px-wide text give step 180, rows 120px apart, and odd rows
        // starting 90px further left.
        float step = paint.measureText(text) + paint.getTextSize() * 2;
        float rowHeight = paint.getTextSize() * 4;
        canvas.save();
        canvas.clipRect(b);
        canvas.rotate(-30, b.centerX(), b.centerY());
        // Rows cover a square as wide as the bounds' diagonal around the centre, so the rotated
        // tiling still reaches every corner of the clipped bounds.
        float diagonal = (float) Math.hypot(b.width(), b.height());
        int row = 0;
        for (float y = b.centerY() - diagonal / 2; y < b.centerY() + diagonal / 2; y += rowHeight, row++) {
            float shift = (row % 2) * step / 2;
            for (float x = b.centerX() - diagonal / 2 - shift; x < b.centerX() + diagonal / 2; x += step) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // The background keeps its own alpha scaled by the given one (255 and 128 give 128), while
        // the text paint's alpha is simply replaced.
        bgPaint.setAlpha(Color.alpha(bgColor) * alpha / 255);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return bgPaint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
