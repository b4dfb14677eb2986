/*
 * Wraps a single GestureDrawline in a FrameLayout; the constructor passes the mode, stored
 * password and callback straight to the drawline, and the two public methods forward to the parent
 * layout and to the drawline's delayed clear.
 */
package com.galnodor.eirless.widget.gesture.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 手势密码容器: 铺满父布局, 里面是画九宫格和连线的GestureDrawline.
 */
public class GestureContentView extends FrameLayout {

    private final GestureDrawline gestureDrawline;

    /**
     * @param isVerify 为true时松手后与passWord比对, 回调checkedSuccess/checkedFail;
     *                 否则回调onGestureCodeInput
     */
    public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallBack callBack) {
        super(context);
        gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        // The drawline fills this frame, so its 3x3 grid is sized from the frame's measured size.
        addView(gestureDrawline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 把手势View加到父布局里 */
    public void setParentView(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 保留连线delayTime毫秒后清除 */
    public void clearDrawlineState(long delayTime) {
        gestureDrawline.clearDrawlineState(delayTime);
    }
}
