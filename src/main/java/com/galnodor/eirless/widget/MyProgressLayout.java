/*
 * Extends ProgressLayout so that each show call first makes the whole layout VISIBLE and hide()
 * sets it GONE, and the hint and empty states share the same empty image with either fixed or
 * caller text.
 */
package com.galnodor.eirless.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solvedor.R;
import com.nguyenhoanglam.progresslayout.ProgressLayout;

public class MyProgressLayout extends ProgressLayout {
    public MyProgressLayout(Context context) {
        super(context);
    }

    public MyProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 自定义hint
     */
    public void showHint(String errorTextContent, View.OnClickListener onClickListener){
        // showHint shows an error state with a retry button that runs onClickListener. The layout
        // must be made visible first because hide() leaves it GONE and showError does not undo
        // that.
        setVisibility(VISIBLE);
        showError(ContextCompat.getDrawable(getContext(), R.mipmap.empty),
                errorTextContent, "重试", onClickListener);
    }

    /**
     * 空数据显示
     */
    public void showEmpty() {
        setVisibility(VISIBLE);
        showEmpty(ContextCompat.getDrawable(getContext(), R.mipmap.empty), "没有数据");
    }

    public void showEmpty(String content) {
        setVisibility(VISIBLE);
        showEmpty(ContextCompat.getDrawable(getContext(), R.mipmap.empty), content);
    }


    @Override
    public void showLoading() {
        setVisibility(VISIBLE);
        // The loading state is visible again even after hide(), because visibility is restored
        // before the library's own loading view is shown.
        super.showLoading();
    }

    public void hide(){
        setVisibility(GONE);
    }
}
