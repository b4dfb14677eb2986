/*
 * Draws a 3x3 dot grid, records which dots a finger passes through, and on release turns them into
 * a digit string in touch order. The touch handler fills the selected list, onDraw renders it
 * after each invalidate, and clearState resets list and flags. Delayed clears all go through the
 * one clearTask runnable, so a new request replaces a pending one. In verify mode the string is
 * compared with passWord; otherwise it is handed to the callback as the entered code.
 */
package com.galnodor.eirless.widget.gesture.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的九宫格和连线. 点位只由测量尺寸算出: 居中的正方形分成3x3格, 点i在第i/3行第i%3列.
 */
public class GestureDrawline extends View {

    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    /**
     * Dot indices 0 to 8 in the order touched; each index appears at most once, so a code has at
     * most 9 digits.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One shared Runnable instance, so removeCallbacks can find and cancel a pending delayed
     * clear.
     */
    private final Runnable clearTask = this::clearState;
    /**
     * Last touch position, used to draw the loose segment from the last dot to the finger.
     */
    private float moveX, moveY;
    /**
     * True from a down until its up; moves and ups without a prior down are consumed and ignored.
     */
    private boolean drawing;
    /**
     * Set after a failed verify; paints selected dots and lines red until the next clearState.
     */
    private boolean error;

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
    }

    private float cell() {
        // A third of the shorter side, e.g. a 900x1200 view gives a 300 px cell.
        return Math.min(getMeasuredWidth(), getMeasuredHeight()) / 3f;
    }

    private float centerX(int i) {
        // The square is centered; for 900x1200 the horizontal offset is 0, so dot 4 sits at x =
        // 300 * 1.5 = 450.
        return (getMeasuredWidth() - cell() * 3) / 2 + cell() * (i % 3 + 0.5f);
    }

    private float centerY(int i) {
        // For 900x1200 the vertical offset is (1200 - 900) / 2 = 150, so dot 4 sits at y = 150 +
        // 450 = 600.
        return (getMeasuredHeight() - cell() * 3) / 2 + cell() * (i / 3 + 0.5f);
    }

    /** 触点所在的点, 没有则-1 */
    private int pointAt(float x, float y) {
        // The hit radius is a third of a cell (100 px for a 300 px cell), wider than the drawn
        // ring; dots are a full cell apart, so hit areas never overlap.
        float r = cell() / 3;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i), dy = y - centerY(i);
            if (dx * dx + dy * dy <= r * r) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels a pending delayed clear so it cannot wipe the gesture just starting.
                removeCallbacks(clearTask);
                clearState();
                drawing = true;
                if (callBack != null) callBack.onBeginGesture();
                // 按下的点也要选中, 继续往下
            case MotionEvent.ACTION_MOVE:
                if (!drawing) return true;
                moveX = event.getX();
                moveY = event.getY();
                int p = pointAt(moveX, moveY);
                // Passing over an already selected dot does not add it again.
                if (p >= 0 && !selected.contains(p)) selected.add(p);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!drawing) return true;
                drawing = false;
                invalidate();
                // A release with no dot touched, or with no callback, reports nothing; the lines
                // stay until a clear.
                if (selected.isEmpty() || callBack == null) return true;
                StringBuilder code = new StringBuilder();
                // Digits join without separators, e.g. the top row then the center gives "0124".
                for (int i : selected) code.append(i);
                if (!isVerify) {
                    callBack.onGestureCodeInput(code.toString());
                } else if (code.toString().equals(passWord)) {
                    callBack.checkedSuccess();
                } else {
                    // The failed path stays red until clearState runs, for example through
                    // clearDrawlineState.
                    error = true;
                    callBack.checkedFail();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel clears at once without calling back.
                clearState();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** 延时清除连线 */
    public void clearDrawlineState(long delayTime) {
        // Drops any earlier pending clear, so only the latest delay applies.
        removeCallbacks(clearTask);
        postDelayed(clearTask, delayTime);
    }

    /**
     * Runs on every down, on cancel, and from the delayed clearTask.
     */
    private void clearState() {
        selected.clear();
        drawing = false;
        error = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        // Selected dots and lines are red after a failed check and blue otherwise; unselected
        // rings are light gray.
        int color = error ? Color.RED : Color.rgb(0x1E, 0x6F, 0xD9);
        // The stroke scales with the cell: a 300 px cell gives a 10 px line.
        paint.setStrokeWidth(cell / 30);
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setColor(on ? color : Color.LTGRAY);
            paint.setStyle(Paint.Style.STROKE);
            // Rings have a radius of a quarter cell; selected dots also get a filled center of a
            // tenth cell.
            canvas.drawCircle(centerX(i), centerY(i), cell / 4, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), cell / 10, paint);
            }
        }
        paint.setColor(color);
        // Segments join consecutive selected dots in touch order.
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1), b = selected.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        // While the finger is down, a loose segment follows it from the last selected dot.
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), moveX, moveY, paint);
        }
    }

    /**
     * checkedSuccess and checkedFail are called only in verify mode and onGestureCodeInput only
     * outside it; onBeginGesture is called on each down.
     */
    public interface GestureCallBack {
        /** 非校验模式: 松手时的点序号串, 如"0125" */
        void onGestureCodeInput(String inputCode);

        void checkedSuccess();

        void checkedFail();

        void onBeginGesture();
    }
}
