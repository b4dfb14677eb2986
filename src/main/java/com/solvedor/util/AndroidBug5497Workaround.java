/*
 * Gives a full-screen activity's content the height the soft keyboard leaves visible by resizing
 * the content's first child on each global layout whose visible height changed. assistActivity
 * needs the content view already set, since it reads child 0.
 */
package com.solvedor.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * In a full-screen window the soft keyboard covers the content: this gives the content the height
 * that the keyboard leaves visible.
 */
public class AndroidBug5497Workaround {

    private final View child;
    private final FrameLayout.LayoutParams params;
    /**
     * Visible height at the last resize; it starts at 0, so the first layout always sets a height.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        params = (FrameLayout.LayoutParams) child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usable = r.bottom - r.top;
        if (usable != usableHeightPrevious) {
            int full = child.getRootView().getHeight();
            int covered = full - usable;
            // Over a quarter of the root height covered counts as a keyboard: root 2000 and
            // visible 1200 leave 800 > 500, so the height becomes 1200; a 100 px gap gives
            // MATCH_PARENT.
            params.height = covered > full / 4 ? full - covered : FrameLayout.LayoutParams.MATCH_PARENT;
            child.requestLayout();
            usableHeightPrevious = usable;
        }
    }
}
