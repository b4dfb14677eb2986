/*
 * Draws a row of dots, one per label, spaced evenly between the paddings and joined by line
 * segments. Dots and segments up to completedPosition use the progress colour and the rest use the
 * bar colour, with each non-empty label centred below its dot. The setters only store values and
 * return this for chaining, so drawView must be called afterwards to remeasure and repaint.
 */
package com.solvedor.widget.stepsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress of steps: one dot per label joined by a bar; the dots and bar up to the
 * completed position take the progress colour, and each non-empty label is written under its dot.
 */
public class StepsView extends View {

    private String[] labels = new String[0];
    private int completedPosition;
    private int barColor = Color.LTGRAY;
    private int progressColor = Color.BLUE;
    private int labelColor = Color.BLUE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepsView(Context context) {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public StepsView setLabels(String[] labels) {
        // The array is kept as given, not copied, and getLabels returns that same array.
        this.labels = labels == null ? new String[0] : labels;
        return this;
    }

    public StepsView setCompletedPosition(int completedPosition) {
        this.completedPosition = completedPosition;
        return this;
    }

    public StepsView setBarColorIndicator(int color) {
        barColor = color;
        return this;
    }

    public StepsView setProgressColorIndicator(int color) {
        progressColor = color;
        return this;
    }

    public StepsView setLabelColorIndicator(int color) {
        labelColor = color;
        return this;
    }

    public void drawView() {
        requestLayout();
        invalidate();
    }

    public int getCompletedPosition() {
        return completedPosition;
    }

    public String[] getLabels() {
        return labels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Width follows the parent's spec; height asks for 40dp, which leaves room for the dot
        // centre at 10dp and the label baseline at 29dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = labels.length;
        if (n == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 5 * density;
        float cy = 10 * density;
        float left = getPaddingLeft() + radius * 3;
        float right = getWidth() - getPaddingRight() - radius * 3;
        // Dots start and end 3 radii in from each padding. For example, width 1000px, density 2,
        // no padding and three labels give radius 10, left 30, right 970, gap 470, and dots at 30,
        // 500 and 970. A single label gives gap 0 and one dot at left.
        float gap = n > 1 ? (right - left) / (n - 1) : 0;
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < n; i++) {
            float cx = left + gap * i;
            // Positions up to and including completedPosition count as done, so 0 marks the first
            // step and a negative value marks none. The segment leading into a dot takes that
            // dot's colour.
            boolean done = i <= completedPosition;
            if (i > 0) {
                paint.setColor(done ? progressColor : barColor);
                canvas.drawLine(cx - gap, cy, cx, cy, paint);
            }
            paint.setColor(done ? progressColor : barColor);
            canvas.drawCircle(cx, cy, radius, paint);
            if (labels[i] != null && !labels[i].isEmpty()) {
                paint.setColor(done ? labelColor : barColor);
                paint.setTextSize(11 * density);
                canvas.drawText(labels[i], cx, cy + radius + 14 * density, paint);
            }
        }
    }
}
