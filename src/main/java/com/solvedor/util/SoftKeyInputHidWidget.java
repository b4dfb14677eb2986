/*
 * Keeps a full-screen activity's content above the soft keyboard. The constructor takes the first
 * child of the content frame and registers resize as a global layout listener, which then holds
 * the instance. Each layout pass compares the visible window height with the last one and sets the
 * child's height to fit.
 */
package com.solvedor.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen activity's content above the soft keyboard: the content is resized to the
 * visible part of the window whenever that changes.
 */
public class SoftKeyInputHidWidget {

    private final View content;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftKeyInputHidWidget(activity);
    }

    private SoftKeyInputHidWidget(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = content == null ? null : (FrameLayout.LayoutParams) content.getLayoutParams();
        if (content != null) {
            content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
        }
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        // Skipping an unchanged height keeps requestLayout from setting off an endless round of
        // layout passes.
        if (usableHeight <= 0 || usableHeight == usableHeightPrevious) return;
        int fullHeight = content.getRootView().getHeight();
        int keyboard = fullHeight - usableHeight;
        // A gap above a quarter of the root counts as the keyboard: with a 2000 px root and 1200
        // px visible, 800 > 500, so the height becomes 1200; otherwise the child fills its parent
        // again.
        params.height = keyboard > fullHeight / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
